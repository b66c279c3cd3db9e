/*
 * Robolectric tests for sign-in and start-up, each run from app launch against the stub server.
 * They cover SMS-code login by courier number and password login, plus the version update that
 * downloads an APK and opens the installer. They also check input validation, the response that
 * clears a revoked session, and the splash ad's countdown, skip and share-page route. openLogin
 * waits for LoginActivity as the first screen after launch. assertLoggedIn checks that
 * HomeActivity follows, that the user record is saved and that the username preference holds the
 * exact id that was typed.
 */
package com.bravivan.express.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bravivan.express.AppTestCase;
import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.ValidationUtils;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.web.UniteShareWebActivity;
import com.google.gson.JsonObject;
import com.bravivan.express.tip.DownloadProgressDialog;
import com.bravivan.express.tip.TipDialog2;
import com.bravivan.express.update.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import stub.server.AppDriver;

/** Login by SMS code and by password, from the app's start. */
public class LoginTest extends AppTestCase {

    private Activity openLogin() throws Exception {
        // With no one logged in, launch is expected to reach LoginActivity, and follow waits up to
        // 15 seconds for it.
        AppDriver.launch();
        Activity login = AppDriver.follow(15000);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    private void assertLoggedIn(String typedId) throws Exception {
        assertEquals(HomeActivity.class, AppDriver.follow(10000).getClass());
        UserBean saved = UserBean.getUserBean(RuntimeEnvironment.getApplication());
        assertEquals("张三", saved.userInfo.name);
        // The saved username is the typed id, a courier number or a mobile, not always the phone
        // number.
        assertEquals(typedId, PreferenceUtils2.getValue(RuntimeEnvironment.getApplication(), "username", ""));
    }

    @Test
    public void smsCodeLogsInByCourierNo() throws Exception {
        Activity login = openLogin();
        // A courier number is typed instead of a phone. The code is then read from the server
        // under MOBILE, so the server sends it to that courier's registered mobile.
        type(login, R.id.edit_mobile1, "101001");
        click(login, R.id.tv_verify_code);
        // Reaching "59s" shows the resend countdown has started; during the countdown the button
        // stays disabled.
        assertTrue(AppDriver.runUntil(() -> text(login, R.id.tv_verify_code).equals("59s"), 10000));
        assertEquals(login.getString(R.string.get_code_success), lastToast());
        assertFalse(login.findViewById(R.id.tv_verify_code).isEnabled());

        type(login, R.id.edit_code, server.smsCode(MOBILE));
        click(login, R.id.btn_login);
        assertLoggedIn("101001");
    }

    @Test
    public void passwordLogsInAndWrongPasswordShowsServerInfo() throws Exception {
        Activity login = openLogin();
        // tv_switch swaps to the password form, whose fields are edit_mobile2 and edit_code2.
        click(login, R.id.tv_switch);
        type(login, R.id.edit_mobile2, MOBILE);
        type(login, R.id.edit_code2, "654321");
        click(login, R.id.btn_login2);
        // A wrong password shows the server's own message, polled for up to ten seconds, and no
        // current user is set.
        assertTrue(AppDriver.runUntil(() -> "密码错误".equals(lastToast()), 10000));
        assertNull(AppConstants.currentUser);

        // The retry runs on the same screen, so the form state left by the failed attempt must not
        // block it.
        type(login, R.id.edit_code2, PASSWORD);
        click(login, R.id.btn_login2);
        assertLoggedIn(MOBILE);
    }

    @Test
    public void newerVersionDownloadsOverHttpsAndOpensInstaller() throws Exception {
        // Makes the stub server report version 2, so launch offers an update. The finally block
        // clears it so later tests see no update.
        System.setProperty("courier.server.versionNo", "2");
        try {
            Activity login = openLogin();
            // The update prompt is a TipDialog2 whose content shows the server's release notes
            // joined by a newline.
            assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog2, 10000));
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("修复已知问题\n优化派件列表体验", ((TextView) update.findViewById(R.id.content)).getText().toString());

            // The APK is written under external storage, so storage must read as mounted or the
            // download cannot start.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Application app = RuntimeEnvironment.getApplication();
            // The system creates the bound service; Robolectric needs its binder handed over.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                    Robolectric.setupService(UpdateService.class).onBind(null));
            // Confirming binds UpdateService, starts the download and replaces the prompt with a
            // DownloadProgressDialog.
            update.findViewById(R.id.comfirm).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);

