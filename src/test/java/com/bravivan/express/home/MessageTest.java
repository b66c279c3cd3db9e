/*
 * Checks the home screen's message list and unread badge. Messages either arrive as a
 * "com.bravivan.express.notify" broadcast or are written straight into the database through MsgDao
 * before the activity is built. The tests then poll the list adapter and the badge until they
 * match. The helpers read state back from the views, so each assertion checks what a courier would
 * see. The last test needs no activity and checks MsgDao's per-courier counting, type filtering
 * and marking as read.
 */
package com.bravivan.express.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.db.DBHelper;
import com.bravivan.express.db.dao.MsgDao;
import com.bravivan.express.db.model.MessageModel;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.tip.TipDialog2;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stub.server.AppDriver;

public class MessageTest extends HomeCase {

    /**
     * Builds a new MsgDao over a new DBHelper on each call; daoCountsAndMarksPerCourier relies on
     * rows saved through one instance being read back by the next.
     */
    private static MsgDao dao() {
        return new MsgDao(new DBHelper(RuntimeEnvironment.getApplication()));
    }

    /** Saves an unread message for courier 1001, as NotifyReceiver does. */
    private static void save(int id, int type, String courierNo, String text) {
        MessageModel m = new MessageModel();
        m.id = id;
        m.type = type;
        // The courier id is fixed at 1001 whatever courierNo holds, so every saved row counts
        // towards countUnread("1001").
        m.courierId = 1001;
        // systemNoticeOpensItsPageAndPhoneOffersCall passes a page address in this slot and
        // expects WebActivity to receive it as its "url" extra.
        m.courierNo = courierNo;
        m.content = text;
        m.imgUrl = text;
        m.createDate = System.currentTimeMillis();
        dao().saveMessage(m);
    }

    private static ListView list(HomeActivity home) {
        return (ListView) home.findViewById(R.id.message_lv);
    }

    private static int rows(HomeActivity home) {
        ListAdapter adapter = list(home).getAdapter();
        // A list with no adapter yet counts as empty, so polling conditions can run before the
        // list is filled without throwing.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static View row(HomeActivity home, int position) {
        // Has the adapter build a fresh row view for the position, so the check does not depend on
        // which children the ListView has laid out.
        return list(home).getAdapter().getView(position, null, list(home));
    }

    private static String badge(HomeActivity home) {
        TextView badge = (TextView) home.findViewById(R.id.new_message_view);
        // A hidden badge reads as "", so "" means no unread count is shown; a visible one yields
        // its text, e.g. "1" after one push.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static void push(int msgId, int type) {
        // Carries only the id and type; the test then compares the row with server.message(2), so
        // the content reaches the list from the stub server rather than from the intent.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.bravivan.express.notify").putExtra("msgId", msgId).putExtra("type", type));
    }

