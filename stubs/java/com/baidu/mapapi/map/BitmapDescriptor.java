// Stand-in for the Baidu map SDK's BitmapDescriptor: names the image a marker is drawn with.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
