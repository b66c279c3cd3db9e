/*
 * Walks the deliver tab's head buttons and its task tab against the stub server, following each
 * click to the screen it opens and checking that screen's list rows, dialogs, toasts and intent
 * extras. list and taskTab locate the list for whichever screen or fragment is under test. Tests
 * that add, remove or edit store rows undo those changes in finally, so later tests meet the seed
 * data.
 */
package com.bravivan.express.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.mvp.ui.activity.deliver.CollectionActivity;
import com.bravivan.express.mvp.ui.activity.deliver.DeletedDotActivity;
import com.bravivan.express.mvp.ui.activity.deliver.TaskDetailActivity;
import com.bravivan.express.mvp.ui.activity.deliver.TaskListFilterActivity;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivity;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotActivity;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.TaskListFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

import stub.server.AppDriver;

/** Favourites, deleted stations, tasks, the daily sign-in and the courier-address check. */
public class TasksAndMoreTest extends DeliverTestCase {

    /**
     * Some screens have a ListView directly under ptr_lv; for the others, the list comes from the
     * pull-to-refresh view that ptr finds in the window.
     */
    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.ptr_lv) instanceof ListView ? (ListView) activity.findViewById(R.id.ptr_lv)
                : ptr(activity.getWindow().getDecorView()).getRefreshableView();
    }

    @Test
    public void unfavouriteRemovesTheRowInFavouritesAndDeletedStations() throws Exception {
        // There are two favourites. Unfavouriting SF1000000002 after the confirm leaves
        // SF1000000008 and sets parcel 2's isCollection to 0. The deleted-stations list, opened
        // from the right button, drops from 2 rows to just SF1000000010. The finally block marks
        // parcels 2 and 9 as favourites again.
        DeliverFragment deliver = openDeliverTab();
        drainStarted();
        deliver.getView().findViewById(R.id.btn_head_left_text).performClick();
        CollectionActivity favourites = (CollectionActivity) AppDriver.follow(5000);
        ListView lv = list(favourites);
        try {
            assertTrue(waitFor(() -> rows(lv) == 2));
            assertEquals("SF1000000002", rowText(lv, 0, R.id.tv_number));
            row(lv, 0).findViewById(R.id.iv_collect_one).performClick();
            dialog().findViewById(R.id.comfirm).performClick();
            assertTrue(waitFor(() -> rows(lv) == 1));
            assertEquals("SF1000000008", rowText(lv, 0, R.id.tv_number));
            assertEquals(0, server.store().row("parcels", "id", 2).get("isCollection").getAsInt());

            favourites.findViewById(R.id.right_tv).performClick();
            DeletedDotActivity deleted = (DeletedDotActivity) AppDriver.follow(5000);
            ListView dl = list(deleted);
            assertTrue(waitFor(() -> rows(dl) == 2));
            row(dl, 0).findViewById(R.id.iv_collect_two).performClick();
            dialog().findViewById(R.id.comfirm).performClick();
            assertTrue(waitFor(() -> rows(dl) == 1));
            assertEquals("SF1000000010", rowText(dl, 0, R.id.tv_number));
        } finally {
            server.store().row("parcels", "id", 2).addProperty("isCollection", 1);
            server.store().row("parcels", "id", 9).addProperty("isCollection", 1);
        }
    }

    /**
     * Tapping the task tab disables its button. A 200 ms run of the app comes before the
     * TaskListFragment's list is looked up.
     */
    private ListView taskTab(DeliverFragment deliver) {
        deliver.getView().findViewById(R.id.tv_tasklist).performClick();
        assertTrue(!deliver.getView().findViewById(R.id.tv_tasklist).isEnabled());
        AppDriver.runUntil(() -> false, 200);
        return ptr(child(deliver, TaskListFragment.class).getView()).getRefreshableView();
    }

    @Test
    public void taskListPagesAndAClearedTaskLeavesIt() throws Exception {
        List<JsonObject> tasks = server.store().rows("tasks");
        // Nine extra tasks for courier 1001, with ids 3101 to 3109 and created 1 to 9 minutes ago,
        // join the seed's three for 12 in all. The first page shows 10, and scrolling loads the
        // last 2 along with the all-loaded toast.
        for (int i = 1; i <= 9; i++) {
            JsonObject extra = new JsonObject();
            extra.addProperty("id", 3100 + i);
            extra.addProperty("courierId", 1001);
            extra.addProperty("userId", 2006);
            extra.addProperty("createDate", System.currentTimeMillis() - 60000L * i);
            tasks.add(extra);
        }
        try {
            DeliverFragment deliver = openDeliverTab();
            ListView lv = taskTab(deliver);
            assertTrue(waitFor(() -> rows(lv) == 10));
            scrollToBottom(ptr(child(deliver, TaskListFragment.class).getView()));
            assertTrue(waitFor(() -> rows(lv) == 12));
            assertEquals("已加载全部数据！", lastToast());
            // Row 11 is the last task. Clearing it after the confirm brings the list back to 10
            // rows, and finally removes the added tasks and resets task 3003's cleared flag.
            assertEquals("菜鸟驿站团结湖店", rowText(lv, 11, R.id.tv_business_name));
            assertEquals("清理", rowText(lv, 11, R.id.tv_tasklist_delete));
            row(lv, 11).findViewById(R.id.tv_tasklist_delete).performClick();
            dialog().findViewById(R.id.comfirm).performClick();
            assertTrue(waitFor(() -> "清理成功".equals(dialogText(R.id.content))));
            assertTrue(waitFor(() -> rows(lv) == 10));
        } finally {
            tasks.removeIf(t -> t.get("id").getAsInt() > 3100);
            server.store().row("tasks", "id", 3003).addProperty("cleared", false);
        }
    }

    @Test
    public void taskDetailTabsAndCallTheStation() throws Exception {
        DeliverFragment deliver = openDeliverTab();
        ListView lv = taskTab(deliver);
        assertTrue(waitFor(() -> rows(lv) == 3));
        drainStarted();
        // The first task opens a detail screen titled with its station name. Its list holds 4
        // parcels, 2 of them not taken and 1 in return. The right button shows the station phone
        // with a dash, and the number is dialled without it.
        lv.performItemClick(row(lv, 0), 0, 0);
        TaskDetailActivity detail = (TaskDetailActivity) AppDriver.follow(5000);
        assertEquals("阳光便利店", text(detail, R.id.title_tv));
        ListView parcels = list(detail);
        assertTrue(waitFor(() -> rows(parcels) == 4));
        detail.findViewById(R.id.ll_no_take).performClick();
        assertTrue(waitFor(() -> rows(parcels) == 2));
        detail.findViewById(R.id.ll_return).performClick();
        assertTrue(waitFor(() -> rows(parcels) == 1));

        detail.findViewById(R.id.right_tv).performClick();
        assertEquals("010-65000001", dialogText(R.id.content));
        dialog().findViewById(R.id.comfirm).performClick();
        assertEquals("tel:01065000001", nextStarted().getDataString());
    }

    @Test
    public void filterTasksByDate() throws Exception {
        DeliverFragment deliver = openDeliverTab();
        taskTab(deliver);
        deliver.getView().findViewById(R.id.btn_head_right_tv).performClick();
        // On the task tab the head popup hides the 48-hour option, and confirming the untouched
        // wheels sends equal begin and end dates. The test then sets beginDate to 2000-01-01 on
        // the captured intent, starts it itself and expects 3 tasks.
        assertEquals(View.GONE, popup(R.id.tv_timeout_48hour).getVisibility());
        popup(R.id.tv_comfirm).performClick();
        Intent filter = started(TaskListFilterActivity.class);
        assertEquals(filter.getStringExtra("beginDate"), filter.getStringExtra("endDate"));
        filter.putExtra("beginDate", "2000-01-01");
        ListView lv = list(AppDriver.start(filter));
        assertTrue(waitFor(() -> rows(lv) == 3));
    }

    @Test
    public void signInOnceADay() throws Exception {
        // Removing the sign-in points records lets the server accept today's sign-in. The success
        // label is gone after 2500 ms, and a freshly opened tab hides the button.
        server.store().rows("pointsRecords").removeIf(r -> r.has("pointType") && "签到".equals(r.get("pointType").getAsString()));
        DeliverFragment deliver = openDeliverTab();
        View signIn = deliver.getView().findViewById(R.id.tv_sign_in);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        assertTrue(waitFor(() -> signIn.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, deliver.getView().findViewById(R.id.tv_sign_success).getVisibility());
        AppDriver.runUntil(() -> false, 2500);
        assertEquals(View.GONE, deliver.getView().findViewById(R.id.tv_sign_success).getVisibility());
        View again = openDeliverTab().getView().findViewById(R.id.tv_sign_in);
        assertEquals(View.GONE, again.getVisibility());

        // Signed elsewhere today (the app's own mark is gone): the server's 600 answer shows.
        PreferenceUtils2.putValue(deliver.getActivity(), "isTodaySign", "");
        View third = openDeliverTab().getView().findViewById(R.id.tv_sign_in);
        third.performClick();
        assertTrue(waitFor(() -> "今天已经签到过了".equals(lastToast())));
        // After the server's refusal, the button is hidden as well.
        assertEquals(View.GONE, third.getVisibility());
    }

    @Test
    public void courierAddressCheck() throws Exception {
        DeliverFragment deliver = openDeliverTab();
        // The new-station marker appears once the tab has loaded, and the nearby row passes the
        // courier's longitude as the string 116.4580.
        assertTrue(waitFor(() -> deliver.getView().findViewById(R.id.tv_ld_new).getVisibility() == View.VISIBLE));
        deliver.getView().findViewById(R.id.rl_nearby_ld).performClick();
        Intent nearby = started(NearbyDotActivity.class);
        assertEquals("116.4580", nearby.getStringExtra("serviceLongitude"));

        // With the courier's address removed, opening the tab starts PointSetActivity with
        // from_where 2. The finally block puts the address back.
        JsonObject address = server.courier(MOBILE).remove("address").getAsJsonObject();
        try {
            openDeliverTab();
            Intent forced = started(PointSetActivity.class);
            assertEquals(2, forced.getIntExtra("from_where", 0));
        } finally {
            server.courier(MOBILE).add("address", address);
        }
    }
}
