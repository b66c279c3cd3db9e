// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker image, which the stand-in never draws.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
