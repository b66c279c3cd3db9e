/*
 * Tests the recharge, cash and balance record lists: paging in steps of 15, the type filter chosen
 * from a popup, pull-down reload and the empty view. Tests that need more rows append 15 for
 * courier 1001 to the server's live list. They remove them again in finally, cutting at the size
 * from before.
 */
package com.bravivan.express.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.ui.activity.person.BalanceChangeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeRecordActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

import stub.server.AppDriver;

/** Recharge, cash and balance records: paging, filters and the empty view. */
public class RecordsTest extends PersonTestCase {

    /** Adds 15 of the courier's rows, a minute apart and newer than the seed's; the rows there before. */
    private static int add(List<JsonObject> rows, String fieldsThenTimeKey) {
        int before = rows.size();
        for (int i = 0; i < 15; i++) {
            // Builds each row as lenient JSON text with the given fields and the time key last.
            // For example, i = 2 sets the time two minutes before now, so row 0 is the newest.
            rows.add(new JsonParser().parse("{courierId:1001," + fieldsThenTimeKey + ":"
                    + (System.currentTimeMillis() - i * 60000L) + "}").getAsJsonObject());
        }
        return before;
    }

    @Test
    public void rechargeRecordsPageByFifteen() throws Exception {
        List<JsonObject> rows = server.store().rows("rechargeRecords");
        int seeded = add(rows, "price:20,expressNum:20,userBalance:100,rchargeDate");
        try {
            Activity a = open(ReChargeRecordActivity.class);
            PullToRefreshListView plv = a.findViewById(R.id.lv);
            ListView lv = plv.getRefreshableView();
            // The first page holds at least 15 rows; the pull-up then loads the rest until the
            // all-loaded toast.
            assertTrue(AppDriver.runUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 15, 8000));
            ((ReChargeRecordActivity) a).onPullUpToRefresh(plv);
            waitToast("已加载全部数据");
            // Every row is listed: the 15 added plus those seeded.
            assertEquals(15 + seeded, rows(lv));
        } finally {
            rows.subList(seeded, rows.size()).clear();
        }
    }

    @Test
    public void cashRecordsFilterAndEmptyView() throws Exception {
        Activity a = open(CashAccountRecordActivity.class);
        waitFor(a, "+100.00");
        click(a, R.id.right_tv);
        tapInPopup("提现");
        // After 提现 is chosen, the +100.00 row goes and the -50.00 row stays.
        assertTrue(AppDriver.runUntil(() -> !AppDriver.visibleTexts(a).contains("+100.00"), 8000));
        assertTrue(AppDriver.visibleTexts(a).contains("-50.00"));

        // A second courier with no cash records sees the empty view.
        loginAs("13800000003", PASSWORD);
        Activity empty = open(CashAccountRecordActivity.class);
        View llEmpty = empty.findViewById(R.id.llEmpty);
        assertTrue(AppDriver.runUntil(() -> llEmpty.getVisibility() == View.VISIBLE, 8000));
    }

    @Test
    public void balanceRecordsFilterByType() throws Exception {
        List<JsonObject> rows = server.store().rows("balanceRecords");
        int seeded = add(rows, "changeName:派件扣除,changeNumber:1,changeProject:2,changeType:1,changeTime");
        try {
            Activity a = open(BalanceChangeRecordActivity.class);
            waitFor(a, "派件扣除");
            click(a, R.id.right_tv);
            tapInPopup("派件扣除");
            // The first page is already 15 such rows: let the filter's own answer come before counting.
            settle();
            PullToRefreshListView plv = a.findViewById(R.id.plv_balancechange_record);
            ListView lv = plv.getRefreshableView();
            assertTrue(AppDriver.runUntil(() -> rows(lv) == 15, 8000));
            // The next page and a pull-down keep the chosen type: 16 rows of it in all.
            scrollToBottom(plv);
            waitToast("已加载所有数据");
            // 16 rows of the chosen type means the seed holds one such row beside the 15 added.
            assertEquals(16, rows(lv));
            assertOnly(lv, "派件扣除");
            // Adds 15 newer rows of another type. After the pull-down, the first page is still 15
            // rows, all of the chosen type.
            add(rows, "changeName:充值,changeNumber:1,changeProject:1,changeType:0,changeTime");
            ((BalanceChangeRecordActivity) a).onPullDownToRefresh(plv);
            assertTrue(AppDriver.runUntil(() -> rows(lv) == 15, 8000));
            assertOnly(lv, "派件扣除");
        } finally {
            // The cut at seeded also removes the second batch added inside the test.
            rows.subList(seeded, rows.size()).clear();
        }
    }

    private static void assertOnly(ListView lv, String type) {
        // Null items pass, and each other item is matched by whether its Gson JSON contains the
        // type name.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object row = lv.getAdapter().getItem(i);
            assertTrue(row == null || new Gson().toJson(row).contains(type));
        }
    }
}
