// Stand-in for the Baidu map SDK's UiSettings: the map's gesture and compass switches.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean scrollGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        // the stand-in has no compass
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
