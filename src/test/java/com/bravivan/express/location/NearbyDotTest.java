/*
 * Tests the nearby-dots screen reached from the home deliver tab. Its ViewPager holds two tabs,
 * one listing nearby dots and one listing collected ones; the tests also cover collecting, the map
 * of all dots and the map of a single dot. Setup removes any collection of courier 1001 other than
 * dot 2001 from the stub server's dotCollections rows, logs in, launches the app, follows to home
 * and taps into NearbyDotActivity; teardown removes such rows again. Helpers reach the fragments
 * through NearbyDotPagerAdapter and read row text from RecyclerView children.
 */
package com.bravivan.express.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.ui.activity.location.PointLocationActivity;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotActivity;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotFragment;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotPagerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.AppDriver;

/** J5-J8: nearby and collected dots, collecting, dots on the map. */
public class NearbyDotTest extends LocationTestCase {

    /**
     * Set by openNearby before each test; every helper reaches the tabs through it.
     */
    private NearbyDotActivity nearby;

    /** Only the seed's collection of 2001 (阳光便利店). */
    @After
    public void restoreCollections() {
        // Keeps other couriers' rows and courier 1001's row for dot 2001, and drops 1001's other
        // rows.
        server.store().rows("dotCollections")
                .removeIf(c -> c.get("courierId").getAsInt() == 1001 && c.get("userId").getAsInt() != 2001);
    }

    /** Opens the nearby screen from the deliver tab. */
    @Before
    public void openNearby() throws Exception {
        // Run before each test as well, so it starts from the seed even if an earlier run left
        // rows behind.
        restoreCollections();
        loginAs(MOBILE, PASSWORD);
        AppDriver.launch();
        Activity home = AppDriver.follow(15000);
        settle();
        home.findViewById(R.id.rl_nearby_ld).performClick();
        nearby = (NearbyDotActivity) AppDriver.follow(3000);
        settle();
    }

    private NearbyDotFragment tab(int position) {
        NearbyDotPagerAdapter pages = (NearbyDotPagerAdapter) ((ViewPager) nearby.findViewById(R.id.viewpager)).getAdapter();
        // Position 0 is the nearby tab; any other value gives the collected tab.
        return position == 0 ? pages.getFirstFragment() : pages.getSecondFragment();
    }

