/*
 * Robolectric tests that drive the two-step point wizard in PointSetActivity. Step one picks the
 * branch point in LocationActivity and step two picks the service-range centre in
 * PointCenterActivity, each confirmed with right_tv, which hands the choice back to the wizard.
 * The wizard is reached from app launch for a logged-in courier, and from the registration form
 * where the result travels back as a PointSetEvent. A third test covers the location-permission
 * gate. The tests share the stub server's courier record and two system properties that set the
 * stubbed device location, and restore() resets both after every test.
 */
package com.bravivan.express.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.PointSetEvent;
import com.bravivan.express.mvp.ui.activity.login.CompleteRegiestActivity;
import com.bravivan.express.mvp.ui.activity.location.LocationActivity;
import com.bravivan.express.mvp.ui.activity.location.PointCenterActivity;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.AppDriver;

/** J1: the two-step point wizard, from the deliver tab and from registration. */
public class PointSetTest extends LocationTestCase {

    @After
    public void restore() {
        // Only the registration test sets these, but clearing them after every test keeps a
        // stubbed device fix from reaching later tests.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        // Removes the address the first test's finish step stores, so this courier starts the next
        // run without one and launch again lands in the wizard.
        server.courier("13800000003").remove("address");
        server.courier("13800000003").addProperty("points", 0);
    }

    @Test
    public void deliverTabForcesWizardAndServerStoresBoth() throws Exception {
        // This courier has no address (restore() removes it), and the test expects launch to force
        // the wizard.
        loginAs("13800000003", PASSWORD);
        AppDriver.launch();
        // The first follow discards an intermediate screen; the wizard is the second activity
        // started after launch.
        AppDriver.follow(15000);
        Activity set = AppDriver.follow(15000);
        assertEquals(PointSetActivity.class, set.getClass());
        // Back is swallowed in this flow: the wizard stays open, so the courier cannot skip
        // setting a point.
        set.onBackPressed();
        assertFalse(set.isFinishing());

        click(set, R.id.tvAction);
        Activity location = AppDriver.follow(3000);
        assertEquals(LocationActivity.class, location.getClass());
        // The drag moves the map centre to the branch coordinate; settle lets the picker react
        // before right_tv confirms and returns to the wizard.
        map(location).performDrag(new LatLng(39.9210, 116.4194));
        settle();
        click(location, R.id.right_tv);
        // The action label has moved on to step two and now asks for the delivery-range centre.
        assertEquals("请选择配送范围中心坐标", text(set, R.id.tvAction));

        click(set, R.id.tvAction);
        Activity center = AppDriver.follow(3000);
        assertEquals(PointCenterActivity.class, center.getClass());
        map(center).performDrag(new LatLng(39.9382, 116.4608));
        settle();
        click(center, R.id.right_tv);
        // The label now reports the centre as chosen, so both steps are filled in.
        assertEquals("已选择配送范围中心坐标", text(set, R.id.tvAction));

        set.findViewById(R.id.tvFinish).performClick();
        // Finishing waits on the server, so the test polls for up to five seconds instead of
        // checking at once.
        assertTrue(AppDriver.runUntil(set::isFinishing, 5000));
        assertEquals("100积分已存入账户", lastToast());
        JsonObject address = server.courier("13800000003").getAsJsonObject("address");
        // The first drag's latitude 39.9210 comes back as the string "39.921", and the service
        // latitude matches the second drag, so the two steps were not swapped.
        assertEquals("39.921", address.get("pointLatitude").getAsString());
        assertEquals("39.9382", address.get("serviceLatitude").getAsString());
    }

    @Test
    public void registrationWizardStepsAndHandsThePointBack() throws Exception {
        // With no map drag, the picker returns this stubbed device fix. The assertions at the end
        // check for exactly these values.
        System.setProperty("stub.location.lat", "39.9209");
        System.setProperty("stub.location.lng", "116.417");
        // Starts the registration form directly with only a mobile extra, so no login is needed.
        Activity register = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(),
                CompleteRegiestActivity.class).putExtra("mobile", "13800000009"));
        click(register, R.id.tvSetPoint);
        Activity set = AppDriver.follow(3000);
        // Entered from registration, the wizard shows a back button.
        assertEquals(View.VISIBLE, set.findViewById(R.id.back_tv).getVisibility());

        click(set, R.id.tvNext);
        // Next is refused until a branch point is picked, and a toast asks for it.
        assertEquals("请选择您分部地址坐标", lastToast());
        click(set, R.id.tvAction);
        Activity location = AppDriver.follow(3000);
        settle();
        click(location, R.id.right_tv);   // no pick: the device fix comes back
        // Confirming a pick moves the wizard to step two, whose controls sit in llOperationTwo.
        assertEquals(View.VISIBLE, set.findViewById(R.id.llOperationTwo).getVisibility());
        click(set, R.id.tvFinish);
        // Finish is refused while the centre is still unset.
        assertEquals("请选择配送范围中心坐标", lastToast());
        // tvLast returns to step one and keeps its earlier pick: the label reports it as chosen
        // and Next shows again.
        click(set, R.id.tvLast);
        assertEquals("已选择分部地址坐标", text(set, R.id.tvAction));
        assertEquals(View.VISIBLE, set.findViewById(R.id.tvNext).getVisibility());
        click(set, R.id.tvNext);
        assertEquals("请选择配送范围中心坐标", text(set, R.id.tvAction));

        click(set, R.id.tvAction);
        Activity center = AppDriver.follow(3000);
        settle();
        click(center, R.id.right_tv);
        click(set, R.id.tvFinish);
        // In this flow Finish closes the wizard right away, without the server round trip the
        // first test polls for.
        assertTrue(set.isFinishing());

        click(register, R.id.tvSetPoint);
        // Opening the wizard again passes the earlier result back in as the point_event extra.
        // This shows the form kept the event the wizard produced.
        PointSetEvent event = shadowOf(register).getNextStartedActivity().getParcelableExtra("point_event");
        // Both maps were left undragged, so the point latitude and the service longitude both
        // equal the stubbed fix.
        assertEquals(39.9209, event.pointLatitude, 1e-9);
        assertEquals(116.417, event.serviceLongitude, 1e-9);
        assertEquals("", event.pointAddress);
    }

    @Test
    public void withoutLocationPermissionTheWizardSendsToSettings() {
        // Both fine and coarse location are denied before the activity is created, so the first
        // permission check already fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<PointSetActivity> controller = Robolectric.buildActivity(PointSetActivity.class,
                new Intent().putExtra("from_where", 1)).setup();
        PointSetActivity set = controller.get();
        // Without permission the pick button is disabled and the user is sent to the system
        // settings instead.
        assertFalse(set.findViewById(R.id.tvAction).isEnabled());
        set.findViewById(R.id.tvGoSetting).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(set).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Cycling the same instance through stop and resume makes it check permission again. The
        // grant then enables the button without recreating the activity.
        controller.pause().stop().restart().start().resume();
        assertTrue(set.findViewById(R.id.tvAction).isEnabled());
    }
}
