// Stand-in for the Baidu search SDK's GeoCoder: reverse-geocodes from the stand-in place list
// (search.core.Places) and answers on the main thread, as the real one answers from its server.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The nearest place gives the address and its POIs; the semantic description names the POI
     * closest to the point. With no place in reach the answer is empty with RESULT_NOT_FOUND.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        Places.Place place = Places.nearest(point);
        final ReverseGeoCodeResult result;
        if (place == null) {
            result = new ReverseGeoCodeResult(point, null, null, null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> pois = new ArrayList<>();
            PoiInfo closest = null;
            for (Places.Place p : place.pois) {
                PoiInfo poi = new PoiInfo();
                poi.name = p.name;
                poi.location = p.latLng();
                pois.add(poi);
                if (closest == null || Places.distance(point, poi.location) < Places.distance(point, closest.location)) {
                    closest = poi;
                }
            }
            String description = closest.name + "附近" + Math.round(Places.distance(point, closest.location)) + "米";
            result = new ReverseGeoCodeResult(point, place.address, description, pois);
        }
        handler.post(new Runnable() {
            @Override public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    /** No answers are delivered after this. */
    public void destroy() {
        listener = null;
    }
}
