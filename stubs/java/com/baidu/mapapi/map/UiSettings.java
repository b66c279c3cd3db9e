// Stand-in for the Baidu map SDK's UiSettings: the map's gesture and compass switches.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean compassEnabled = true;
    boolean scrollGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
