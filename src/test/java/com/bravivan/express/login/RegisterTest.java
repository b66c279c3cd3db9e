/*
 * Robolectric tests for courier registration started from the Login screen. verifyPhone runs step
 * one to reach CompleteRegiestActivity, then chooseZone walks the three-level zone list and
 * openPicker opens the company and department lists. The point step is not run: its result is
 * posted as a PointSetEvent on the bus. After submitting, the tests check the stub server's new
 * courier record. The view helpers idle the main looper after each click so posted work lands
 * before the next step. The login field keeps the Login screen so the first test can sign in as
 * the new courier afterwards.
 */
package com.bravivan.express.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravivan.express.AppTestCase;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.mvp.model.bean.PointSetEvent;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivity;
import com.bravivan.express.mvp.ui.activity.login.ChooseRegiestMsgActiviy;
import com.bravivan.express.mvp.ui.activity.login.ChooseZoneActivity;
import com.bravivan.express.mvp.ui.activity.login.CompleteRegiestActivity;
import com.bravivan.express.mvp.ui.activity.login.RegiestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.AppDriver;

/** Registration from the Login screen: phone and code, region, company, department, point, submit. */
public class RegisterTest extends AppTestCase {

    /**
     * A mobile the stub server has no courier for yet, so registration can create one.
     */
    private static final String NEW_MOBILE = "13900009999";
    /**
     * Set by verifyPhone and used again after registration closes the form.
     */
    private Activity login;

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs handlers posted by the click before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible TextView showing exactly that text, or null. */
    static TextView find(View view, String text) {
        // A hidden view hides its whole subtree, so its descendants are never searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The search is depth-first in child order and returns the first exact text match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        // The assertion message is the missing text. Rows load asynchronously, so the wait lasts
        // up to ten seconds before the view is looked up again and clicked.
        assertTrue(text, AppDriver.runUntil(() -> find(root, text) != null, 10000));
        click(find(root, text));
    }

    static void clickRow(Activity activity, int listId, String text) {
        ListView list = (ListView) activity.findViewById(listId);
        // Waits both for an adapter and for a row containing the text (a substring match), since
        // the list fills after a server reply.
        assertTrue(text, AppDriver.runUntil(() -> list.getAdapter() != null
                && shadowOf(list).findIndexOfItemContainingText(text) >= 0, 10000));
        shadowOf(list).clickFirstItemContainingText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens CompleteRegiestActivity as step 1 does, from the Login screen. */
    private Activity verifyPhone(String mobile) throws Exception {
        AppDriver.launch();
        login = AppDriver.follow(15000);
        click(login.findViewById(R.id.tv_register));
        Activity step1 = AppDriver.follow(5000);
        assertEquals(RegiestActivity.class, step1.getClass());
        type(step1, R.id.phone_et, mobile);
        click(step1.findViewById(R.id.verify_code_tv));
        // "59s" confirms the code request went through and the countdown started, so the server
        // now holds a code for this mobile.
        assertTrue(AppDriver.runUntil(() -> text(step1, R.id.verify_code_tv).equals("59s"), 10000));
        type(step1, R.id.code_et, server.smsCode(mobile));
        // The invite code is passed on to step two, and the stored courier's invitedBy is checked
        // later.
        type(step1, R.id.invite_code_et, "I101001");
        click(step1.findViewById(R.id.regist_btn));
        Activity step2 = AppDriver.follow(10000);
        assertEquals(CompleteRegiestActivity.class, step2.getClass());
        assertEquals(mobile, step2.getIntent().getStringExtra("mobile"));
        assertEquals("I101001", step2.getIntent().getStringExtra("invitecode"));
        return step2;
    }

    /**
     * One list shows province, then city, then district. Waiting for each level's heading matters
     * when a city has the same name as its province, or clickText would hit the old row again.
     */
    private void chooseZone(Activity form, String province, String city, String district) throws Exception {
        click(form.findViewById(R.id.city_et));
        Activity zones = AppDriver.follow(5000);
        assertEquals(ChooseZoneActivity.class, zones.getClass());
        View list = zones.findViewById(R.id.recyclerZone);
        clickText(list, province);
        assertTrue(AppDriver.runUntil(() -> find(list, "选择城市") != null, 10000));
        clickText(list, city);
        assertTrue(AppDriver.runUntil(() -> find(list, "选择地区") != null, 10000));
        clickText(list, district);
        // Confirming closes the picker and writes the chosen zone into city_et.
        click(zones.findViewById(R.id.tvConfirm));
        assertTrue(zones.isFinishing());
    }

    private Activity openPicker(Activity form, int id) throws Exception {
        click(form.findViewById(id));
        Activity picker = AppDriver.follow(5000);
        assertEquals(ChooseRegiestMsgActiviy.class, picker.getClass());
        return picker;
    }

    @Test
    public void registersCourierWhoCanThenLogIn() throws Exception {
        Activity form = verifyPhone(NEW_MOBILE);
        chooseZone(form, "北京市", "北京市", "朝阳区");
        assertEquals("北京市朝阳区", text(form, R.id.city_et));
        // The company list is choose_city_lv and the department list is dpart_lv, both inside
        // ChooseRegiestMsgActiviy.
        clickRow(openPicker(form, R.id.company_et), R.id.choose_city_lv, "圆通");
        assertEquals("圆通", text(form, R.id.company_et));
        clickRow(openPicker(form, R.id.apart_et), R.id.dpart_lv, "朝阳分部");
        assertEquals("朝阳分部", text(form, R.id.apart_et));

        // The wizard is only checked as started. The test then posts the event the wizard would
        // send, so the form gets its point without a map.
        click(form.findViewById(R.id.tvSetPoint));
        assertEquals(PointSetActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        BusProvider.getBus().post(new PointSetEvent("", 116.46, 39.91, 116.45, 39.90));
        type(form, R.id.realname_et, "赵六");
        type(form, R.id.idcar_et, "11010519900101123X");
        type(form, R.id.etDepartmentAddress, "北京市朝阳区光华路1号");
        // right_tv submits the whole form.
        click(form.findViewById(R.id.right_tv));

        // Waits for a showing dialog that has a title view, which tells the success dialog apart
        // from others that may show first.
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null, 10000));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您,注册成功!", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // Confirming the success dialog closes the registration form.
        click(done.findViewById(R.id.comfirm));
        assertTrue(form.isFinishing());

        JsonObject courier = server.courier(NEW_MOBILE);
        // The record holds the ids the server resolved for the chosen department and zone, and the
        // inviter resolved from the invite code.
        assertEquals(22, courier.get("pointId").getAsInt());
        assertEquals(110100, courier.get("zoneId").getAsInt());
        assertEquals(1001, courier.get("invitedBy").getAsInt());
        type(login, R.id.edit_mobile1, NEW_MOBILE);
        click(login.findViewById(R.id.tv_verify_code));
        // Waits until the server has issued a code for the new mobile before typing it.
        assertTrue(AppDriver.runUntil(() -> server.smsCode(NEW_MOBILE) != null, 10000));
        type(login, R.id.edit_code, server.smsCode(NEW_MOBILE));
        click(login.findViewById(R.id.btn_login));
        assertEquals(HomeActivity.class, AppDriver.follow(10000).getClass());
        assertEquals("赵六", UserBean.getUserBean(RuntimeEnvironment.getApplication()).userInfo.name);
    }

