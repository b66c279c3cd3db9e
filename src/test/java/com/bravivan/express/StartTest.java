/*
 * Starts the app at its splash screen against the in-process courier server and checks where
 * start-up ends: login with no saved user, home with a saved valid token, and login when the saved
 * token was never issued.
 */
package com.bravivan.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.AppDriver;

public class StartTest extends AppTestCase {

    /**
     * Follows the screens the splash starts, waiting up to 15000 ms.
     */
    private Activity startAndFollow() throws Exception {
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        return AppDriver.follow(15000);
    }

    @Test
    public void cleanStateLeadsToLogin() throws Exception {
        assertEquals(LoginActivity.class, startAndFollow().getClass());
    }

    @Test
    public void savedUserWithValidTokenLeadsToHome() throws Exception {
        loginAs(MOBILE, PASSWORD);
        assertEquals(HomeActivity.class, startAndFollow().getClass());
    }

    @Test
    public void tokenTheServerRefusesLeadsToLogin() throws Exception {
        UserBean user = loginAs(MOBILE, PASSWORD);
        // Only the token differs from a real login, so the server's refusal alone must send the
        // app back.
        user.token = "not-issued";
        UserBean.saveUserBean(RuntimeEnvironment.getApplication(), user);
        assertEquals(LoginActivity.class, startAndFollow().getClass());
    }
}
