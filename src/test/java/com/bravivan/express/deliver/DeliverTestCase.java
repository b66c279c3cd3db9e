package com.bravivan.express.deliver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.AppTestCase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragment;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.AppDriver;

/** Home's deliver tab, logged in as the seed courier, and the list and dialog helpers its tests share. */
abstract class DeliverTestCase extends AppTestCase {

    protected DeliverFragment openDeliverTab() throws Exception {
        loginAs(MOBILE, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = (HomeActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Home's own dialogs (points, ads, update) come up before the test's.
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeliverFragment) {
                return (DeliverFragment) f;
            }
        }
        throw new AssertionError("no deliver tab");
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(DeliverFragment deliver, Class<T> type) {
        for (Fragment f : deliver.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static boolean waitFor(BooleanSupplier condition) {
        return AppDriver.runUntil(condition, 10000);
    }

    protected static PullToRefreshListView ptr(View root) {
        return (PullToRefreshListView) root.findViewById(com.bravivan.express.R.id.ptr_lv);
    }

    /** Row i as the adapter binds it, with its listeners. */
    protected static View row(ListView lv, int i) {
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    protected static String rowText(ListView lv, int i, int id) {
        return ((TextView) row(lv, i).findViewById(id)).getText().toString();
    }

    /** The dialog on top, or null. */
    protected static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A text of the dialog on top; "" when there is none. */
    protected static String dialogText(int id) {
        View view = dialog() == null ? null : dialog().findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    protected static View popup(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView().findViewById(id);
    }

    /** Forgets the activities asked for so far (such as Home's permission request). */
    protected static void drainStarted() {
        while (nextStarted() != null) {
        }
    }

    /** Waits for the app to ask for an activity of that type; null if it does not in time. */
    protected static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
