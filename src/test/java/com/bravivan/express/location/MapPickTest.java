/*
 * Covers picking the courier's point on LocationActivity and the delivery-range centre on
 * PointCenterActivity, both opened from SettingActivity. Before each test it copies four
 * coordinate fields from the stub server's courier address, sets serviceLastTime 100 days back and
 * logs in. After each test restoreAddress writes those values back, so coordinates one test saves
 * do not reach the next. The tests move the map by dragging or searching, then read the outcome
 * from the info window's button text, toasts and the server's address object.
 */
package com.bravivan.express.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bravivan.express.R;
import com.bravivan.express.mvp.ui.activity.location.LocationActivity;
import com.bravivan.express.mvp.ui.activity.location.PointCenterActivity;
import com.bravivan.express.mvp.ui.activity.person.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.AppDriver;

/** J2-J4: picking a point on the map, searching for one, the delivery-range centre; from the settings screen. */
public class MapPickTest extends LocationTestCase {

    /**
     * Names of the address fields the tests may overwrite; saved holds their values in the same
     * order.
     */
    private static final String[] KEYS = {"pointLongitude", "pointLatitude", "serviceLongitude", "serviceLatitude"};
    private final String[] saved = new String[KEYS.length];
    private JsonObject address;

    @Before
    public void openSettings() {
        address = server.courier(MOBILE).getAsJsonObject("address");
        for (int i = 0; i < KEYS.length; i++) {
            // Taken before any test has run its steps, so these are the values restoreAddress
            // writes back.
            saved[i] = address.get(KEYS[i]).getAsString();
        }
        // Also called here so every test starts with the centre last changed 100 days ago; the
        // coordinates are written back unchanged.
        restoreAddress();
        loginAs(MOBILE, PASSWORD);
    }

    /** The seed's: the centre last changed 100 days ago. */
    @After
    public void restoreAddress() {
        // 100 × 24 × 3600 × 1000 = 8,640,000,000 ms, which exceeds the int range; the 100L keeps
        // the product in long arithmetic.
        address.addProperty("serviceLastTime", System.currentTimeMillis() - 100L * 24 * 3600 * 1000);
        for (int i = 0; i < KEYS.length; i++) {
            address.addProperty(KEYS[i], saved[i]);
        }
    }

    private Activity settings() throws Exception {
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settle();
        return settings;
    }

    private static String infoWindow(Activity activity) {
        // The info window is a Button whose text is the address, a line break, then the nearby
        // place line.
        return ((Button) map(activity).getInfoWindow().getView()).getText().toString();
    }

    @Test
    public void dragLocateAndConfirmUpdateTheSavedPoint() throws Exception {
        Activity settings = settings();
        click(settings, R.id.fl_icon);
        Activity location = AppDriver.follow(3000);
        assertEquals(LocationActivity.class, location.getClass());
        settle();
        assertTrue(infoWindow(location).startsWith("北京市朝阳区三里屯路19号\n"));   // the saved point

        map(location).performDrag(new LatLng(40.6, 117.9));
        settle();
        // No address comes back for this point, and the toast asks to locate again.
        assertEquals("找不到地址,请重新定位", lastToast());

        click(location, R.id.tvReload);   // locate me: the fix is geocoded
        assertTrue(infoWindow(location).startsWith("北京市海淀区中关村大街27号\n"));

        map(location).performDrag(new LatLng(39.9176, 116.4172));
        settle();
        assertEquals("北京市东城区王府井大街255号\n王府井百货大楼附近0米", infoWindow(location));
        // Confirming saves and closes the screen; the address then holds the dragged point, e.g.
        // "39.9176" and "116.4172".
        click(location, R.id.right_tv);
        assertTrue(location.isFinishing());
        assertEquals("保存成功", lastToast());
        assertEquals("39.9176", address.get("pointLatitude").getAsString());
        assertEquals("116.4172", address.get("pointLongitude").getAsString());
    }

    @Test
    public void suggestionsListAndMoveTheMap() throws Exception {
        Activity settings = settings();
        click(settings, R.id.fl_icon);
        Activity location = AppDriver.follow(3000);
        settle();
        EditText search = location.findViewById(R.id.etSearch);
        search.requestFocus();
        // Focusing the search field hides the map area.
        assertEquals(View.GONE, location.findViewById(R.id.rlMap).getVisibility());
        search.setText("天主");
        // The condition is never true, so this simply waits the full 1500 ms for the suggestions
        // to arrive.
        AppDriver.runUntil(() -> false, 1500);
        RecyclerView list = location.findViewById(R.id.recyclerAddress);
        assertEquals(1, list.getAdapter().getItemCount());   // the Shanghai one is outside the fix's city
        View row = list.getChildAt(0);
        assertEquals("北京市东城区王府井天主堂", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        row.findViewById(R.id.llRoot).performClick();
        settle();
        // Choosing a suggestion shows the map again and puts the chosen place into the info
        // window.
        assertEquals(View.VISIBLE, location.findViewById(R.id.rlMap).getVisibility());
        assertEquals("北京市东城区王府井大街255号\n王府井天主堂附近0米", infoWindow(location));

        search.requestFocus();
        search.setText("没有这个地方");
        AppDriver.runUntil(() -> false, 1500);
        // With no match, the list holds a single placeholder row whose first child reads "找不到地址".
        assertEquals("找不到地址", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void deliveryCentreOncePerThreeMonths() throws Exception {
        Activity settings = settings();
        click(settings, R.id.ll_distribution_scope);
        Activity center = AppDriver.follow(3000);
        assertEquals(PointCenterActivity.class, center.getClass());
        settle();
        map(center).performDrag(new LatLng(39.9300, 116.4200));
        settle();
        click(center, R.id.right_tv);
        assertEquals("保存成功", lastToast());
        // The saved latitude 39.9300 reads back as "39.93".
        assertEquals("39.93", address.get("serviceLatitude").getAsString());

        // The first save passed because the last change was 100 days back; the second attempt is
        // refused with a toast and no activity is started.
        Activity again = settings();
        click(again, R.id.ll_distribution_scope);
        assertEquals("每三个月仅可修改一次哦", lastToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
