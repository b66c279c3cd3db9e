/*
 * Checks the home screen after login: switching tabs, leaving with a second back press, the popup
 * ad, the daily points dialog and the first-use guides. Each test opens home through home(),
 * sometimes more than once, and reads the results from the shadows' shown dialogs, the latest
 * popup window and the next started activity. localHour changes the JVM's default time zone, so
 * the zone captured in the field is set back after every test.
 */
package com.bravivan.express.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.fragment.MessageFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragment;
import com.bravivan.express.mvp.ui.fragment.person.PersonFragment;
import com.bravivan.express.tip.DailyIntegralDialog;
import com.bravivan.express.tip.HomeAdPopupWindow;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

public class HomeTest extends HomeCase {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Returns the class of the first visible fragment, or null when none is visible.
     */
    static Class<?> shownTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    /** Makes the local hour of now the given one (the day boundary is 06:00 local). */
    private static void localHour(int hour) {
        // Picks a whole-hour GMT offset that makes the local hour equal hour. Java's % can be
        // negative, so adding 36 (24 plus 12) keeps the second % positive, and the final -12 puts
        // the offset in -12..11. For example, hour 9 at 20 UTC gives (-11 + 36) % 24 - 12 = -11,
        // so the zone is GMT-11:00, where the time is 9.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((hour - utcHour) % 24 + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:00", offset < 0 ? "-" : "+", Math.abs(offset))));
    }

    /**
     * Counts every dialog of the given type in ShadowDialog's shown list.
     */
    private static int shown(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(d) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tomsgOpensMessageTabAndTabsSwitch() throws Exception {
        HomeActivity home = home(true);
        assertEquals(MessageFragment.class, shownTab(home));
        click(home, R.id.tab_deliver);
        assertEquals(DeliverFragment.class, shownTab(home));
        click(home, R.id.tab_person);
        assertEquals(PersonFragment.class, shownTab(home));
        assertTrue(home.findViewById(R.id.tab_person).isSelected());
        assertFalse(home.findViewById(R.id.tab_deliver).isSelected());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        HomeActivity home = home(false);
        assertEquals(DeliverFragment.class, shownTab(home));
        // The first back press shows the exit toast and keeps the activity open, and the second
        // finishes it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", lastToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void popupAdShowsOncePerIdAndOpensItsPage() throws Exception {
        HomeActivity home = home(false);
        // The ad is the latest popup window. Tapping its image opens WebActivity with the ad's url
        // and closes the popup. Opening home again creates no new popup, so the latest popup is
        // still the same object.
        PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ad instanceof HomeAdPopupWindow);
        assertTrue(ad.isShowing());
        ad.getContentView().findViewById(R.id.ad_iv).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://sh.courier.example/html/activity/7.html", page.getStringExtra("url"));
        assertFalse(ad.isShowing());

        home(false);
        assertSame(ad, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void yesterdaysPointsOnceADayAfterSix() throws Exception {
        // At 05:00 local time no points dialog shows. At 09:00 one shows, with the total equal to
        // the server's courier points. A third opening still counts only one.
        localHour(5);
        home(false);
        assertEquals(0, shown(DailyIntegralDialog.class));

        localHour(9);
        home(false);
        assertEquals(1, shown(DailyIntegralDialog.class));
        Dialog points = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        TextView total = (TextView) points.findViewById(R.id.tv_now_integral);
        assertEquals(server.courier(MOBILE).get("points").getAsString(), total.getText().toString());
        assertEquals("当前积分", ((TextView) ((ViewGroup) total.getParent()).getChildAt(0)).getText().toString());
        home(false);
        assertEquals(1, shown(DailyIntegralDialog.class));
    }

    @Test
    public void guidesShowOnce() throws Exception {
        HomeActivity home = home(false);
        // The guide overlay shows on home and again on the person tab, and a click hides each one.
        // A second home shows neither.
        View guide = home.findViewById(R.id.help_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        home.findViewById(R.id.tab_person).performClick();
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();

        home = home(false);
        assertEquals(View.GONE, home.findViewById(R.id.help_view).getVisibility());
        home.findViewById(R.id.tab_person).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.help_view).getVisibility());
    }
}
