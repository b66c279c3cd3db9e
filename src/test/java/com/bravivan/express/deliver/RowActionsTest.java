/*
 * Exercises the actions on a row of the not-taken tab against the stub server's seed. notTaken
 * opens the tab, waits for the total tab's first page, switches tabs and keeps the fragment view
 * in root. Row indexes follow the newest-first order: row 0 is parcel 15, row 2 is parcel 2, row 3
 * is parcel 13 and row 4 is parcel 7. Tests check both the screen and the server's store rows read
 * through parcel, and the tests that edit a store row set it back in finally.
 */
package com.bravivan.express.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean.ExpressStatus;
import com.bravivan.express.mvp.ui.activity.deliver.ExpressCertificateActivity;
import com.bravivan.express.mvp.ui.fragment.deliver.AlreadyInputFragment;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.AppDriver;

/** Actions on a row of the not-taken tab (newest first: parcels 15, 1, 2, 13, 7, 9, 8). */
public class RowActionsTest extends DeliverTestCase {

    private View root;

    private ListView notTaken() throws Exception {
        root = child(openDeliverTab(), AlreadyInputFragment.class).getView();
        ListView lv = ptr(root).getRefreshableView();
        // The total tab's first page comes first: a late one would replace the not-taken rows.
        assertTrue(waitFor(() -> rows(lv) == 10));
        root.findViewById(R.id.ll_no_take).performClick();
        assertTrue(waitFor(() -> rows(lv) == 7));
        return lv;
    }

    /**
     * Reads a parcel's row from the stub server's store by id. Tests read the server's saved
     * changes from it, and some write their own setup into it.
     */
    private static JsonObject parcel(int id) {
        return AppDriver.server().store().row("parcels", "id", id);
    }

    /** Taps the row's phone, then an option of the popup. */
    private static void phoneOption(ListView lv, int i, int option) {
        row(lv, i).findViewById(R.id.tv_phone_number).performClick();
        popup(option).performClick();
    }

    /**
     * Joins the main and secondary dialog texts so one comparison checks the whole tip.
     */
    private static String tip() {
        return dialogText(R.id.tv_main_content) + dialogText(R.id.tv_secondary_content);
    }

