/*
 * Base for location tests: before each test it grants the application fine and coarse location
 * permission. Its helpers fetch the BaiduMap held by an activity's mapView and click a view by id.
 */
package com.bravivan.express.location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.bravivan.express.AppTestCase;
import com.bravivan.express.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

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

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // settle() runs right after the click, so callers make their assertions only once it has
        // returned.
        settle();
    }
}
