/*
 * Drives the entered-parcels screen of the deliver tab against the stub server. Each test opens
 * the tab, or a screen reached from it, acts on real views, and then waits through waitFor or
 * AppDriver until list rows, toasts, dialogs or the next started activity show the server's seed
 * data. A screen opened by a click is taken from AppDriver.follow, so the click that starts an
 * activity must come before the follow that receives it. The search helper serves three tests, and
 * turn feeds synthetic drags to the date wheels.
 */
package com.bravivan.express.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bravivan.express.R;
import com.bravivan.express.common.view.BannerView;
import com.bravivan.express.mvp.ui.activity.deliver.OutTimePickExpressActivity;
import com.bravivan.express.mvp.ui.activity.deliver.ScanActivity;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivity;
import com.bravivan.express.mvp.ui.fragment.deliver.AlreadyInputFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragment;
import com.bravivan.express.scan.BaseScanActivity;
import com.bravivan.express.scan.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stub.server.AppDriver;

/** The entered-parcels tab: tabs and paging, banners, search, scan, date filter, over-48-hour list. */
public class ParcelListTest extends DeliverTestCase {

    /**
     * Reads the count header inside the refreshable list; for sixteen parcels it reads "一 共16条
     * 下拉刷新 一".
     */
    private static String count(View root) {
        return ((android.widget.TextView) ptr(root).getRefreshableView().findViewById(R.id.tv_data_num)).getText().toString();
    }

    @Test
    public void tabsCountPageToTheLastAndRefresh() throws Exception {
        View root = child(openDeliverTab(), AlreadyInputFragment.class).getView();
        ListView lv = ptr(root).getRefreshableView();
        // The seed holds 16 parcels, but the first page shows only 10. Scrolling to the bottom
        // loads the remaining 6 and then raises the all-loaded toast, and a refresh goes back to a
        // single page of 10.
        assertTrue(waitFor(() -> rows(lv) == 10));
        assertEquals("一 共16条 下拉刷新 一", count(root));
        scrollToBottom(ptr(root));
        assertTrue(waitFor(() -> rows(lv) == 16));
        assertEquals("已加载所有数据", lastToast());
        ptr(root).refresh();
        assertTrue(waitFor(() -> rows(lv) == 10));

        // Each status tab reloads the same list: 7 parcels not taken, 7 taken and 2 in return. A
        // row in the return tab also shows its return code.
        root.findViewById(R.id.ll_no_take).performClick();
        assertTrue(waitFor(() -> count(root).equals("一 共7条 下拉刷新 一") && rows(lv) == 7));
        assertEquals("未领取", rowText(lv, 0, R.id.tv_status));
        root.findViewById(R.id.ll_has_take).performClick();
        // The count is 7 on both the not-taken and the taken tab, so the wait also checks the
        // first row's status to know the taken tab's data has arrived.
        assertTrue(waitFor(() -> count(root).equals("一 共7条 下拉刷新 一") && rowText(lv, 0, R.id.tv_status).equals("已领取")));
        root.findViewById(R.id.ll_return).performClick();
        assertTrue(waitFor(() -> rows(lv) == 2));
        assertEquals("退件中", rowText(lv, 0, R.id.tv_status));
        assertEquals("R8841", rowText(lv, 0, R.id.tv_return_code));
    }

    @Test
    public void bannersOfTheZoneTurn() throws Exception {
        View root = child(openDeliverTab(), AlreadyInputFragment.class).getView();
        ViewPager pager = (ViewPager) ((BannerView) root.findViewById(R.id.banner_view)).getChildAt(0);
        // With two banner pages, (first + 1) % 2 is always the other page: 0 gives 1 and 1 gives
        // 0. The pager must turn on its own within 5000 ms.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 2));
        int first = pager.getCurrentItem();
        assertTrue(AppDriver.runUntil(() -> pager.getCurrentItem() == (first + 1) % 2, 5000));
    }

