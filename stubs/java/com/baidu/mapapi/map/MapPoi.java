// Stand-in for the Baidu map SDK's MapPoi: a tappable label of the base map (the stand-in draws no base map).
package com.baidu.mapapi.map;

public class MapPoi {
}