    @Test
    public void pushedMessageReachesBadgeAndList() throws Exception {
        HomeActivity home = home(true);
        assertEquals("", badge(home));
        push(2, 2);
        // Polls for up to 10000 ms until both the badge and the row count agree on one unread
        // message.
        assertTrue(AppDriver.runUntil(() -> "1".equals(badge(home)) && rows(home) == 1, 10000));
        assertEquals(server.message(2).get("content").getAsString(),
                ((TextView) row(home, 0).findViewById(R.id.content_tv)).getText().toString());
        // A second push, of type 0, raises the badge to "2"; its row lands at position 1, after
        // the earlier one, with the title "系统通知:".
        push(1, 0);
        assertTrue(AppDriver.runUntil(() -> "2".equals(badge(home)) && rows(home) == 2, 10000));
        assertEquals("系统通知:", ((TextView) row(home, 1).findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void pushAliasAndTagsFollowTheCourier() throws Exception {
        AppDriver.launch();
        // Follows into the activity the launch leads to, waiting up to 15000 ms, before the push
        // registration is read.
        AppDriver.follow(15000);
        assertEquals("1001", JPushInterface.getAlias());
        // The tag set holds exactly one entry, the current user's zone as a string.
        assertEquals(Collections.singleton(String.valueOf(AppConstants.currentUser.userInfo.zone)), JPushInterface.getTags());
    }

    @Test
    public void filterByType() throws Exception {
        // Four messages of four different types (0, 2, 3, 1), so each filter's row count shows how
        // many of these types it takes in.
        save(1, 0, "", "通知");
        save(2, 2, "", "问题件");
        save(3, 3, "", "退件");
        save(4, 1, "", "公告13911110009");
        HomeActivity home = home(true);
        assertTrue(AppDriver.runUntil(() -> rows(home) == 4, 5000));
        home.findViewById(R.id.msg_title_tv).performClick();
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        // The title opens a popup whose list offers six type choices in this business model.
        assertEquals(6, types.getAdapter().getCount());
        types.performItemClick(null, 2, 0);
        assertTrue(AppDriver.runUntil(() -> rows(home) == 1, 5000));
        // Choice 2, "退件", leaves one row, and the title takes the chosen name.
        assertEquals("退件", ((TextView) home.findViewById(R.id.msg_title_tv)).getText().toString());
        home.findViewById(R.id.msg_title_tv).performClick();
        types.performItemClick(null, 4, 0);
        // Choice 4, "系统通知", leaves two of the four rows, so that filter covers more than one of
        // the saved types.
        assertTrue(AppDriver.runUntil(() -> rows(home) == 2, 5000));
        assertEquals("系统通知", ((TextView) home.findViewById(R.id.msg_title_tv)).getText().toString());
    }

    @Test
    public void priceNoticesAreHiddenInBusinessModelA() throws Exception {
        AppConstants.currentUser.userInfo.businessModel = "A";
        HomeActivity home = home(true);
        home.findViewById(R.id.msg_title_tv).performClick();
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        // With business model "A" the popup offers five choices instead of six.
        assertEquals(5, types.getAdapter().getCount());
    }

    @Test
    public void openingARowMarksItRead() throws Exception {
        save(2, 2, "", "问题件");
        save(3, 3, "", "退件");
        HomeActivity home = home(true);
        assertTrue(AppDriver.runUntil(() -> rows(home) == 2 && "2".equals(badge(home)), 5000));
        // tip_iv is shown on the unread row before it is opened.
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.tip_iv).getVisibility());
        // Opening the row shows "确认已读", lowers the badge from "2" to "1", hides the row's tip_iv
        // and leaves one unread row in the database.
        list(home).performItemClick(null, 0, 0);
        assertEquals("确认已读", lastToast());
        assertTrue(AppDriver.runUntil(() -> "1".equals(badge(home)), 5000));
        assertEquals(View.GONE, row(home, 0).findViewById(R.id.tip_iv).getVisibility());
        assertEquals(1, dao().countUnread("1001"));
    }

    @Test
    public void systemNoticeOpensItsPageAndPhoneOffersCall() throws Exception {
        save(5, 0, "https://sh.courier.example/html/news/5.html", "通知");
        save(4, 1, "", "请联系13911110009");
        HomeActivity home = home(true);
        assertTrue(AppDriver.runUntil(() -> rows(home) == 2, 5000));
        // Row 0 holds the type 0 notice here, and opening it starts WebActivity with the saved
        // address.
        list(home).performItemClick(null, 0, 0);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://sh.courier.example/html/news/5.html", page.getStringExtra("url"));

        // Tapping the text of the type 1 row shows a TipDialog2 holding only the digits
        // "13911110009" taken from "请联系13911110009".
        row(home, 1).findViewById(R.id.content_tv).performClick();
        TipDialog2 call = (TipDialog2) ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertEquals("13911110009", ((TextView) call.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void noticeWithoutANumberShowsAsItIs() throws Exception {
        // Text without any digits is shown unchanged, with no number picked out.
        save(4, 1, "", "今日网点照常营业");
        HomeActivity home = home(true);
        assertTrue(AppDriver.runUntil(() -> rows(home) == 1, 5000));
        assertEquals("今日网点照常营业", ((TextView) row(home, 0).findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void daoCountsAndMarksPerCourier() {
        save(1, 0, "", "a");
        save(2, 11, "", "b");
        save(3, 2, "", "c");
        // A row for another courier, with only its id and courier id set.
        MessageModel other = new MessageModel();
        other.id = 9;
        other.courierId = 1002;
        dao().saveMessage(other);
        // Unread counts are per courier: 3 for 1001 and 1 for 1002.
        assertEquals(3, dao().countUnread("1001"));
        assertEquals(1, dao().countUnread("1002"));
        // Type filter 0 returns two of courier 1001's three rows (types 0, 11, 2), while -1
        // returns all three.
        assertEquals(2, dao().queryMessages("1001", 0).size());
        assertEquals(3, dao().queryMessages("1001", -1).size());
        // markAsRead returns the number of rows it changed: 1 for the existing id 3, which drops
        // the unread count to 2, and 0 for the unknown id 42.
        assertEquals(1, dao().markAsRead(3).intValue());
        assertEquals(2, dao().countUnread("1001"));
        assertEquals(0, dao().markAsRead(42).intValue());
    }
}
