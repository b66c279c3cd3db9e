// Stand-in for the Baidu map SDK's Marker: a marker on the map, made by BaiduMap from MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private Bundle extraInfo;
    private float scale = 1.0f;

    Marker(LatLng position, BitmapDescriptor icon, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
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
