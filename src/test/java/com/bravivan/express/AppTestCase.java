package com.bravivan.express;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravivan.express.app.App;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.common.utils.ActivityStack;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.RetrofitClient;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.account.AccountModelMembersInjector;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.model.request.ApiSigner;

import butterknife.internal.DebouncingOnClickListener;

import dagger.internal.MembersInjectors;

import java.lang.reflect.Field;
import java.util.Map;

import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

import stub.server.AppDriver;
import stub.server.CourierServer;

/**
 * Base of the app's tests: the stand-in courier server runs in-process and the app points at it;
 * each test starts logged out, on a fresh bus (the screens of earlier tests still listen on the old
 * one), with ButterKnife's clicks enabled (a click re-enables them on a looper that may be gone) and
 * with FileProvider's roots read anew (it keeps those of the first test's storage folders) and with an
 * empty activity stack (it would still hold the screens of earlier tests). The server's
 * data starts from its seed. A test ends once the app's requests are answered, so that none reaches
 * the next one (a late 700 there would log it out).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** A courier of the seed, with its password. */
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected CourierServer server;
    /** The seed courier's live server row. */
    protected JsonObject courier;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.server();
        AppConstants.currentUser = null;
        Field bus = BusProvider.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ReflectionHelpers.setStaticField(ActivityStack.class, "instance", null);
        server.store().reset();
        courier = server.courier(MOBILE);
    }

    @After
    public void settleRequests() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (running() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /** Lets the fix, geocoder and server answers arrive: runs until no request has been in flight for a while. */
    protected static void settle() {
        int[] quiet = {0};
        AppDriver.runUntil(() -> (quiet[0] = running() == 0 ? quiet[0] + 1 : 0) >= 8, 15000);
    }

    private static int running() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(RetrofitClient.class, "retrofit");
        return retrofit == null ? 0 : ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
    }

    /** Logs in through the app's own model and saves the user, as LoginPresenter does. */
    protected UserBean loginAs(String mobile, String password) {
        CourierApiModel model = new CourierApiModel();
        AccountModelMembersInjector.create(MembersInjectors.<ApiSigner>noOp(),
                () -> App.getInstance().getComponent().getApiService()).injectMembers(model);
        UserBean user = model
                .loginByPassword(mobile, password, CacheManager.getVersionCode(RuntimeEnvironment.getApplication()))
                .toBlocking().first();
        AppConstants.currentUser = user;
        UserBean.saveUserBean(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Taps the view and runs what the tap posted. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Data rows of the list (headers and footers left out). */
    protected static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** What the list does when a user's scroll comes to rest on its last row. */
    protected static void scrollToBottom(PullToRefreshListView ptr) {
        ListView lv = ptr.getRefreshableView();
        int n = lv.getAdapter().getCount();
        ptr.onScroll(lv, 0, n, n);
        ptr.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    protected static String lastToast() {
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        return toast == null ? null : toast.toString();
    }
}
