/*
 * Drives a Baidu map for choosing a point by dragging. The constructor configures the map view, a
 * reverse geocoder and a single-shot location client, and wires each to a listener in this class.
 * Each fix moves the my-location marker and is kept in currentLocation. When a drag ends, the
 * address at the map centre is looked up, and a result with points of interest is kept in
 * lastResult; no info window is shown. The owner forwards pause and resume and calls release, or
 * stopLocation alone, when done.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.ToastUtils;

import java.util.List;

class PointMapController implements OnGetGeoCoderResultListener {

    private Context context;
    private MapView mapView;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private LocationClient locationClient;
    /**
     * Last reverse geocode that had at least one point of interest, or null after a lookup that
     * had none.
     */
    ReverseGeoCodeResult lastResult;
    /**
     * Latest non-null fix; null until the first fix arrives.
     */
    public BDLocation currentLocation;
    /**
     * Set when a map move starts from a touch gesture, and cleared when that move ends and its
     * geocode is sent.
     */
    private boolean userGestureMove = false;

    PointMapController(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        baiduMap = mapView.getMap();
        this.mapView.showScaleControl(false);
        this.mapView.showZoomControls(false);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        final UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);    //设置指南针图标显示
        uiSettings.setScrollGesturesEnabled(true);   //设置地图手势滑动操作

        baiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // FOLLOWING mode keeps the map centred on each fix; both accuracy-circle colours have zero
        // alpha, so only the icon shows.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0x00ffffff, 0x00ffffff));
        baiduMap.setOnMapStatusChangeListener(new PointMapStatusListener());

        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 0 gives one fix per start or requestLocation call; bd09ll matches the
        // map's coordinate system.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new PointLocationListener());
        locationClient.start();
    }


    public class PointLocationListener extends BDAbstractLocationListener {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }

            currentLocation = location;

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Fixes only move the marker here; unlike the drag path, they never start a geocode.
            baiduMap.setMyLocationData(locData);
        }
    }

    public class PointMapStatusListener implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            //地图Touch导致的移动
            if (userGestureMove) {
                userGestureMove = false;
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(new LatLng(mapStatus.target.latitude, mapStatus.target.longitude));
                // The map target is the screen centre, so the point under the centre is geocoded
                // once the drag settles.
                geoCoder.reverseGeoCode(option);
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

            baiduMap.hideInfoWindow();
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            Log.e("onMapStatusChangeStart", "" + i);
            baiduMap.hideInfoWindow();
            // Only gestures set the flag, so moveTo recentering the map does not lead to a
            // geocode.
            switch (i) {
                case BaiduMap.OnMapStatusChangeListener.REASON_GESTURE: {
                    userGestureMove = true;
                }
                break;
                case BaiduMap.OnMapStatusChangeListener.REASON_API_ANIMATION:
                    break;
                case BaiduMap.OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION:
                    break;
            }
        }
    }


    /**
     * Clients are stopped before the map view is destroyed. mapView is nulled last so late
     * location callbacks are dropped by the guard in onReceiveLocation.
     */
    void release() {
        stopLocation();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    /**
     * Stops the location client and the geocoder, and leaves the map view to the next controller.
     */
    void stopLocation() {
        // The destroyed geocoder takes no further requests, so drags after this must not reach
        // onMapStatusChangeFinish.
        locationClient.stop();
        geoCoder.destroy();
    }

    void moveTo(double latitude, double longitude) {
        // NORMAL mode keeps the map on the given point instead of following the fix; lastResult is
        // left as it was.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0x00ffffff, 0x00ffffff));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));

    }

    void locateMe() {
        // Only asks for a fresh fix; the map re-centres on it only while FOLLOWING mode is still
        // active.
        locationClient.requestLocation();
    }

    void pause() {
        mapView.onPause();
    }

    void resume() {
        mapView.onResume();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
        // A non-empty point-of-interest list counts as found; otherwise a toast is shown and
        // lastResult is cleared.
        if (poiInfoList != null && poiInfoList.size() != 0) {
            lastResult = reverseGeoCodeResult;
        } else {
            ToastUtils.showShort(context, "找不到地址,请重新定位");
            lastResult = null;
        }
    }
}
