// Stand-in for the Baidu map SDK's MarkerOptions: the extra info of a marker to add (position and icon only
// place and draw it, and the stand-in has no screen).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override Marker build() {
        return new Marker(extraInfo);
    }
}
