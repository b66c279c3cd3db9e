/*
 * Drives a Baidu map screen that shows service dots as markers along with the device position. The
 * constructor configures the map and, when both of NearbyDotActivity's static service coordinates
 * are set, centers it there at zoom 18. It also starts a location client whose LocationReceiver
 * pushes each fix into the map's my-location layer. showMarkers adds one marker per dot, each
 * carrying its list index in an extra-info Bundle. setupMarkerClick must be called before marker
 * taps do anything; it shares selectedMarker with the map-click listener so at most one marker
 * stays enlarged, and selections and map taps are reported through MapListener.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotActivity;

import java.util.ArrayList;
import java.util.List;

class BaiduMapController {
    /**
     * Last fix delivered to LocationReceiver; null until the first one arrives, and
     * package-visible so the host can read it.
     */
    BDLocation currentLocation;
    private MapView mapView;
    private BaiduMap baiduMap;
    private Context context;
    private MapListener callback;
    /**
     * Marker last tapped, whether it is currently enlarged or toggled back to normal; a tap on
     * empty map clears it.
     */
    private Marker selectedMarker;
    /**
     * 为2时在网点中心位置添加红色标记
     */
    private int mode;
    private LocationClient locationClient;
    /**
     * showMarkers stores the list it drew here, so a reported marker position indexes into this
     * list.
     */
    private ArrayList<NearbydotBean.DataBean> dataList;
    /**
     * A tap on empty map shrinks and untags any selected marker before reporting the point; the
     * listener hears only onMapClick2 here, not onMarkerSelected.
     */
    private BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            if (selectedMarker != null) {
                selectedMarker.setScale(1.0f);
                setMarkerTag(selectedMarker, 1);
                selectedMarker = null;
            }
            callback.onMapClick2(latLng);
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            // Returning false leaves POI taps unhandled by this listener.
            return false;
        }
    };

    BaiduMapController(Context context, MapView mapView, MapListener callback, int mode1) {
        this.context = context;
        this.mapView = mapView;
        baiduMap = this.mapView.getMap();
        this.callback = callback;
        mode = mode1;
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        baiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18);
        // Both static strings must be non-empty to center on the service; a non-numeric value
        // makes parseDouble throw inside the constructor.
        if (!TextUtils.isEmpty(NearbyDotActivity.serviceLatitude) && !TextUtils.isEmpty(NearbyDotActivity.serviceLongitude)) {
            LatLng centerll = new LatLng(Double.parseDouble(NearbyDotActivity.serviceLatitude), Double.parseDouble(NearbyDotActivity.serviceLongitude));
            builder.target(centerll);
            // NORMAL mode keeps the camera on the service location instead of chasing the device
            // position.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0xFFFFFF, 0xFFFFFF);
            baiduMap.setMyLocationConfiguration(config);
            if (mode == 2) {
                LatLng latLng = new LatLng(Double.parseDouble(NearbyDotActivity.serviceLatitude), Double.parseDouble(NearbyDotActivity.serviceLongitude));
                BitmapDescriptor currentBitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_point_center_red);
                Bundle bundle = new Bundle();
                // Position -1 marks this red center marker so the tap handler ignores it; its
                // Bundle has no "tag" key.
                bundle.putInt("position", -1);
                OverlayOptions options = new MarkerOptions().position(latLng).extraInfo(bundle).icon(currentBitmap);
                baiduMap.addOverlay(options);
            }
        } else {
            // Without service coordinates the camera follows the device, so the first fix moves
            // the map there.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, false, BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0xFFFFFF, 0xFFFFFF);
            baiduMap.setMyLocationConfiguration(config);
        }
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(update);
        baiduMap.setOnMapClickListener(mapClickListener);
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Fixes come back as bd09ll latitude and longitude, the Baidu map's own coordinate format,
        // so LocationReceiver passes them on unconverted.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix; requestLocation asks for another.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        // Registered before start so the receiver gets the fix that start triggers.
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();

    }



    // tag: 1 未选中，2 选中（放大），未设置时按 1 处理
    private int getMarkerTag(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        int tag = bundle.getInt("tag");
        // Bundle.getInt returns 0 for a missing key, which is why 0 stands for a marker that was
        // never tagged.
        if (tag == 0) return 1;
        else return tag;
    }

    private void setMarkerTag(Marker marker, int tag) {
        Bundle bundle = marker.getExtraInfo();
        bundle.putInt("tag", tag);
        marker.setExtraInfo(bundle);
    }

    /**
     * Each tap toggles or moves the 1.3x enlargement. Tapping dot 3 enlarges it and reports (true,
     * 3); tapping it again shrinks it and reports (false, 3); tapping dot 5 then resets 3 to 1.0
     * and reports (true, 5).
     */
    void setupMarkerClick() {
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                int position = bundle.getInt("position");
                Log.e("marker", "" + position);
                // The service center marker is consumed with no change to the selection.
                if (position == -1) return true;
                if (selectedMarker != null) {
                    Bundle bundle1 = selectedMarker.getExtraInfo();
                    Log.e("mMarker", "" + bundle1.getInt("position"));
                    // Same marker tapped again: its tag decides whether it is enlarged or shrunk.
                    if (bundle1.getInt("position") == position) {
                        if (getMarkerTag(marker) == 1) {
                            marker.setScale(1.3f);
                            setMarkerTag(marker, 2);
                            callback.onMarkerSelected(true, position);
                        } else {
                            marker.setScale(1.0f);
                            setMarkerTag(marker, 1);
                            callback.onMarkerSelected(false, position);
                        }
                        selectedMarker = marker;
                    } else {
                        // A different marker: the previous one is reset and the new one is
                        // selected whatever its tag.
                        selectedMarker.setScale(1.0f);
                        setMarkerTag(selectedMarker, 1);
                        marker.setScale(1.3f);
                        setMarkerTag(marker, 2);
                        selectedMarker = marker;
                        callback.onMarkerSelected(true, position);
                    }
                    return true;
                }
                // No marker tracked yet, as on the first tap or after a map tap: the tapped
                // marker's tag decides, and it reads 1 if a map tap cleared it.
                if (getMarkerTag(marker) == 1) {
                    marker.setScale(1.3f);
                    setMarkerTag(marker, 2);
                    callback.onMarkerSelected(true, position);
                } else {
                    setMarkerTag(marker, 1);
                    marker.setScale(1.0f);
                    callback.onMarkerSelected(false, position);
                }
                selectedMarker = marker;
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Switches the my-location layer to NORMAL so a FOLLOWING camera stops pulling back to the
     * device, then recenters at zoom 18. lat and lon must parse as doubles or parseDouble throws.
     */
    void moveTo(String lat, String lon) {
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location), 0xFFFFFF, 0xFFFFFF);
        baiduMap.setMyLocationConfiguration(config);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18);
        LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        builder.target(ll);
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(update);
    }

    public void setDataList(ArrayList<NearbydotBean.DataBean> data) {
        this.dataList = data;
    }

    /**
     * Stops location updates, then destroys the view and nulls mapView so LocationReceiver drops
     * any late fix. onPause and onResume dereference mapView, so they must not be called after
     * this.
     */
    void onDestroy() {
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    void showMarkers(ArrayList<NearbydotBean.DataBean> data) {
        this.dataList = data;
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        BitmapDescriptor currentBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_dot_location);
        // Each marker stores its index i under "position", which the tap handler passes to
        // onMarkerSelected. Each dot's latitude and longitude must parse as doubles. The markers
        // are added on top of the existing overlays, and none are removed here.
        for (int i = 0; i < data.size(); i++) {
            NearbydotBean.DataBean serviceBean = data.get(i);
            LatLng latLng = new LatLng(Double.parseDouble(serviceBean.latitude), Double.parseDouble(serviceBean.longitude));
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            OverlayOptions overlayOptions = new MarkerOptions().extraInfo(bundle).position(latLng).icon(currentBitmap);
            options.add(overlayOptions);
        }
        baiduMap.addOverlays(options);
    }

    /**
     * Asks the client for another fix, which is delivered to LocationReceiver.
     */
    void requestLocation() {
        locationClient.requestLocation();
    }

    void onPause() {
        mapView.onPause();
    }

    void onResume() {
        mapView.onResume();
    }

    /**
     * onMapClick2 reports a tap on empty map; onMarkerSelected gives the dot index and whether
     * that marker is now enlarged.
     */
    interface MapListener {
        void onMapClick2(LatLng point);

        void onMarkerSelected(boolean selected, int position);
    }

    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is null after onDestroy, so fixes arriving later are ignored.
            if (location == null || mapView == null) {
                return;
            }
            currentLocation = location;
            // Radius, direction and coordinates feed the my-location layer; in FOLLOWING mode this
            // also moves the camera.
            MyLocationData.Builder builder = new MyLocationData.Builder();
            builder.accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude());
            MyLocationData data = builder.build();
            baiduMap.setMyLocationData(data);
        }
    }
}
