// Stand-in for the Baidu map SDK's Marker: a marker on the map, made by BaiduMap from MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker {
    private Bundle extraInfo;
    private float scale = 1.0f;

    Marker(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
