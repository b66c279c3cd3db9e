/*
 * Drives the person tab of HomeActivity and the settings screen. personTab opens the tab and finds
 * the PersonFragment's own view; text and tapTab then read and click only inside that view, and
 * next takes the intent an activity started. The tests check the courier fields shown against the
 * stub server's record and that each entry starts the matching screen. They also check that both
 * logout paths clear the session, the stored user and push, and make the server reject the old
 * token, which tokenStatus asks the server over HTTP directly.
 */
package com.bravivan.express.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.person.AboutDeliveryFilterActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointActivity;
import com.bravivan.express.mvp.ui.activity.person.BalanceChangeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRechargeActivity;
import com.bravivan.express.mvp.ui.activity.person.ChangePwdActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralMallActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteFriendsActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeActivity;
import com.bravivan.express.mvp.ui.activity.person.RecommentPointActivity;
import com.bravivan.express.mvp.ui.activity.person.SettingActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeActivity;
import com.bravivan.express.mvp.ui.fragment.person.PersonFragment;
import com.bravivan.express.tip.AdjustableBalanceDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import stub.server.AppDriver;

public class PersonTest extends HomeCase {

    /**
     * home and tab are set by personTab, and text and tapTab use tab, so a test must call
     * personTab before either helper.
     */
    private HomeActivity home;
    private View tab;

    /** The person tab's own view (the deliver tab has views of the same ids). */
    private void personTab() throws Exception {
        home = home(false);
        click(home, R.id.tab_person);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // For any other fragment the ternary keeps tab as it is, so the PersonFragment's view
            // is kept no matter where it sits in the list.
            tab = f instanceof PersonFragment ? f.getView() : tab;
        }
        // Waits up to 10000 ms until the name has been filled in; the boolean result is ignored,
        // so a timeout only shows at the first failing assertion.
        AppDriver.runUntil(() -> text(R.id.tv_name).length() > 0, 10000);
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void tapTab(int id) {
        tab.findViewById(id).performClick();
        // Idles the main looper so work the click posts to it runs before the test reads the
        // started intent or the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // walk through the started activities in order.
        return shadowOf(from).getNextStartedActivity();
    }

    /** What the server answers to the token now: 200 while it is issued, 700 once dropped. */
    private int tokenStatus(String token) throws Exception {
        String params = "{\"courierId\":1001,\"token\":\"" + token + "\"}";
        // The params JSON is URL-encoded into the query string; the reply's top-level "status"
        // field is the result.
        URL url = new URL(server.baseUrl() + "app/courier/checkToken.htm?params=" + URLEncoder.encode(params, "UTF-8"));
        // try-with-resources closes the stream even when parsing throws.
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().get("status").getAsInt();
        }
    }

    private void assertLoggedOut(Activity screen, String token) throws Exception {
        // Polls first, since currentUser is cleared while the logout runs; only then are the
        // started screen, the finishing flag, the stored user, push and the token checked.
        assertTrue(AppDriver.runUntil(() -> AppConstants.currentUser == null, 10000));
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertNull(UserBean.getUserBean(RuntimeEnvironment.getApplication()));
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        assertEquals(700, tokenStatus(token));
    }

    @Test
    public void personTabShowsInfoAndOpensScreens() throws Exception {
        JsonObject courier = server.courier(MOBILE);
        personTab();
        assertEquals(courier.get("name").getAsString(), text(R.id.tv_name));
        // The number label carries the "编号：" prefix before courierNo.
        assertEquals("编号：" + courier.get("courierNo").getAsString(), text(R.id.tv_number));
        assertEquals(courier.get("expressNum").getAsString(), text(R.id.tv_balance));

        // ids and screens are parallel arrays: tapping ids[i] must start screens[i], so both need
        // the same length and order.
        int[] ids = {R.id.tv_setting, R.id.tv_recharge, R.id.tv_cash_account, R.id.tv_balance_record,
                R.id.tv_integral_mall, R.id.tv_invite_friends, R.id.tv_recommend_point, R.id.tv_authorize_point, R.id.tv_shake};
        Class<?>[] screens = {SettingActivity.class, ReChargeActivity.class, CashAccountRechargeActivity.class,
                BalanceChangeRecordActivity.class, IntegralMallActivity.class, InviteFriendsActivity.class,
                RecommentPointActivity.class, AuthorizePointActivity.class, ShakeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tapTab(ids[i]);
            assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
        }
        // The four counters all open AboutDeliveryFilterActivity and differ only in "dataString":
        // today "0", yesterday "1", this month "2", last month "3".
        int[] counts = {R.id.tv_today, R.id.tv_yesterday, R.id.tv_this_month, R.id.tv_last_month};
        for (int i = 0; i < counts.length; i++) {
            tapTab(counts[i]);
            Intent stats = next(home);
            assertEquals(AboutDeliveryFilterActivity.class.getName(), stats.getComponent().getClassName());
            assertEquals(String.valueOf(i), stats.getStringExtra("dataString"));
        }

        // Tapping the balance opens AdjustableBalanceDialog, whose text wraps expressNum as
        // "可调件余额：+N件".
        tapTab(R.id.tv_balance);
        Dialog balance = ShadowDialog.getLatestDialog();
        assertTrue(balance instanceof AdjustableBalanceDialog);
        assertEquals("可调件余额：+" + courier.get("expressNum").getAsString() + "件",
                ((TextView) balance.findViewById(R.id.tvAdjustNum)).getText().toString());
    }

    @Test
    public void menuChangesPasswordAndLogsOut() throws Exception {
        // Push is resumed first, so the isPushStopped check in assertLoggedOut shows that logout
        // stopped it.
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        String token = AppConstants.currentUser.token;
        personTab();
        // 200 before logout, to compare with the 700 that assertLoggedOut expects afterwards.
        assertEquals(200, tokenStatus(token));
        tapTab(R.id.tv_menu);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = menu.getContentView();
        assertEquals("修改密码", ((TextView) content.findViewById(R.id.tv_chage_pwd)).getText().toString());
        content.findViewById(R.id.tv_chage_pwd).performClick();
        // The menu closes before ChangePwdActivity starts, and hasPassword reads 1.
        assertFalse(menu.isShowing());
        assertEquals(ChangePwdActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals(1, AppConstants.hasPassword);

        // The menu is opened again, since choosing an item closed it.
        tapTab(R.id.tv_menu);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_login_out).performClick();
        assertLoggedOut(home, token);
    }

    @Test
    public void settingsLogsOut() throws Exception {
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        String token = AppConstants.currentUser.token;
        // The settings screen is started directly, without the home screen.
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settings.findViewById(R.id.login_out_tv).performClick();
        // tv_right in the confirmation dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertLoggedOut(settings, token);
    }
}
