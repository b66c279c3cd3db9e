// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status, markers, info window, my-location layer
// and listeners, and fires the status callbacks synchronously the way the real map does when it moves.
// There is no touch surface: performDrag / performMapClick / performMarkerClick do what a finger would.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(mapStatus), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    private void moveTo(MapStatus status, int reason) {
        MapStatus old = mapStatus;
        mapStatus = status;
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(old);
            statusListener.onMapStatusChangeStart(old, reason);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** In FOLLOWING mode the map recentres on the fix, as its own (API) animation. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled && myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            moveTo(new MapStatus(new LatLng(data.latitude, data.longitude), mapStatus.zoom),
                    OnMapStatusChangeListener.REASON_API_ANIMATION);
        }
    }

    public Marker addOverlay(OverlayOptions options) {
        Marker marker = options.build();
        markers.add(marker);
        return marker;
    }

    public List<Marker> addOverlays(List<OverlayOptions> options) {
        List<Marker> added = new ArrayList<>();
        for (OverlayOptions o : options) {
            added.add(addOverlay(o));
        }
        return added;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A finger dragging the map until its centre is target; ignored while scroll gestures are off. */
    public void performDrag(LatLng target) {
        if (uiSettings.scrollGesturesEnabled) {
            moveTo(new MapStatus(target, mapStatus.zoom), OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    /** A tap on the map away from any marker. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A tap on one of the markers this map made; returns whether the listener consumed it. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
