package com.bravivan.express.home;

import android.content.Intent;

import com.bravivan.express.AppTestCase;
import com.bravivan.express.mvp.ui.activity.HomeActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stub.server.AppDriver;

/**
 * Logged in as the seed courier.
 */
public abstract class HomeCase extends AppTestCase {

    @Before
    public void login() throws Exception {
        loginAs(MOBILE, PASSWORD);
    }

    /** Home as Login opens it, once its start requests (ad, points) are answered. */
    static HomeActivity home(boolean toMsg) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tomsg", toMsg);
        HomeActivity home = (HomeActivity) AppDriver.start(intent);
        AppDriver.runUntil(() -> false, 1500);
        return home;
    }
}
