/*
 * Covers the points features against the stub server. These are exchanging cards in the integral
 * mall, the mall reloading on resume, sharing the invite code, recommending a store with two
 * camera photos, the recommendation records, binding a reward account, and the shake screen under
 * maintenance. Points are checked at 150 before an exchange and 50 after it, and a share or a
 * recommendation ends on a dialog with the new total. The camera and WeChat answers are made by
 * hand: a camera activity is registered, and a response object is fed to the WeChat entry screen.
 */
package com.bravivan.express.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import com.bravivan.express.R;
import com.bravivan.express.mvp.ui.activity.person.DotRecommendRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralCardDetailActivity;
import com.bravivan.express.mvp.ui.activity.person.RewardReceiveActivity;
import com.bravivan.express.tip.RewardConditionDialog;
import org.robolectric.shadows.ShadowDialog;
import com.bravivan.express.mvp.ui.activity.person.IntegralMallActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteFriendsActivity;
import com.bravivan.express.mvp.ui.activity.person.RecommentPointActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeRecordActivity;
import com.bravivan.express.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.server.AppDriver;

/** Integral mall, invite friends, store recommendation and shake. */
public class PointsTest extends PersonTestCase {

    /**
     * Opens the mall, checks it shows 150 points, taps the grid item at the given position, and
     * returns the screen that click started, waiting up to 5000 ms.
     */
    private Activity card(int position) throws Exception {
        Activity mall = open(IntegralMallActivity.class);
        waitFor(mall, "30件包裹卡");
        assertEquals("150", text(mall, R.id.tv_my_integral));
        GridView grid = mall.findViewById(R.id.gv_exchange_card);
        grid.performItemClick(null, position, position);
        return AppDriver.follow(5000);
    }

    @Test
    public void exchangeACardAndSeeTheRecords() throws Exception {
        Activity detail = card(0);
        assertTrue(detail instanceof IntegralCardDetailActivity);
        click(detail, R.id.tv_immediately_exchange);
        waitDialog("是否确认兑换？").findViewById(R.id.comfirm).performClick();
        waitToast("兑换成功");
        // 150 points less the card's cost leaves 50, so the first card costs 100.
        assertEquals(50, courier.get("points").getAsInt());
        // The detail screen finishes itself after the success toast.
        assertTrue(AppDriver.runUntil(detail::isFinishing, 3000));

        Activity mall = open(IntegralMallActivity.class);
        click(mall, R.id.ll_integral_detail);
        waitFor(AppDriver.follow(5000), "积分兑换");
        // Both entries open from the same mall screen, and AppDriver.follow picks up the screen
        // each click started.
        click(mall, R.id.ll_exchange_record);
        waitFor(AppDriver.follow(5000), "10件包裹卡");
    }

    @Test
    public void exchangeRefusedWhenPointsAreShort() throws Exception {
        Activity detail = card(1);
        // The second card's exchange button starts disabled, and the points stay at 150.
        assertFalse(detail.findViewById(R.id.tv_immediately_exchange).isEnabled());
        assertEquals(150, courier.get("points").getAsInt());
    }

    @Test
    public void mallReloadedOnResumeShowsTheNewProducts() throws Exception {
        ActivityController<IntegralMallActivity> c = Robolectric.buildActivity(IntegralMallActivity.class).setup();
        waitFor(c.get(), "30件包裹卡");
        // Removes the first product from the server rows while the screen is open, so only a
        // reload on resume can bring the grid down to 2 items.
        server.store().rows("products").remove(0);
        c.pause().resume();
        GridView grid = c.get().findViewById(R.id.gv_exchange_card);
        assertTrue(AppDriver.runUntil(() -> grid.getAdapter().getCount() == 2, 5000));
    }

    @Test
    public void inviteCodeShareAndRecords() throws Exception {
        Activity a = open(InviteFriendsActivity.class);
        waitFor(a, "I101001");
        click(a, R.id.tv_invite);
        tapInPopup("微信好友");
        // Builds the WeChat entry screen without running its lifecycle and hands it a success
        // response with errCode 0, as WeChat would after a share.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        wx.onResp(resp);
        // The share raises the points from the seeded 150 to 155.
        waitDialog("当前积分：155");

        click(a, R.id.right_tv);
        waitFor(AppDriver.follow(5000), "王五");
    }