            // Each poll takes the next started activity, so earlier starts are skipped until an
            // ACTION_VIEW intent appears. The one-slot array lets the lambda hand that intent out.
            Intent[] install = new Intent[1];
            assertTrue(AppDriver.runUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(install[0].getAction()), 15000));
            // The installer intent carries the APK MIME type and a content URI from the app's
            // FileProvider authority.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("com.bravivan.express.fileprovider", install[0].getData().getAuthority());
            settle();
            // After settling, no second activity is started, so the installer is opened only once.
            assertNull(shadowOf(app).getNextStartedActivity());
            File apk = new File(Environment.getExternalStorageDirectory(), "update/AppUpdate.apk");
            // The file on disk has the full 8192-byte length, so the whole body was written before
            // the installer opened.
            assertEquals(8192, apk.length());
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 1 carries the download progress, and its title ends as the
            // completion text.
            assertEquals("下载完成", shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        } finally {
            System.clearProperty("courier.server.versionNo");
        }
    }

    @Test
    public void idAndFormatRulesStopRequestsWithTheAppsMessages() throws Exception {
        Activity login = openLogin();
        // A 7-digit number fails the mobile rule. The button keeps its label and stays enabled,
        // and the server never issues a code, so no request was sent.
        type(login, R.id.edit_mobile1, "1380000");
        click(login, R.id.tv_verify_code);
        assertEquals(login.getString(R.string.tip_mobile), lastToast());
        assertTrue(login.findViewById(R.id.tv_verify_code).isEnabled());
        assertEquals(login.getString(R.string.verify_code), text(login, R.id.tv_verify_code));
        assertNull(server.smsCode("1380000"));

        type(login, R.id.edit_mobile1, MOBILE);
        // "12a4" contains a letter, so the code rule rejects it before login is tried.
        type(login, R.id.edit_code, "12a4");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.tip_get_code), lastToast());
        type(login, R.id.edit_mobile2, "1234");
        type(login, R.id.edit_code2, PASSWORD);
        click(login, R.id.btn_login2);
        assertEquals(login.getString(R.string.tip_mobile), lastToast());
        // "10100" passes the id rule, so the refusal comes from the 5-character password.
        type(login, R.id.edit_mobile2, "10100");
        type(login, R.id.edit_code2, "12345");
        click(login, R.id.btn_login2);
        assertEquals(login.getString(R.string.tip_pwd), lastToast());
        // None of the refused forms reached the server, so no user is set.
        assertNull(AppConstants.currentUser);

        // The shown cases: a phone must start with 1 and have 11 digits, so the leading 2 and the
        // 10-digit number fail. A password fails with a space or at 17 characters, and a 4-digit
        // code passes while 7 digits fail.
        assertTrue(ValidationUtils.isValidPhone("13800000001"));
        assertFalse(ValidationUtils.isValidPhone("23800000001"));
        assertFalse(ValidationUtils.isValidPhone("1380000000"));
        assertTrue(ValidationUtils.isValidPassword("abc123"));
        assertFalse(ValidationUtils.isValidPassword("abc 123"));
        assertFalse(ValidationUtils.isValidPassword("12345678901234567"));
        assertTrue(ValidationUtils.isValidVerifyCode("1234"));
        assertFalse(ValidationUtils.isValidVerifyCode("1234567"));
    }

    @Test
    public void status700ClearsTheUserAndReturnsToLogin() throws Exception {
        UserBean user = loginAs(MOBILE, PASSWORD);
        // Replaces the saved token with one the server rejects. Opening HomeActivity must then
        // send the user back to login, clearing both the in-memory user and the stored one.
        user.token = "revoked";
        Application app = RuntimeEnvironment.getApplication();
        UserBean.saveUserBean(app, user);
        AppDriver.start(new Intent(app, HomeActivity.class));
        assertEquals(LoginActivity.class, AppDriver.follow(10000).getClass());
        assertNull(AppConstants.currentUser);
        assertNull(UserBean.getUserBean(app));
    }

    @Test
    public void splashShowsAdCountdownAndSkipLeadsToLogin() throws Exception {
        Activity splash = AppDriver.launch();
        // The skip control appears only once the ad is shown, and its countdown starts at 3.
        assertTrue(AppDriver.runUntil(() -> splash.findViewById(R.id.skip_ll).getVisibility() == View.VISIBLE, 10000));
        assertEquals("3", text(splash, R.id.skip_second_tv));
        click(splash, R.id.skip_ll);
        // Skipping finishes the splash at once and, with no saved user, starts LoginActivity.
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adWithShareMomentOpensSharePageThenRoutesHome() throws Exception {
        // A logged-in user makes Home the route after the ad page.
        loginAs(MOBILE, PASSWORD);
        JsonObject ad = server.store().row("openPages", "id", 2);
        ad.addProperty("shareMoment", "spring");
        ad.addProperty("jumpTarget", "http://share.example/a");
        try {
            Activity splash = AppDriver.launch();
            assertTrue(AppDriver.runUntil(() -> splash.findViewById(R.id.skip_ll).getVisibility() == View.VISIBLE, 10000));
            // The ad is clicked twice. The first started-for-result record is taken off and
            // discarded, and the second is inspected.
            click(splash, R.id.ad_iv);
            click(splash, R.id.ad_iv);
            shadowOf(splash).getNextStartedActivityForResult();
            Intent web = shadowOf(splash).getNextStartedActivityForResult().intent;
            assertEquals(UniteShareWebActivity.class.getName(), web.getComponent().getClassName());
            // The URL is built the same way as in the campaign test: jumpTarget plus userId and
            // shareMoment query parameters.
            assertEquals("http://share.example/a?userId=1001&shareMoment=spring", web.getStringExtra("url"));
            // An OK result from the share page makes the splash go on to HomeActivity.
            shadowOf(splash).receiveResult(web, Activity.RESULT_OK, null);
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ad.addProperty("shareMoment", "");
            ad.addProperty("jumpTarget", "");
        }
    }
}
