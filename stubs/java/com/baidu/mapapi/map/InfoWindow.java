// Stand-in for the Baidu map SDK's InfoWindow: a view pinned above a point of the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;

    /** Position and offset only place the window on screen, which the stand-in has not. */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
