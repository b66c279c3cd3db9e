/*
 * Drives the authorized-point screens against the stub server. It covers switching authorization
 * on and off, searching and ticking points to add, deleting from the record list, and the date
 * title and drill-down of the delivery statistics. Each test starts logged in through the shared
 * base class. Each one checks both the screen and the courier record the server holds, polling
 * through AppDriver.runUntil for up to 8000 ms.
 */
package com.bravivan.express.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ToggleButton;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivity;
import com.bravivan.express.mvp.ui.activity.person.AboutDeliveryFilterActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointRecordActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stub.server.AppDriver;

/** Authorized points and the delivery statistics by date. */
public class AuthorizeTest extends PersonTestCase {

    /**
     * Opens the point screen and waits until the toggle shows on, because the later steps assume
     * authorization is already on. The assertion fails the test if that takes more than 8000 ms.
     */
    private Activity authorize() throws Exception {
        Activity a = open(AuthorizePointActivity.class);
        ToggleButton toggle = a.findViewById(R.id.toggle_btn);
        assertTrue(AppDriver.runUntil(toggle::isToggleOn, 8000));
        return a;
    }

    @Test
    public void turnAuthorizationOffAfterConfirm() throws Exception {
        Activity a = authorize();
        click(a, R.id.toggle_btn);
        waitDialog("").findViewById(R.id.comfirm).performClick();
        assertTrue(AppDriver.runUntil(() -> courier.get("openAuthStore").getAsInt() == 0, 8000));
    }

    @Test
    public void searchTickAndAdd() throws Exception {
        Activity a = authorize();
        type(a, R.id.search_et, "驿站");
        click(a, R.id.search_iv);
        waitFor(a, "幸福小区驿站");
        ListView lv = a.findViewById(R.id.point_lv);
        // Ticks the first search result; the add button then shows how many points are ticked.
        lv.performItemClick(null, 0, 0);
        assertEquals("添加1个授权网点", text(a, R.id.add_btn));
        click(a, R.id.add_btn);
        waitDialog("添加成功").findViewById(R.id.comfirm).performClick();
        assertEquals(AuthorizePointRecordActivity.class.getName(), nextStarted());
        assertEquals("[2001,2002]", courier.get("authorizedStores").toString());
    }

    @Test
    public void deleteSendsTheRemainingIdsAfterComingBack() throws Exception {
        // Appends 2005 so that one id survives the delete; the final wait expects it to be the
        // only id left.
        courier.getAsJsonArray("authorizedStores").add(2005);
        ActivityController<AuthorizePointRecordActivity> c = Robolectric.buildActivity(AuthorizePointRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthorizePointRecordActivity.class)).setup();
        Activity a = c.get();
        waitFor(a, "菜鸟驿站团结湖店");
        // Cycles the screen through pause, stop, restart and resume before deleting, so the delete
        // acts on the list as it stands after coming back.
        c.pause().stop().restart().resume();
        ListView lv = a.findViewById(R.id.lv);
        lv.getChildAt(0).findViewById(R.id.del_tv).performClick();
        waitDialog("是否删除阳光便利店").findViewById(R.id.comfirm).performClick();
        assertTrue(AppDriver.runUntil(() -> courier.get("authorizedStores").toString().equals("[2005]"), 8000));
        assertTrue(AppDriver.runUntil(() -> !AppDriver.visibleTexts(a).contains("阳光便利店"), 8000));
        c.pause().stop();
    }

    @Test
    public void backWithNoneAuthorizedWarnsAndTurnsOff() throws Exception {
        // Replaces the authorized list with an empty array, so nothing is authorized when back is
        // pressed.
        courier.add("authorizedStores", new JsonArray());
        Activity a = authorize();
        a.onBackPressed();
        // The left button of the warning is the one expected to switch authorization off.
        waitDialog("您当前未添加任何授权网点").findViewById(R.id.tv_left).performClick();
        assertTrue(AppDriver.runUntil(() -> courier.get("openAuthStore").getAsInt() == 0, 8000));
    }

    @Test
    public void deliveryStatisticsByDate() throws Exception {
        // Builds last month's range. first goes back one month and then to day 1; last is a copy
        // set to that month's final day. For example, a run in March gives the first and last days
        // of February.
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DATE, 1);
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DATE, last.getActualMaximum(Calendar.DATE));
        // The extra 3 yields the last-month title checked below, and 0 further down yields today's
        // list.
        Activity month = open(AboutDeliveryFilterActivity.class, "dataString", "3");
        assertEquals(day.format(first.getTime()) + "至" + day.format(last.getTime()), text(month, R.id.title_tv));

        Activity today = open(AboutDeliveryFilterActivity.class, "dataString", "0");
        waitFor(today, "阳光便利店");
        RecyclerView rv = today.findViewById(R.id.recycleview);
        rv.getChildAt(0).findViewById(R.id.tv_input_number).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        // The drill-down passes today's date in dashed form as beginDate, unlike the dotted title.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()),
                search.getStringExtra("beginDate"));

        click(today, R.id.rl_right);
        tapInPopup("确定");
        // After the filter popup is confirmed, the title still starts with a dotted date; the
        // title itself is the failure message.
        assertTrue(text(today, R.id.title_tv), text(today, R.id.title_tv).matches("\\d{4}\\.\\d\\d\\.\\d\\d.*"));
    }
}
