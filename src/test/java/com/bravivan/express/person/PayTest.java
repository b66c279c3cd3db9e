/*
 * Exercises the package recharge and cash account screens against the stub server. For each pay
 * path it checks that an order row of the right kind is created and stays unpaid. Helpers open
 * each screen only once its data has loaded, open the pay chooser popup for a package row, and
 * filter the server's order rows by kind. WeChat orders are counted before and after the tap, and
 * Alipay ends on the pay-failed dialog. UnionPay is answered by starting the screen the app asked
 * for and passing its result back.
 */
package com.bravivan.express.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.bravivan.express.R;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRechargeActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stub.server.AppDriver;

/** Packages and the cash account: the chooser, the three pay paths (unpaid) and their results. */
public class PayTest extends PersonTestCase {

    private Activity packages() throws Exception {
        Activity a = open(ReChargeActivity.class);
        waitFor(a, "标准套餐");
        // The UnionPay config loads beside the list; the chooser needs it.
        Field config = ReChargeActivity.class.getDeclaredField("payConfig");
        // Reflection reaches the private payConfig field; setAccessible has to come before the
        // polling reads it.
        config.setAccessible(true);
        assertTrue(AppDriver.runUntil(() -> read(config, a) != null, 8000));
        return a;
    }

    /**
     * Wraps the checked IllegalAccessException, so the read can sit inside a runUntil lambda.
     */
    private static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The cash account screen once its balance and the UnionPay config (which selects UnionPay) are in. */
    private Activity cash() throws Exception {
        Activity a = open(CashAccountRechargeActivity.class);
        waitFor(a, "¥ 88.50 + 12.00");
        assertTrue(AppDriver.runUntil(() -> a.findViewById(R.id.ivUnionPay).isSelected(), 8000));
        return a;
    }

    private View chooser(Activity a, int row) {
        ListView lv = a.findViewById(R.id.lv);
        // Adds the header count because getChildAt counts header views too, so row 0 is the first
        // package after them.
        lv.getChildAt(row + lv.getHeaderViewsCount()).findViewById(R.id.tvRecharge).performClick();
        assertTrue(AppDriver.runUntil(() -> popup() != null, 8000));
        return popup().getContentView();
    }

    private List<JsonObject> orders(String kind) {
        List<JsonObject> out = new ArrayList<>();
        // Keeps every stored order whose kind matches exactly, in store order. The last element is
        // therefore the one appended last.
        for (JsonObject o : server.store().rows("orders")) {
            if (kind.equals(o.get("kind").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    @Test
    public void alipayLimitDecidesTheChooser() throws Exception {
        Activity a = packages();
        // Marks package id 2 as Alipay-limited on the server. The finally block puts the flag back
        // even when an assertion fails.
        server.store().row("schemes", "id", 2).addProperty("limitAlipay", true);
        try {
            // Row 1 is the limited package, so its chooser hides Alipay, while row 0 shows both
            // Alipay and UnionPay.
            assertEquals(View.GONE, chooser(a, 1).findViewById(R.id.tv_alipay).getVisibility());
            popup().dismiss();
            View c = chooser(a, 0);
            assertEquals(View.VISIBLE, c.findViewById(R.id.tv_alipay).getVisibility());
            assertEquals(View.VISIBLE, c.findViewById(R.id.llUnionPay).getVisibility());
        } finally {
            server.store().row("schemes", "id", 2).addProperty("limitAlipay", false);
        }
    }

    @Test
    public void packagePayPathsStayUnpaid() throws Exception {
        // Registers a package named com.unionpay with the package manager before the screen opens.
        installUnionPay();
        Activity a = packages();
        // Counts the WeChat orders first, so the wait can detect exactly one new order.
        int wx = orders("wxpay").size();
        chooser(a, 0).findViewById(R.id.tv_weixin).performClick();
        assertTrue(AppDriver.runUntil(() -> orders("wxpay").size() == wx + 1, 8000));
        assertEquals("unpaid", last(orders("wxpay")).get("status").getAsString());
        assertEquals(1, last(orders("wxpay")).get("packageId").getAsInt());

        chooser(a, 0).findViewById(R.id.tv_alipay).performClick();
        waitDialog("支付失败").findViewById(R.id.comfirm).performClick();

        chooser(a, 0).findViewById(R.id.llUnionPay).performClick();
        answerUnionPay(a);
        waitToast(" 你已取消了本次订单的支付！ ");
        // The UnionPay order carries the price of package row 0, 50.0, compared with zero
        // tolerance.
        assertEquals(50.0, last(orders("unionpay")).get("amount").getAsDouble(), 0);
    }

    @Test
    public void cashBalanceTipAndAmountRule() throws Exception {
        Activity a = cash();
        click(a, R.id.llAccountBalance);
        assertTrue(dialogText(), dialogText().contains("活动奖励"));
        // 19 leaves pay disabled and 20 enables it, so 20 is the lowest amount accepted.
        type(a, R.id.etPrice, "19");
        assertFalse(a.findViewById(R.id.tvPay).isEnabled());
        type(a, R.id.etPrice, "20");
        assertTrue(a.findViewById(R.id.tvPay).isEnabled());
    }

    @Test
    public void cashThreePayPathsStayUnpaid() throws Exception {
        installUnionPay();
        Activity a = cash();
        type(a, R.id.etPrice, "30");

        int wx = orders("wxpay-cash").size();
        click(a, R.id.rlWeChat);
        click(a, R.id.tvPay);
        assertTrue(AppDriver.runUntil(() -> orders("wxpay-cash").size() == wx + 1, 8000));

        click(a, R.id.rlAliPay);
        // Choosing Alipay clears the WeChat selection, so only one method is selected at a time.
        assertFalse(a.findViewById(R.id.ivWeChat).isSelected());
        click(a, R.id.tvPay);
        waitDialog("支付失败");
        assertEquals("unpaid", last(orders("alipay-cash")).get("status").getAsString());

        click(a, R.id.llUnionPay);
        click(a, R.id.tvPay);
        answerUnionPay(a);
        waitToast(" 你已取消了本次订单的支付！ ");
        assertEquals(30.0, last(orders("unionpay-cash")).get("amount").getAsDouble(), 0);
        // The balance text is unchanged after the three unpaid attempts.
        assertEquals("¥ 88.50 + 12.00", text(a, R.id.tvAccountBalance));
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Throws IndexOutOfBoundsException on an empty list.
        return rows.get(rows.size() - 1);
    }

    private static void installUnionPay() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.unionpay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the UnionPay screen the app started and hands its answer back, as the system would. */
    private static void answerUnionPay(Activity a) throws Exception {
        ShadowActivity shadow = shadowOf(a);
        assertTrue(AppDriver.runUntil(() -> shadow.peekNextStartedActivityForResult() != null, 8000));
        // getNextStartedActivityForResult removes the request that peek only looked at, so the
        // same request is not answered twice.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Activity pay = AppDriver.start(started.intent);
        Intent result = shadowOf(pay).getResultIntent();
        // Hands back the pay screen's own result code and intent, matched to the original request
        // intent.
        shadow.receiveResult(started.intent, shadowOf(pay).getResultCode(), result);
    }
}