    /**
     * Focusing the first search box brings up the second edit row. The helper types into that row,
     * checks that the button now reads as search and taps it, then returns the activity that the
     * click starts.
     */
    private SearchResultActivity search(String words) throws Exception {
        View root = child(openDeliverTab(), AlreadyInputFragment.class).getView();
        root.findViewById(R.id.editText).requestFocus();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_edit_second).getVisibility());
        ((EditText) root.findViewById(R.id.editText1)).setText(words);
        assertEquals("搜索", text(root, R.id.cancel_or_search));
        root.findViewById(R.id.cancel_or_search).performClick();
        return (SearchResultActivity) AppDriver.follow(5000);
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void searchByNumberOrPhone() throws Exception {
        // Searching by phone number finds parcel 3. It gives one row, is absent from the not-taken
        // tab and shows again under taken.
        SearchResultActivity result = search("13911110003");
        ListView lv = ptr(result.getWindow().getDecorView()).getRefreshableView();
        assertTrue(waitFor(() -> rows(lv) == 1));
        assertEquals("SF1000000003", rowText(lv, 0, R.id.tv_number));
        result.findViewById(R.id.ll_no_take).performClick();
        assertTrue(waitFor(() -> rows(lv) == 0));
        result.findViewById(R.id.ll_has_take).performClick();
        assertTrue(waitFor(() -> rows(lv) == 1));
        assertEquals("已领取", rowText(lv, 0, R.id.tv_status));
    }

    @Test
    public void parcelWithoutSendTypeShowsWithNoIcon() throws Exception {
        // Removing sendType from parcel 3 in the store before the search checks that its row still
        // renders, with no drawable in the send-type icon.
        server.store().row("parcels", "id", 3).remove("sendType");
        SearchResultActivity result = search("13911110003");
        ListView lv = ptr(result.getWindow().getDecorView()).getRefreshableView();
        assertTrue(waitFor(() -> rows(lv) == 1));
        result.findViewById(R.id.ll_has_take).performClick();
        assertTrue(waitFor(() -> rows(lv) == 1 && rowText(lv, 0, R.id.tv_status).equals("已领取")));
        assertNull(((ImageView) row(lv, 0).findViewById(R.id.send_type_iv)).getDrawable());
    }

    @Test
    public void searchWithoutMatchShowsItsDialogAndCloses() throws Exception {
        SearchResultActivity result = search("XX999");
        // A keyword that matches nothing brings up a dialog, and the dialog's confirm button
        // finishes the result screen.
        assertTrue(waitFor(() -> "未搜索到相关信息".equals(dialogText(R.id.title))));
        dialog().findViewById(R.id.comfirm).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void scannedBarcodeLeadsToTheSearch() throws Exception {
        View root = child(openDeliverTab(), AlreadyInputFragment.class).getView();
        root.findViewById(R.id.iv_scan).performClick();
        Activity scan = AppDriver.follow(5000);
        assertTrue(scan instanceof ScanActivity);
        // A landscape camera frame (Y plane) holding the code across the portrait screen.
        BitMatrix code = new Code128Writer().encode("SF1000000005", BarcodeFormat.CODE_128, 400, 120);
        // Width and height swap because frame pixel (x, y) takes the code's bit at column height -
        // 1 - y and row x. This turns the requested 400 × 120 code a quarter turn into a 120-wide,
        // 400-tall frame. A bar becomes 0 (dark) and a space becomes 255 (light); for example,
        // frame pixel (0, 0) reads code column 399, row 0.
        int width = code.getHeight();
        int height = code.getWidth();
        byte[] frame = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame[x + y * width] = (byte) (code.get(height - 1 - y, x) ? 0 : 255);
            }
        }
        // getDeclaredMethod with setAccessible reaches BaseScanActivity's decode whatever its
        // access level, so the built frame and its size are passed to the scan screen directly.
        Method decode = BaseScanActivity.class.getDeclaredMethod("decode", byte[].class, int.class, int.class);
        decode.setAccessible(true);
        decode.invoke(scan, frame, width, height);
        SearchResultActivity result = (SearchResultActivity) AppDriver.follow(5000);
        // The decoded text reaches the search screen as the keyWords extra, the scan screen
        // finishes, and the search for parcel 5 shows its station.
        assertEquals("SF1000000005", result.getIntent().getStringExtra("keyWords"));
        assertTrue(scan.isFinishing());
        ListView lv = ptr(result.getWindow().getDecorView()).getRefreshableView();
        assertTrue(waitFor(() -> rows(lv) == 1));
        assertEquals("幸福小区驿站", rowText(lv, 0, R.id.tv_receiving_part));
    }

    @Test
    public void flashButtonSwitchesTheTorch() throws Exception {
        View root = child(openDeliverTab(), AlreadyInputFragment.class).getView();
        root.findViewById(R.id.iv_scan).performClick();
        BaseScanActivity scan = (BaseScanActivity) AppDriver.follow(5000);
        // surfaceCreated is called with the preview's holder before the camera is read from
        // CameraManager. The shadow parameters are then given off and torch as supported modes,
        // and two taps on the flash button switch to torch and back to off.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.preview_view)).getHolder());
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        shadowOf(camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        scan.findViewById(R.id.iv_flash).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        scan.findViewById(R.id.iv_flash).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }

    /** Turns a date wheel by steps items (negative = earlier), as a drag does. */
    private static void turn(WheelView wheel, int steps) {
        // A wheel item is taken as twice an 18sp text size in pixels. The drag starts at y 500 and
        // moves up by steps items, so negative steps drag downward. For example, at a scaled
        // density of 1 an item is 36 px, and steps -1 ends the drag at y 536.
        float item = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 - steps * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 - steps * item, 0));
    }

    @Test
    public void dateRangeFilterRefusesAReversedRange() throws Exception {
        DeliverFragment deliver = openDeliverTab();
        // Earlier started activities are drained first, so the null from nextStarted proves the
        // refused range started nothing.
        drainStarted();
        deliver.getView().findViewById(R.id.btn_head_right_tv).performClick();
        // Turning the end wheel back one item puts the end before the start, and confirm refuses
        // that with a toast.
        turn((WheelView) popup(R.id.pickerview_time_to), -1);
        popup(R.id.tv_comfirm).performClick();
        assertEquals("开始的日期不能大于结束的日期", lastToast());
        assertNull(nextStarted());

        // Moving the start wheel back 60 items gives a valid range. The result screen receives
        // beginDate in the shape yyyy-MM-dd and shows a count header holding some number.
        turn((WheelView) popup(R.id.pickerview_time_from), -60);
        popup(R.id.tv_comfirm).performClick();
        SearchResultActivity result = (SearchResultActivity) AppDriver.follow(5000);
        assertTrue(result.getIntent().getStringExtra("beginDate").matches("\\d{4}-\\d\\d-\\d\\d"));
        ListView lv = ptr(result.getWindow().getDecorView()).getRefreshableView();
        // Received 60 days ago up to yesterday: everything but the last day's parcels.
        assertTrue(waitFor(() -> rows(lv) > 0));
        assertTrue(text(result.getWindow().getDecorView(), R.id.tv_data_num).matches("一 共\\d+条 下拉刷新 一"));
    }

    @Test
    public void parcelsOverFortyEightHours() throws Exception {
        DeliverFragment deliver = openDeliverTab();
        deliver.getView().findViewById(R.id.btn_head_right_tv).performClick();
        // The 48-hour option in the head popup opens its own screen, which lists three parcels
        // with SF1000000007 first and then reports that all data is loaded.
        popup(R.id.tv_timeout_48hour).performClick();
        OutTimePickExpressActivity out = (OutTimePickExpressActivity) AppDriver.follow(5000);
        ListView lv = ptr(out.getWindow().getDecorView()).getRefreshableView();
        assertTrue(waitFor(() -> rows(lv) == 3));
        assertEquals("SF1000000007", rowText(lv, 0, R.id.tv_number));
        assertEquals("已加载所有数据", lastToast());
    }
}
