// Stand-in for the Baidu map SDK's MapView: a plain View (no map renderer) that owns one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleControl = true, zoomControls = true, paused, destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
    }
}
