/*
 * Supplies the shared steps of the person-screen tests. These are logging in before each test,
 * starting a screen with string extras, waiting for a text, toast, dialog or popup, and tapping
 * views by their text. Waits poll through AppDriver.runUntil for up to 8000 ms and fail through
 * assertTrue with the awaited text as the message.
 */
package com.bravivan.express.person;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stub.server.AppDriver;

/** Logged in as the seed courier. */
abstract class PersonTestCase extends AppTestCase {

    @Before
    public void login() {
        loginAs(MOBILE, PASSWORD);
    }

    static Activity open(Class<? extends Activity> type, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as key, value pairs; for example ("dataString", "3") puts a single extra.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppDriver.start(intent);
    }

    static void waitFor(Activity activity, String text) {
        assertTrue(text, AppDriver.runUntil(() -> AppDriver.visibleTexts(activity).contains(text), 8000));
    }

    static void waitToast(String text) {
        assertTrue(text + " toast, was " + lastToast(), AppDriver.runUntil(() -> text.equals(lastToast()), 8000));
    }

    static Dialog waitDialog(String text) {
        assertTrue(text + " dialog", AppDriver.runUntil(() -> dialogText().contains(text), 8000));
        // Returns the latest dialog, the same one dialogText just read.
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that is absent or hidden reads as empty text, so waits keep polling.
        return d == null || !d.isShowing() ? "" : AppDriver.visibleTexts(d.getWindow().getDecorView());
    }

    static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that has been dismissed counts as none, so one left over from an earlier step
        // does not satisfy a wait.
        return p != null && p.isShowing() ? p : null;
    }

    static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** Waits for a popup, lays out its content and taps the view showing the text. */
    static void tapInPopup(String text) {
        assertTrue(AppDriver.runUntil(() -> popup() != null, 8000));
        View root = popup().getContentView();
        // Measures the content at an exact width of 1080 and a height of at most 1920, then lays
        // it out at its measured size before searching.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        tap(root, text);
    }

    /** Taps the first view under root that shows the text. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the text, which fails the test.
        found.get(0).performClick();
    }

    static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns the class name of the next started screen, its action when it has no component,
        // or null when none was started. Each call consumes one intent.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }
}
