// Stand-in for the Baidu map SDK's MapView: a plain View (no map renderer), a solid green area, that owns one
// BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private static final int AREA_COLOR = 0xFFCFE3C8;

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(AREA_COLOR);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(AREA_COLOR);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        // the stand-in draws no scale bar
    }

    public void showZoomControls(boolean show) {
        // the stand-in draws no zoom buttons
    }

    public void onPause() {
        // the stand-in has no renderer to pause
    }

    public void onResume() {
        // the stand-in has no renderer to resume
    }

    public void onDestroy() {
        // the stand-in holds no renderer resources to free
    }
}
