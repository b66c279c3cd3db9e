/*
 * Robolectric tests for the app's web screens. WebActivity is checked for the agreement link and
 * the home ad, and UniteShareWebActivity is opened from the splash ad to test its "ld" JavaScript
 * interface and file chooser. The tests also cover the chooser's ConfirmDialog and the invite-link
 * share popup, including a simulated WeChat reply. Before each test, login() resets
 * WeiChatShareUtils.instance and signs in. js() calls the bridge by reflection, the way page
 * script would. The campaign test edits a stub-server open-page row and puts its fields back in a
 * finally block, so other tests see the defaults.
 */
package com.bravivan.express.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.WeiChatShareUtils;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteFriendsActivity;
import com.bravivan.express.mvp.ui.activity.person.SettingActivity;
import com.bravivan.express.mvp.ui.activity.web.UniteShareWebActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.tip.ConfirmDialog;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;

import stub.server.AppDriver;

/** J9-J11: web pages, the campaign page's JS bridge and file input, sharing the invite link. */
public class WebShareTest extends LocationTestCase {

    @Before
    public void login() {
        // Resets this static field so no object from an earlier test carries over into this one.
        WeiChatShareUtils.instance = null;
        loginAs(MOBILE, PASSWORD);
    }

    /**
     * Starts the activity and settles before returning, so callers see the screen after its
     * startup work has run.
     */
    private static Activity start(Class<? extends Activity> type) throws Exception {
        Activity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), type));
        settle();
        return activity;
    }

    @Test
    public void webPageShowsTitleProgressAndGoesBackThroughHistory() throws Exception {
        // The agreement link in settings opens the generic WebActivity with that page's title.
        click(start(SettingActivity.class), R.id.xieyi_tv);
        Activity web = AppDriver.follow(3000);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("服务协议", text(web, R.id.title_tv));
        WebView view = web.findViewById(R.id.webview);
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("courier_agreement.html"));
        // The newest dialog is the loading indicator, and a progress report of 100 must dismiss
        // it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertFalse(loading.isShowing());

        // With two history entries, the first back press goes back one page and the activity
        // stays. The second finds no earlier page and finishes.
        shadowOf(view).pushEntryToHistory("http://a.example/1");
        shadowOf(view).pushEntryToHistory("http://a.example/2");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void homeAdOpensItsPage() throws Exception {
        start(HomeActivity.class);
        // Home shows its ad as a PopupWindow. Clicking the image opens the ad's page and dismisses
        // the popup.
        PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ad.getContentView().findViewById(R.id.ad_iv).performClick();
        Activity web = AppDriver.follow(3000);
        assertEquals(WebActivity.class, web.getClass());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("html/activity/7.html"));
        assertFalse(ad.isShowing());
    }

    @Test
    public void campaignPageBridgeAndFileInput() throws Exception {
        // The second open-page row is the splash ad. A non-empty shareMoment and jumpTarget make
        // clicking it open the share-capable page.
        JsonObject page = server.store().rows("openPages").get(1);
        page.addProperty("shareMoment", "m1");
        page.addProperty("jumpTarget", "http://act.example/spring.html");
        try {
            Activity splash = AppDriver.launch();
            settle();
            splash.findViewById(R.id.ad_iv).performClick();
            Activity campaign = AppDriver.follow(3000);
            assertEquals(UniteShareWebActivity.class, campaign.getClass());
            WebView view = campaign.findViewById(R.id.webview);
            // The loaded URL is jumpTarget followed by the logged-in userId and the shareMoment
            // value as query parameters.
            assertEquals("http://act.example/spring.html?userId=1001&shareMoment=m1", shadowOf(view).getLastLoadedUrl());

            Object bridge = shadowOf(view).getJavascriptInterface("ld");
            // Share type 4 only copies the link, which is checked through the clipboard and the
            // success toast.
            js(bridge, "share", "{\"type\":4,\"link\":\"http://act.example/s\"}");
            assertEquals("复制成功", lastToast());
            ClipboardManager clip = (ClipboardManager) campaign.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("http://act.example/s", clip.getPrimaryClip().getItemAt(0).getText().toString());
            // Share type 1 needs the WeChat client, which is not installed under Robolectric, so
            // only the not-installed toast appears.
            js(bridge, "share", "{\"type\":1,\"link\":\"http://act.example/s\",\"imgUrl\":\"http://act.example/i.png\"}");
            assertEquals("您还未安装微信客户端", lastToast());

            // A one-slot array holds what the callback receives, because the lambda can only
            // capture an effectively final variable.
            Uri[][] chosen = new Uri[1][];
            ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
            shadowOf(view).getWebChromeClient().onShowFileChooser(view, callback, null);
            // The left button of the source dialog picks from the gallery with ACTION_PICK. The
            // returned data URI is forwarded unchanged to the page's callback.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
            Intent pick = shadowOf(campaign).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            File photo = File.createTempFile("photo", ".jpg");
            shadowOf(campaign).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            assertEquals(Uri.fromFile(photo), chosen[0][0]);

            shadowOf(view).getWebChromeClient().onShowFileChooser(view, callback, null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            // The camera option first checks external storage and refuses with a toast while none
            // is mounted.
            assertEquals("请确认已经插入SD卡", lastToast());
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            Intent camera = shadowOf(campaign).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            shadowOf(campaign).receiveResult(camera, Activity.RESULT_CANCELED, null);
            // A cancelled capture delivers null to the callback, which overwrites the earlier
            // gallery result.
            assertNull(chosen[0]);

            // backToPrevious takes no argument, so js() resolves the no-arg method, and the call
            // closes the page.
            js(bridge, "backToPrevious");
            assertTrue(campaign.isFinishing());
        } finally {
            // Restoring the fields in finally keeps the splash ad plain for other tests, even when
            // an assertion above fails.
            page.addProperty("shareMoment", "");
            page.addProperty("jumpTarget", "");
        }
    }

    @Test
    public void chooserDialogShowsTheTextsItIsGiven() throws Exception {
        ConfirmDialog dialog = new ConfirmDialog(Robolectric.buildActivity(Activity.class).setup().get(), "上传头像", "请选择图片来源", false);
        // Only the left label is replaced; the right button keeps its layout text, which shows as
        // the last of the four visible texts.
        dialog.setLeftText("相册");
        dialog.show();
        assertEquals("上传头像\n请选择图片来源\n相册\n拍照", AppDriver.visibleTexts(dialog.getWindow().getDecorView()));
    }

    /** What the page's script does: ld.method(json). */
    private static void js(Object bridge, String method, String... json) throws Exception {
        // Uses a no-arg signature when no JSON is given and a single String otherwise.
        // setAccessible lets invoke work even when the bridge class itself is not public.
        Method call = bridge.getClass().getMethod(method, json.length == 0 ? new Class[0] : new Class[]{String.class});
        call.setAccessible(true);
        // Casting to Object[] spreads the varargs array as the arguments; an empty array matches
        // the no-arg method.
        call.invoke(bridge, (Object[]) json);
        settle();
    }

    @Test
    public void inviteLinkShareAndWeChatResult() throws Exception {
        Activity invite = start(InviteFriendsActivity.class);
        click(invite, R.id.tv_invite);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Without WeChat installed, sharing to a friend only shows the not-installed toast, yet
        // the popup still closes.
        popup.getContentView().findViewById(R.id.share_friend_tv).performClick();
        assertEquals("您还未安装微信客户端", lastToast());
        assertFalse(popup.isShowing());

        // errCode 0 marks the share as successful. The response is written into a bundle carrying
        // the token key the SDK checks, then sent to this app's package.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();   // what WeChat sends back after a share
        resp.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = invite.getPackageName();
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        MMessageActV2.send(invite, args);
        // The entry activity started by the SDK message handles the response and finishes itself
        // straight away.
        Activity entry = AppDriver.follow(3000);
        assertTrue(entry.isFinishing());
        settle();
        Dialog tip = ShadowDialog.getLatestDialog();
        // After settling, the invite screen shows a tip dialog whose text begins with the
        // share-success message.
        assertTrue(((TextView) tip.findViewById(R.id.tv_main_content)).getText().toString().startsWith("分享成功"));
    }
}