    @Test
    public void companyWithoutDepartmentsHereOffersOtherWithRemark() throws Exception {
        Activity form = verifyPhone("13900008888");
        chooseZone(form, "广东省", "深圳市", "南山区");
        clickRow(openPicker(form, R.id.company_et), R.id.choose_city_lv, "顺丰");
        Activity departs = openPicker(form, R.id.apart_et);
        // This company has no department in the chosen district, and the picker says so with a
        // toast.
        assertTrue(AppDriver.runUntil(() -> "该快递公司在此区域暂无分部".equals(lastToast()), 10000));
        ListView list = (ListView) departs.findViewById(R.id.dpart_lv);
        // Footers are left out of the count: the only real row is the fallback choice.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        clickRow(departs, R.id.dpart_lv, "其他");
        // Choosing the fallback asks for confirmation, and after that the remarks field appears on
        // the form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.comfirm));
        assertEquals("其他", text(form, R.id.apart_et));
        assertEquals(View.VISIBLE, form.findViewById(R.id.marks_et).getVisibility());

        BusProvider.getBus().post(new PointSetEvent("", 113.93, 22.53, 113.93, 22.53));
        type(form, R.id.realname_et, "孙七");
        // A 13-character id number is refused before any other check.
        type(form, R.id.idcar_et, "4403051990010");
        click(form.findViewById(R.id.right_tv));
        assertEquals(form.getString(R.string.hing_input_crediticar_numaber), lastToast());
        type(form, R.id.idcar_et, "440305199001011234");
        type(form, R.id.etDepartmentAddress, "南山区科技园");
        click(form.findViewById(R.id.right_tv));
        // With the fallback department, submit also needs a remark naming the branch.
        assertEquals("请在备注中注明您的分部！", lastToast());
        type(form, R.id.marks_et, "科技园临时点");
        click(form.findViewById(R.id.right_tv));
        assertTrue(AppDriver.runUntil(() -> server.courier("13900008888") != null, 10000));
        // The fallback stores department id 0, and the zone id still follows the chosen district.
        assertEquals(0, server.courier("13900008888").get("pointId").getAsInt());
        assertEquals(440300, server.courier("13900008888").get("zoneId").getAsInt());
    }
}