    @Test
    public void recommendAStoreWithTwoPhotos() throws Exception {
        // Grants the camera and storage permissions and registers an activity for
        // ACTION_IMAGE_CAPTURE, so the app has a camera to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Keeps the live list, so the new row can be read at index before and removed in the
        // finally block.
        List<JsonObject> records = server.store().rows("recommendRecords");
        int before = records.size();
        Activity a = open(RecommentPointActivity.class);
        takePhoto(a, R.id.outside_pic_iv);
        Thread.sleep(5);
        takePhoto(a, R.id.inside_pic_iv);
        type(a, R.id.name_et, "好邻居便利店");
        type(a, R.id.add_et, "北京市朝阳区光华路5号");
        click(a, R.id.submit_tv);
        // The contact fields are still empty, so submit is refused with a toast.
        assertEquals("请输入店内负责人的姓名！", lastToast());
        type(a, R.id.linkman_et, "孙八");
        type(a, R.id.phone_et, "13700000009");
        click(a, R.id.submit_tv);
        try {
            // The success dialog shows 160 points after the seeded 150.
            waitDialog("当前积分：160");
            JsonObject added = records.get(before);
            assertEquals("好邻居便利店", added.get("shopName").getAsString());
            // A photoBytes count above zero shows that photo data reached the server.
            assertTrue(added.get("photoBytes").getAsInt() > 0);
        } finally {
            // Removes every row added during the test, even when an assertion fails.
            records.subList(before, records.size()).clear();
        }
    }

    /** The camera writes a photo to the file the app handed it and answers OK. */
    private static void takePhoto(Activity a, int id) throws Exception {
        click(a, id);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        // The app passes the output Uri in EXTRA_OUTPUT. The photo is written under LDexpress on
        // external storage, named by that Uri's last path segment.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(Environment.getExternalStorageDirectory(), "LDexpress/" + out.getLastPathSegment());
        // Writes a 400 by 300 solid-colour bitmap as a JPEG at quality 90.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // Answers RESULT_OK with a null data intent, so the file is the only output.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void myRecommendationsRewardAndCall() throws Exception {
        Activity a = open(DotRecommendRecordActivity.class);
        waitFor(a, "无效");
        tap(a.getWindow().getDecorView(), "未达成");
        // Tapping the unmet status opens a RewardConditionDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardConditionDialog);
        tap(a.getWindow().getDecorView(), "13700000001");
        waitDialog("是否致电？");
        android.widget.ListView lv = ((com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView)
                a.findViewById(R.id.plv_record)).getRefreshableView();
        // Builds the row view straight from the adapter at the header count plus 2, so the reward
        // row can be tapped whether or not it is laid out on screen.
        tap(lv.getAdapter().getView(lv.getHeaderViewsCount() + 2, null, lv), "点击领奖");
        assertEquals(RewardReceiveActivity.class.getName(), nextStarted());
    }

    @Test
    public void bindAlipayForRewards() throws Exception {
        Activity a = open(RewardReceiveActivity.class);
        waitFor(a, "请绑定用于接收奖励的支付宝账户");
        type(a, R.id.et_account, "zhangsan@example.com");
        type(a, R.id.et_account_name, "张三");
        click(a, R.id.tv_binding);
        waitToast("绑定成功");
        assertEquals("zhangsan@example.com", text(a, R.id.tv_account));
        // Binding writes the account to both the screen and the courier record.
        assertEquals("zhangsan@example.com", courier.get("alipay").getAsString());
    }

    @Test
    public void shakeIsUnderMaintenance() throws Exception {
        Activity a = open(ShakeActivity.class);
        assertNotNull(((ImageView) a.findViewById(R.id.iv_shake_bottom)).getDrawable());
        waitDialog("摇一摇功能维护中");
        a.onBackPressed();
        // Pressing back leaves the maintenance dialog showing.
        assertTrue(dialogText().contains("摇一摇功能维护中"));

        // The shake records screen still opens and lists its records.
        waitFor(open(ShakeRecordActivity.class), "2件");
    }
}
