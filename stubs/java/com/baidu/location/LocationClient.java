// Stand-in for the Baidu location SDK's LocationClient. There is no device: the fix comes from the settings
// stub.location.lat / stub.location.lng / stub.location.city / stub.location.radius / stub.location.direction
// (Java system properties, read at each fix). Without lat/lng it is the first place of the stand-in place list;
// without a city it is the city of the nearest place. One fix is posted on the main thread to the registered
// listeners on start() and on each requestLocation() while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        // the stand-in reads its fixes from system properties, not through a context
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    /** Fixes still queued are dropped. */
    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (!started) return;
        final BDLocation location = locate();
        handler.post(new Runnable() {
            @Override public void run() {
                if (!started) return;
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation locate() {
        Places.Place first = Places.all().get(0);
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(System.getProperty("stub.location.lat", String.valueOf(first.lat)));
        location.longitude = Double.parseDouble(System.getProperty("stub.location.lng", String.valueOf(first.lng)));
        location.radius = Float.parseFloat(System.getProperty("stub.location.radius", "30"));
        location.direction = Float.parseFloat(System.getProperty("stub.location.direction", "0"));
        if (option.isNeedAddress) {
            Places.Place near = Places.nearest(new LatLng(location.latitude, location.longitude));
            location.city = System.getProperty("stub.location.city", near != null ? near.city : null);
        }
        return location;
    }
}
