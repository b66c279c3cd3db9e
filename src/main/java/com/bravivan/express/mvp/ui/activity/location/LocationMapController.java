/*
 * Drives a Baidu map used to pick an address. The constructor sets up the map view, a reverse
 * geocoder, a suggestion search and a single-shot location client, and wires each to a listener in
 * this class. Each fix updates the my-location marker and is kept in currentLocation. A finished
 * drag, moveTo, or the next fix after locateMe leads to a reverse geocode; a result with points of
 * interest is kept in lastResult and shown in an info window. Suggestion results go to the
 * listener from setOnSearchResultListener, which needs setting before requestSuggestions; the
 * owner forwards pause and resume and ends with release.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Button;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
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
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.ToastUtils;

import java.util.List;

class LocationMapController implements OnGetGeoCoderResultListener {

    /**
     * Vertical offsets handed to InfoWindow; the address window is drawn further from its point
     * than the loading label.
     */
    private static final int ADDRESS_WINDOW_OFFSET = -30;
    private static final int LOADING_WINDOW_OFFSET = -10;

    private Context context;
    private MapView mapView;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
    private LocationClient locationClient;
    /**
     * Last reverse geocode that had at least one point of interest, or null after a lookup that
     * had none.
     */
    ReverseGeoCodeResult lastResult;
    /**
     * Most recent non-null fix; it stays null until the first fix arrives, and requestSuggestions
     * depends on that.
     */
    BDLocation currentLocation;
    private SearchResultListener searchListener;
    private InfoWindow infoWindow;

    /**
     * userGestureMove marks a map move that began with a touch gesture, so only drags start a
     * geocode when the move ends; awaitingLocation marks that locateMe wants the next fix geocoded
     * once.
     */
    private boolean userGestureMove = false, awaitingLocation = false;

    LocationMapController(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        baiduMap = mapView.getMap();
        this.mapView.showScaleControl(false);
        this.mapView.showZoomControls(false);

        geoCoder = GeoCoder.newInstance();
        // Every reverseGeoCode call made below reports back to onGetReverseGeoCodeResult in this
        // class.
        geoCoder.setOnGetGeoCodeResultListener(this);

        final UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);    //设置指南针图标显示
        uiSettings.setScrollGesturesEnabled(true);   //设置地图手势滑动操作

        baiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // FOLLOWING mode keeps the map centred on each new fix; both accuracy-circle colours have
        // zero alpha, so only the icon is visible.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0x00ffffff, 0x00ffffff));
        baiduMap.setOnMapStatusChangeListener(new LocationMapStatusListener());

        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                Log.e("suggestionResult", new Gson().toJson(suggestionResult, SuggestionResult.class));
                // The whole result, including an empty or null suggestion list, is passed on
                // unfiltered to the registered listener.
                searchListener.onResult(suggestionResult);
            }
        });

        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // bd09ll coordinates are the map's own system, so fixes can be drawn and geocoded without
        // conversion.
        option.setCoorType("bd09ll");
        // A scan span of 0 gives one fix per start or requestLocation call instead of periodic
        // updates.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new MyLocationListener());
        locationClient.start();
    }


    public class MyLocationListener extends BDAbstractLocationListener {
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

            baiduMap.setMyLocationData(locData);

            // Only the fix that follows locateMe is geocoded; the flag is cleared first so later
            // fixes just move the marker. This path shows no loading label.
            if (awaitingLocation) {
                awaitingLocation = false;
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(new LatLng(location.getLatitude(), location.getLongitude()));
                geoCoder.reverseGeoCode(option);
            }
        }
    }

    public class LocationMapStatusListener implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            //地图Touch导致的移动
            if (userGestureMove) {
                userGestureMove = false;
                // After a drag the map target is the screen centre, so the address under the
                // centre is looked up.
                reverseGeocodeAt(new LatLng(mapStatus.target.latitude, mapStatus.target.longitude));
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

            // Any open info window is hidden as soon as a move starts, whatever caused it.
            baiduMap.hideInfoWindow();
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            Log.e("onMapStatusChangeStart", "" + i);
            baiduMap.hideInfoWindow();
            // Only REASON_GESTURE sets the flag; API and developer animations, such as moveTo
            // recentering the map, leave it unset, so they do not start a second geocode in
            // onMapStatusChangeFinish.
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

    @SuppressLint("ResourceAsColor")
    private void reverseGeocodeAt(LatLng latLng) {
        Button button = new Button(context);
        button.setTextColor(context.getResources().getColor(R.color.color_33));
        button.setBackgroundResource(android.R.color.transparent);
        button.setText("定位中...");
        infoWindow = new InfoWindow(button, new LatLng(latLng.latitude, latLng.longitude), LOADING_WINDOW_OFFSET);
        baiduMap.showInfoWindow(infoWindow);

        // 传入经纬度，进行反地理编码
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(new LatLng(latLng.latitude, latLng.longitude));
        geoCoder.reverseGeoCode(option);
    }

    /**
     * The clients are stopped before the map view is destroyed. mapView is nulled last so that
     * location callbacks still arriving are dropped by the guard in onReceiveLocation; pause and
     * resume can no longer be called after this.
     */
    void release() {
        stopSearch();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    /**
     * Stops the location client and the searches, and leaves the map view to the next controller.
     */
    void stopSearch() {
        // After this the geocoder and suggestion search are destroyed, so this controller can
        // start no further lookups.
        locationClient.stop();
        geoCoder.destroy();
        suggestionSearch.destroy();
    }

    @SuppressLint("ResourceAsColor")
    void moveTo(double latitude, double longitude) {
        // NORMAL mode stops the map from snapping back to the user's fix, so it stays on the given
        // point.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0x00ffffff, 0x00ffffff));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        reverseGeocodeAt(new LatLng(latitude, longitude));
    }

    /**
     * Results are limited to the city of the last fix, so nothing is requested before the first fix.
     */
    void requestSuggestions(String keyword) {
        if (currentLocation == null) {
            return;
        }
        // With citylimit set, only places in the city of the last fix are suggested for the
        // keyword.
        suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city(currentLocation.getCity())
                .citylimit(true)
                .keyword(keyword));
    }

    void locateMe() {
        // The flag is set before the request so that the fix it produces is geocoded. FOLLOWING
        // mode is restored so the map re-centres on that fix.
        awaitingLocation = true;
        baiduMap.hideInfoWindow();
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0x00ffffff, 0x00ffffff));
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
        // A lookup counts as found only when its point-of-interest list is non-null and non-empty.
        List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
        if (poiInfoList != null && poiInfoList.size() != 0) {
            lastResult = reverseGeoCodeResult;
            Button button = new Button(context);
            button.setTextColor(context.getResources().getColor(R.color.color_33));
            button.setBackgroundResource(R.drawable.shape_location_search);
            // The address and the semantic description are shown on two lines in a styled window
            // at the result's location.
            button.setText(String.format("%s\n%s", reverseGeoCodeResult.getAddress(), reverseGeoCodeResult.getSematicDescription()));
            infoWindow = new InfoWindow(button, reverseGeoCodeResult.getLocation(), ADDRESS_WINDOW_OFFSET);
            baiduMap.showInfoWindow(infoWindow);
        } else {
            ToastUtils.showShort(context, "找不到地址,请重新定位");
            lastResult = null;
        }
    }

    void setOnSearchResultListener(SearchResultListener listener) {
        this.searchListener = listener;
    }

    /**
     * Receives every suggestion result from requestSuggestions.
     */
    interface SearchResultListener {
        void onResult(SuggestionResult suggestionResult);
    }
}
