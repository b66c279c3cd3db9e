/*
 * Walks through the settings screens against the stub server. It covers editing name, phone,
 * company, station and address, the limit on changing the delivery centre, logout, changing or
 * setting the password, feedback, and about us. Each edit checks the toast or dialog the app
 * shows, then the courier record the server holds. Password changes are proved by logging in again
 * with the new password. Several tests read the next started screen to check where an entry leads.
 */
package com.bravivan.express.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.location.LocationActivity;
import com.bravivan.express.mvp.ui.activity.location.PointCenterActivity;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.person.AboutUsActivity;
import com.bravivan.express.mvp.ui.activity.person.ChangePwdActivity;
import com.bravivan.express.mvp.ui.activity.person.FeedBackActivity;
import com.bravivan.express.mvp.ui.activity.person.SettingActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.AppDriver;

/** Settings, password, feedback and about us (jobs 1 to 10). */
public class SettingsTest extends PersonTestCase {

    /**
     * Waits for the station name to show, so the settings data has loaded before any edit.
     */
    private Activity settings() throws Exception {
        Activity a = open(SettingActivity.class);
        waitFor(a, "朝阳一部");
        return a;
    }

    @Test
    public void nameAndPhoneRulesThenSave() throws Exception {
        Activity a = settings();
        click(a, R.id.name_change_tv);
        // One character breaks the 2-to-4-character name rule, and a 10-digit phone is refused
        // before the 11-digit one is accepted.
        type(a, R.id.name_tv, "张");
        click(a, R.id.right_tv);
        assertEquals("姓名应为2到4个字", lastToast());
        type(a, R.id.name_tv, "张三丰");
        type(a, R.id.phone_tv, "1380000009");
        click(a, R.id.right_tv);
        assertEquals("请输入正确的手机号码", lastToast());
        type(a, R.id.phone_tv, "13800000009");
        click(a, R.id.right_tv);
        waitToast("个人信息修改成功！");
        assertEquals("张三丰", courier.get("name").getAsString());
        assertEquals("13800000009", courier.get("mobile").getAsString());

        // Opening the phone edit again and pressing back raises the unsaved-changes dialog;
        // confirming it closes the screen.
        click(a, R.id.phone_change_tv);
        a.onBackPressed();
        Dialog ask = waitDialog("您修改的信息尚未保存");
        ask.findViewById(R.id.comfirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void companyAndOtherStation() throws Exception {
        Activity a = settings();
        click(a, R.id.company_change_tv);
        Activity chooser = AppDriver.follow(5000);
        waitFor(chooser, "圆通");
        ListView list = chooser.findViewById(R.id.choose_city_lv);
        list.performItemClick(null, 1, 1);
        // Choosing a company at position 1 also clears the station text.
        assertEquals("圆通快递", text(a, R.id.company_tv));
        assertEquals("", text(a, R.id.point_tv));

        click(a, R.id.point_change_tv);
        chooser = AppDriver.follow(5000);
        waitFor(chooser, "其他");
        ListView points = chooser.findViewById(R.id.dpart_lv);
        // Picks the last item before the footers, which is 其他; for example, 5 items with one
        // footer gives position 3.
        int other = points.getAdapter().getCount() - points.getFooterViewsCount() - 1;
        points.performItemClick(null, other, other);
        Dialog named = waitDialog("");
        type(named.findViewById(R.id.edit_text), "东门点");
        named.findViewById(R.id.tv_confirm).performClick();
        assertEquals("其他", text(a, R.id.point_tv));
        // The typed name shows in brackets beside 其他.
        assertEquals("(东门点)", text(a, R.id.other_apart));

        click(a, R.id.right_tv);
        waitToast("个人信息修改成功！");
        // Saving stores partner id 2 and the typed name as the remark.
        assertEquals(2, courier.get("partnerId").getAsInt());
        assertEquals("东门点", courier.get("pointRemark").getAsString());
    }

    @Test
    public void addressTextAndMapEntry() throws Exception {
        Activity a = settings();
        click(a, R.id.tv_modify_address);
        type(a, R.id.et_detail_address, "北京市朝阳区建国路100号");
        a.onBackPressed();
        // Cancel keeps the screen open with the typed address.
        waitDialog("您修改的信息尚未保存").findViewById(R.id.cancel).performClick();
        assertFalse(a.isFinishing());
        // Pressing the same button again saves, and its label returns to 修改.
        click(a, R.id.tv_modify_address);
        waitToast("保存成功");
        assertEquals("修改", text(a, R.id.tv_modify_address));
        assertEquals("北京市朝阳区建国路100号", courier.getAsJsonObject("address").get("pointAddress").getAsString());

        click(a, R.id.fl_icon);
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        // The map entry passes the stored latitude 39.908 as a LatLng extra.
        assertEquals(39.908, ((LatLng) map.getParcelableExtra("extra_latLng")).latitude, 1e-6);
    }

    @Test
    public void deliveryCentreOncePerNinetyDays() throws Exception {
        Activity a = settings();
        click(a, R.id.ll_distribution_scope);
        assertEquals(PointCenterActivity.class.getName(), nextStarted());
        // The centre screen is not run; the new centre is posted on the bus directly, and the
        // settings screen saves it.
        BusProvider.getBus().post(new LatLng(39.92, 116.47));
        waitToast("保存成功");
        assertEquals("39.92", courier.getAsJsonObject("address").get("serviceLatitude").getAsString());

        // A second try right after the first is refused by the 90-day limit with a toast, and no
        // screen starts.
        a = settings();
        click(a, R.id.ll_distribution_scope);
        assertEquals("每三个月仅可修改一次哦", lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Activity a = settings();
        click(a, R.id.login_out_tv);
        waitDialog("是否退出登录？").findViewById(R.id.tv_right).performClick();
        // Logout clears the current user, starts the login screen and leaves no stored user bean.
        assertTrue(AppDriver.runUntil(() -> AppConstants.currentUser == null, 8000));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertNull(UserBean.getUserBean(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void changePasswordWithTheOldOneThenLoginAgain() throws Exception {
        // hasPassword set to 1 shows the old password field; the next test sets 0 to hide it.
        AppConstants.hasPassword = 1;
        Activity a = open(ChangePwdActivity.class);
        type(a, R.id.edit_old_pwd, "654321");
        type(a, R.id.edit_pwd, "abc123");
        type(a, R.id.edit_comfirm_pwd, "abc123");
        click(a, R.id.right_tv);
        // The rules are checked in this order: a wrong old password, then a new password
        // containing a space, then a confirmation that differs.
        assertEquals("原密码不正确，请重新输入", lastToast());
        type(a, R.id.edit_old_pwd, PASSWORD);
        type(a, R.id.edit_pwd, "abc 12");
        click(a, R.id.right_tv);
        assertEquals("请输入正确格式的密码", lastToast());
        type(a, R.id.edit_pwd, "abc1234");
        click(a, R.id.right_tv);
        assertEquals("请再次输入相同的新密码", lastToast());
        type(a, R.id.edit_pwd, "abc123");
        click(a, R.id.right_tv);
        waitToast("修改成功");
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertNull(AppConstants.currentUser);
        // After success the session is cleared, and the new password logs courier 1001 in.
        assertEquals(1001, loginAs(MOBILE, "abc123").userInfo.id);
    }

    @Test
    public void setPasswordHidesTheOldOne() throws Exception {
        AppConstants.hasPassword = 0;
        Activity a = open(ChangePwdActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.ll_oldpaw).getVisibility());
        type(a, R.id.edit_pwd, "new123");
        type(a, R.id.edit_comfirm_pwd, "new123");
        click(a, R.id.right_tv);
        waitToast("修改成功");
        assertEquals(1001, loginAs(MOBILE, "new123").userInfo.id);
    }

    @Test
    public void feedbackRefusesEmptyThenThanks() throws Exception {
        Activity a = open(FeedBackActivity.class);
        click(a, R.id.submit_tv);
        assertEquals("请输入您的问题或者意见！", lastToast());
        type(a, R.id.content_et, "扫码偶尔失灵");
        click(a, R.id.submit_tv);
        waitDialog("感谢您的反馈！").findViewById(R.id.comfirm).performClick();
        assertTrue(a.isFinishing());
        assertTrue(server.store().rows("feedback").toString().contains("扫码偶尔失灵"));
    }

    @Test
    public void feedbackAnsweredAfterTheScreenIsGoneShowsNothing() throws Exception {
        ActivityController<FeedBackActivity> c = Robolectric.buildActivity(FeedBackActivity.class).setup();
        type(c.get(), R.id.content_et, "扫码偶尔失灵");
        synchronized (server.store()) {   // the server answers once the screen is gone
            click(c.get(), R.id.submit_tv);
            c.pause().stop().destroy();
        }
        // The row count shows that the request itself arrived.
        assertTrue(AppDriver.runUntil(() -> server.store().rows("feedback").size() == 1, 5000));
        // Lets pending work run, so a late dialog would have had its chance to appear before the
        // check.
        settle();
        assertFalse(dialogText().contains("感谢您的反馈！"));
    }

    @Test
    public void aboutUsCallsService() throws Exception {
        Activity a = open(AboutUsActivity.class);
        // Only the prefix is fixed; the version number follows it.
        assertTrue(text(a, R.id.version_tv).startsWith("示例快递员V"));
        assertEquals("010-65000000", text(a, R.id.service_phone_tv));
        click(a, R.id.service_phone_tv);
        waitDialog("是否拨打电话").findViewById(R.id.comfirm).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dash in the shown number is dropped in the dial Uri.
        assertEquals("tel:01065000000", dial.getDataString());
    }

    @Test
    public void settingsEntries() throws Exception {
        Activity a = settings();
        int[] ids = {R.id.set_pwd_tv, R.id.feed_back_tv, R.id.about_us_tv, R.id.xieyi_tv};
        Class<?>[] screens = {ChangePwdActivity.class, FeedBackActivity.class, AboutUsActivity.class, WebActivity.class};
        // Each entry is clicked in turn and must start its paired screen; each check consumes one
        // started intent.
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(screens[i].getName(), nextStarted());
        }
    }
}
