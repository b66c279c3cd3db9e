// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the my-location layer shows and follows.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public final LocationMode locationMode;

    /** Only the mode matters here: the rest draws the layer, and the stand-in draws nothing. */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int fillColor, int strokeColor) {
        this.locationMode = mode;
    }

    /** FOLLOWING recentres the map on every location fix; NORMAL only moves the marker. */
    public enum LocationMode {
        NORMAL, FOLLOWING
    }
}