    @Test
    public void resendIsFreeWhileTheQuotaLastsThenCostsPoints() throws Exception {
        JsonObject courier = server.courier(MOBILE);
        // Clearing the resends rows and setting 150 points fixes the starting state: three free
        // resends whose tips count down 2, 1, 0.
        server.store().rows("resends").clear();
        courier.addProperty("points", 150);
        ListView lv = notTaken();
        for (int left = 2; left >= 0; left--) {
            phoneOption(lv, 1, R.id.tv_again_code);
            // The loop counter is copied into expected because the lambda needs an effectively
            // final variable.
            int expected = left;
            assertTrue(waitFor(() -> dialog() != null && tip().equals("取件码已重新发送(本日还可免费重发" + expected + "条)")));
            dialog().findViewById(R.id.tv_confirm).performClick();
        }
        phoneOption(lv, 1, R.id.tv_again_code);
        // The fourth resend asks for 20 points with cancel offered, and confirming it takes the
        // points from 150 to 130.
        assertTrue(waitFor(() -> tip().equals("本日免费重发次数已用完，继续重发需扣除20积分(当前积分：150)")));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_cancel).getVisibility());
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "发送成功".equals(lastToast())));
        assertEquals(130, courier.get("points").getAsInt());

        // With 10 points, fewer than the 20 needed, the dialog hides cancel. Confirming leaves the
        // points at 10. The never-true runUntil condition means only the 500 ms limit ends the
        // wait before that check.
        courier.addProperty("points", 10);
        phoneOption(lv, 1, R.id.tv_again_code);
        assertTrue(waitFor(() -> tip().equals("本日免费重发次数已用完，继续重发需扣除20积分(当前积分：10)")));
        assertEquals(View.GONE, dialog().findViewById(R.id.tv_cancel).getVisibility());
        dialog().findViewById(R.id.tv_confirm).performClick();
        AppDriver.runUntil(() -> false, 500);
        assertEquals(10, courier.get("points").getAsInt());
    }

    @Test
    public void callTheStationOrCopyTheReceiver() throws Exception {
        ListView lv = notTaken();
        // Started activities are drained so that nextStarted returns the dial intent. Tapping row
        // 0's station and confirming dials 01065000001, while the copy-receiver option puts parcel
        // 15's phone on the clipboard and starts nothing.
        drainStarted();
        row(lv, 0).findViewById(R.id.tv_receiving_part).performClick();
        assertEquals("是否致电网点？", dialogText(R.id.title));
        dialog().findViewById(R.id.comfirm).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01065000001", dial.getDataString());

        phoneOption(lv, 0, R.id.tv_phone_receiver);
        assertNull(nextStarted());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13911110015", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void changeTheReceiversMobile() throws Exception {
        ListView lv = notTaken();
        // On row 3 (parcel 13), a seven-digit number is refused on the phone itself. An 11-digit
        // number is then saved to the row, its ExpressStatus item and the store, and a second
        // change is refused by the server.
        phoneOption(lv, 3, R.id.tv_modify_phone);
        EditText input = (EditText) dialog().findViewById(R.id.et_input);
        input.setText("1371111");
        dialog().findViewById(R.id.comfirm).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        input.setText("13722223333");
        dialog().findViewById(R.id.comfirm).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(dialogText(R.id.title))));
        dialog().findViewById(R.id.comfirm).performClick();
        assertEquals("13722223333", rowText(lv, 3, R.id.tv_phone_number));
        // getItem counts header views, so the item behind row 3 sits at the header count plus 3.
        assertTrue(((ExpressStatus) lv.getAdapter().getItem(lv.getHeaderViewsCount() + 3)).modifyMobile);
        assertEquals("13722223333", parcel(13).get("receiverMobile").getAsString());

        phoneOption(lv, 3, R.id.tv_modify_phone);
        ((EditText) dialog().findViewById(R.id.et_input)).setText("13722224444");
        dialog().findViewById(R.id.comfirm).performClick();
        assertTrue(waitFor(() -> dialog().isShowing() && "修改失败".equals(dialogText(R.id.title))));
        assertEquals("该快件不能再修改手机号", dialogText(R.id.content));
    }

    private static int star(ListView lv, int i) {
        // getCreatedFromResId tells which drawable resource the star was loaded from, so the test
        // can tell selected from unselected.
        return shadowOf(((ImageView) row(lv, i).findViewById(R.id.iv_collect_one)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteAndUnfavouriteFlipTheStar() throws Exception {
        ListView lv = notTaken();
        // Favouriting row 0 sets parcel 15's isCollection to 1, and unfavouriting sets it back to
        // 0, each time with its own toast.
        assertEquals(R.drawable.collect_star_unselected, star(lv, 0));
        row(lv, 0).findViewById(R.id.iv_collect_one).performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(lastToast())));
        assertEquals(R.drawable.collect_star_selected, star(lv, 0));
        assertEquals(1, parcel(15).get("isCollection").getAsInt());
        row(lv, 0).findViewById(R.id.iv_collect_one).performClick();
        assertTrue(waitFor(() -> "已取消收藏".equals(lastToast())));
        assertEquals(R.drawable.collect_star_unselected, star(lv, 0));
        assertEquals(0, parcel(15).get("isCollection").getAsInt());
    }

    @Test
    public void copyTheTrackingNumber() throws Exception {
        ListView lv = notTaken();
        // Tapping the number on row 2 copies parcel 2's tracking number and raises the copied
        // toast.
        row(lv, 2).findViewById(R.id.tv_number).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
    }

    private void askCertificate(ListView lv, int i) {
        // A long press on the row asks whether to issue a delivery certificate, and confirm sends
        // the request.
        row(lv, i).findViewById(R.id.ll_longclick).performLongClick();
        assertEquals("是否开具此快件的\n蓝店投递凭证？", dialogText(R.id.content));
        dialog().findViewById(R.id.comfirm).performClick();
    }

    @Test
    public void certificateIsSavedThenRefusedWithTheServersCodes() throws Exception {
        // With certs cleared, three requests for parcel 2 each open the certificate screen, and
        // the fourth is refused with the daily-limit message.
        server.store().rows("certs").clear();
        ListView lv = notTaken();
        askCertificate(lv, 2);
        ExpressCertificateActivity cert = (ExpressCertificateActivity) AppDriver.follow(5000);
        assertTrue(text(cert, R.id.tv_info).contains("单号SF1000000002，收件人电话13911110002"));
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The DCIM/Camera album may not exist yet, so its count starts at 0. Saving the screenshot
        // must add exactly one file.
        int before = album.exists() ? album.list().length : 0;
        cert.findViewById(R.id.right_tv).performClick();
        assertEquals("已将截屏保存至相册", dialogText(R.id.content));
        assertEquals(before + 1, album.list().length);
        dialog().findViewById(R.id.comfirm).performClick();
        assertTrue(cert.isFinishing());

        askCertificate(lv, 2);
        AppDriver.follow(5000);
        askCertificate(lv, 2);
        AppDriver.follow(5000);
        askCertificate(lv, 2);
        assertTrue(waitFor(() -> dialogText(R.id.content).startsWith("今天不能再开投递凭证啦")));

        // Giving parcel 7 (row 4) courierId 1002 makes the server answer that the waybill does not
        // exist. The finally block puts back 1001 even when the wait fails.
        parcel(7).addProperty("courierId", 1002);
        try {
            askCertificate(lv, 4);
            assertTrue(waitFor(() -> dialogText(R.id.content).startsWith("该运单号不存在")));
        } finally {
            parcel(7).addProperty("courierId", 1001);
        }
    }
}
