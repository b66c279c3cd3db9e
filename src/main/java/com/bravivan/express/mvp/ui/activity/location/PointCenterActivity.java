/*
 * Lets the user pick a center point on a map and hands it back over the event bus. handleIntent
 * injects dependencies, registers on the bus, wires the confirm and relocate actions, and builds
 * the map controller, moving it to a coordinate passed in the intent if one is given. Confirming
 * posts the best available point and closes the screen. The lifecycle callbacks forward pause,
 * resume and release to the same controller, so it has to exist before the activity is paused.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.squareup.otto.Bus;
import com.bravivan.express.R;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class PointCenterActivity extends BaseActivity {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvReload)
    TextView tvReload;

    @Inject
    Bus bus;

    /**
     * Map wrapper created in initCenterMap and replaced when location permission is granted.
     */
    private PointMapController centerMap;
    /**
     * Starting coordinate read from the intent; null when the extra is absent.
     */
    private LatLng centerLatLng;

    @Override
    protected void onPause() {
        centerMap.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        centerMap.resume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        centerMap.release();
        // Unregistering balances the register call in handleIntent.
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initCenterMap() {
        centerMap = new PointMapController(this, mapView);
        centerLatLng = getIntent().getParcelableExtra("extra_latLng");
        // A zero latitude or longitude counts as no position, so the map is not moved.
        if (centerLatLng != null && centerLatLng.longitude != 0 && centerLatLng.latitude != 0){
            centerMap.moveTo(centerLatLng.latitude, centerLatLng.longitude);
        }
    }

    private void confirmCenter() {
        // Fallback order is the controller's last result, then the intent coordinate, then the
        // device location. Only when all three are missing does it show a toast and stay open.
        if (centerMap.lastResult == null && centerLatLng == null && centerMap.currentLocation == null){
            showToast("获取配送范围中心坐标失败，请重试");
            return;
        }else {
            if (centerMap.lastResult != null) {
                bus.post(centerMap.lastResult.getLocation());
            } else if (centerLatLng != null){
                bus.post(centerLatLng);
            } else {
                bus.post(new LatLng(centerMap.currentLocation.getLatitude(), centerMap.currentLocation.getLongitude()));
            }
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_center;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection has to come first because bus is an injected field and is registered on the
        // next line.
        component.injectPointCenterActivity(this);
        bus.register(this);
        setTitleText("选择详细地址");
        showBackButton();
        showRightAction("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCenter();
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新定位
                centerMap.locateMe();
            }
        });
        initCenterMap();

        //未授权时申请权限
        if (!com.hjq.permissions.XXPermissions.isHasPermission(this, com.hjq.permissions.Permission.Group.LOCATION)) {
            com.hjq.permissions.XXPermissions.with(this).permission(com.hjq.permissions.Permission.Group.LOCATION).request(new com.hjq.permissions.OnPermission() {

                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    // On a grant, the existing controller stops locating, and initCenterMap builds
                    // a fresh one and re-applies the intent coordinate.
                    centerMap.stopLocation();
                    initCenterMap();
                }

                @Override
                public void noPermission(List<String> denied, boolean permanent) {
                }
            });
        }
    }
}