    private RecyclerView list(int position) {
        return tab(position).getView().findViewById(R.id.recyclerView);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // getChildAt indexes the laid-out children, so row must be a position currently laid out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyListCollectAndTheCollectedTab() {
        RecyclerView dots = list(0);
        assertEquals(3, dots.getAdapter().getItemCount());   // within 5 km of the centre, the deleted one left out
        assertEquals("阳光便利店", rowText(dots, 0, R.id.tv_shop_name));
        assertEquals("已收藏", rowText(dots, 0, R.id.tv_collect));
        // Near dots show whole metres, e.g. "850m"; farther ones show km with two decimals, e.g.
        // "1.24km".
        assertTrue(rowText(dots, 0, R.id.tv_distance).matches("\\d{1,3}m"));
        assertTrue(rowText(dots, 2, R.id.tv_distance).matches("\\d\\.\\d\\dkm"));
        assertEquals(View.GONE, dots.getChildAt(1).findViewById(R.id.tv_toudi_status).getVisibility());

        // Collecting row 1 switches its label to "已收藏".
        dots.getChildAt(1).findViewById(R.id.tv_collect).performClick();
        settle();
        assertEquals("已收藏", rowText(dots, 1, R.id.tv_collect));

        ((ViewPager) nearby.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        RecyclerView collected = list(1);
        // The collected tab now lists the seeded dot and the one just collected, with the new one
        // first.
        assertEquals(2, collected.getAdapter().getItemCount());
        assertEquals("幸福小区驿站", rowText(collected, 0, R.id.tv_shop_name));
        // Removing it here switches the label to "收藏", and the nearby tab shows the same after
        // switching back.
        collected.getChildAt(0).findViewById(R.id.tv_collect).performClick();
        settle();
        assertEquals("收藏", rowText(collected, 0, R.id.tv_collect));

        ((TabLayout) nearby.findViewById(R.id.tablayout)).getTabAt(0).select();
        settle();
        assertEquals("收藏", rowText(dots, 1, R.id.tv_collect));

        server.store().rows("dotCollections").add(new Gson().fromJson(   // collected meanwhile elsewhere
                "{courierId:1001,userId:2005,createTime:" + System.currentTimeMillis() + "}", JsonObject.class));
        View refresh = tab(0).getView().findViewById(R.id.refreshLayout);
        // At x 100, y goes 100 → 150 → 600 and is released at 600, a 500-pixel pull-down on the
        // refresh layout that reloads the list from the server.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        settle();
        // After the reload, row 2 shows the collection added straight to the server.
        assertEquals("已收藏", rowText(dots, 2, R.id.tv_collect));
    }

    @Test
    public void distanceTextRule() {
        List<NearbydotBean.DataBean> rows = new ArrayList<>();
        // 999 stays in metres as "999m"; from 1000 on the value is divided by 1000 with two
        // decimals: 1000 → "1.00km", 1235 → "1.24km".
        for (int distance : Arrays.asList(999, 1000, 1235)) {
            NearbydotBean.DataBean dot = new NearbydotBean.DataBean();
            dot.distance = distance;
            dot.userAttr = "";
            dot.userIcon = "img/store2001.png";
            rows.add(dot);
        }
        // Feeds the rows to the fragment directly, without asking the server.
        tab(0).showDots(rows);
        settle();
        RecyclerView dots = list(0);
        String[] expected = {"999m", "1.00km", "1.24km"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], rowText(dots, i, R.id.tv_distance));
        }
    }

    @Test
    public void allDotsOnTheMapSelectCollectAndRoute() throws Exception {
        nearby.findViewById(R.id.right_iv).performClick();
        // peek leaves the intent in place for follow and keeps it so receiveResult can answer it
        // later.
        Intent request = shadowOf(nearby).peekNextStartedActivity();
        Activity mapScreen = AppDriver.follow(3000);
        assertEquals(PointLocationActivity.class, mapScreen.getClass());
        settle();
        View card = mapScreen.findViewById(R.id.ll_info_bottom);
        List<Marker> markers = map(mapScreen).getMarkers();
        assertEquals(4, markers.size());   // the red centre, then the three dots
        assertEquals(View.GONE, card.getVisibility());

        // Clicking the centre marker, index 0, does not open the info card.
        map(mapScreen).performMarkerClick(markers.get(0));
        assertEquals(View.GONE, card.getVisibility());
        map(mapScreen).performMarkerClick(markers.get(2));
        settle();
        assertEquals(View.VISIBLE, card.getVisibility());
        // The selected dot's marker grows to scale 1.3; selecting another dot resets it to 1.0.
        assertEquals(1.3f, markers.get(2).getScale(), 0);
        assertEquals("幸福小区驿站", text(mapScreen, R.id.tv_shop_name));
        map(mapScreen).performMarkerClick(markers.get(1));
        assertEquals(1.0f, markers.get(2).getScale(), 0);
        assertEquals("阳光便利店", text(mapScreen, R.id.tv_shop_name));
        // A click on the map away from any marker hides the card.
        map(mapScreen).performMapClick(new LatLng(39.91, 116.45));
        settle();
        assertEquals(View.GONE, card.getVisibility());

        map(mapScreen).performMarkerClick(markers.get(2));
        settle();
        // Collecting from the card updates its label to "已收藏".
        click(mapScreen, R.id.tv_collect);
        assertEquals("已收藏", text(mapScreen, R.id.tv_collect));

        mapScreen.findViewById(R.id.tv_lookup).performClick();
        Intent route = shadowOf(mapScreen).getNextStartedActivity();
        // The route intent opens a baidumap direction URI with the dot as destination, bd09ll
        // coordinates and riding mode.
        assertTrue(route.getDataString().startsWith("baidumap://map/direction?origin="));
        assertTrue(route.getDataString().contains("&destination=39.915,116.45&coord_type=bd09ll&mode=riding"));
        // With checkActivities(true), Robolectric makes startActivity throw when no activity can
        // handle the intent, so the second tap shows the install toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        mapScreen.findViewById(R.id.tv_lookup).performClick();
        assertEquals("请安装百度地图", lastToast());

        mapScreen.onBackPressed();
        // Going back sets result code 10008; handing that to the nearby screen makes it reload its
        // list, which now shows the dot collected on the map.
        assertEquals(10008, shadowOf(mapScreen).getResultCode());
        shadowOf(nearby).receiveResult(request, 10008, null);
        settle();
        assertEquals("已收藏", rowText(list(0), 1, R.id.tv_collect));   // reloaded from the server
    }

    @Test
    public void oneDotOnTheMap() throws Exception {
        // The lookup button of row 2 opens the map for that dot alone: the card is shown, there is
        // one marker, and the map is centred on latitude 39.93.
        list(0).getChildAt(2).findViewById(R.id.tv_lookup).performClick();
        Activity mapScreen = AppDriver.follow(3000);
        settle();
        assertEquals(View.VISIBLE, mapScreen.findViewById(R.id.ll_info_bottom).getVisibility());
        assertEquals("菜鸟驿站团结湖店", text(mapScreen, R.id.tv_shop_name));
        assertEquals(39.93, map(mapScreen).getMapStatus().target.latitude, 1e-9);
        assertEquals(1, map(mapScreen).getMarkers().size());
    }
}
