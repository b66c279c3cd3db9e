package com.bravivan.express.location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.bravivan.express.AppTestCase;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.RetrofitClient;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;
import stub.server.AppDriver;

/** Location granted. */
abstract class LocationTestCase extends AppTestCase {

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /** Lets the fix, geocoder and server answers arrive: runs until no request has been in flight for a while. */
    static void settle() {
        int[] quiet = {0};
        AppDriver.runUntil(() -> (quiet[0] = running() == 0 ? quiet[0] + 1 : 0) >= 8, 15000);
    }

    private static int running() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(RetrofitClient.class, "retrofit");
        return retrofit == null ? 0 : ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }
}
