/*
 * Hosts the main tabbed screen. Three tab views each own a fragment, and tab clicks swap the
 * visible fragment through switchFragment, with a sparse array mapping view ids to tabs.
 * handleIntent injects the event bus and presenter, builds the fragments and opens the message tab
 * when the intent asks for it. It then starts the version check, popup ad, help guide, daily
 * points check and permission request. Presenter results come back through the TextPairView
 * callbacks. Bus events about new or read messages refresh the unread badge from the local
 * database.
 */
package com.bravivan.express.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.common.view.ShowOnceNavigateView;
import com.bravivan.express.common.view.TabView;
import com.bravivan.express.data.MsgReadEvent;
import com.bravivan.express.data.NewMsgEvent;
import com.bravivan.express.data.ReportEntry;
import com.bravivan.express.db.DBHelper;
import com.bravivan.express.db.dao.MsgDao;
import com.bravivan.express.mvp.core.MainPresenter;
import com.bravivan.express.mvp.ui.fragment.BaseFragment;
import com.bravivan.express.mvp.ui.fragment.MessageFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragment;
import com.bravivan.express.mvp.ui.fragment.person.PersonFragment;
import com.bravivan.express.mvp.ui.view.TextPairView;
import com.bravivan.express.receiver.NotifyReceiver;
import com.bravivan.express.tip.DailyIntegralDialog;
import com.bravivan.express.tip.DownloadProgressDialog;
import com.bravivan.express.tip.HomeAdPopupWindow;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener, TextPairView {
    @BindView(R.id.tab_deliver)
    TabView tabDeliver;
    @BindView(R.id.tab_message)
    TabView tabMessage;
    @BindView(R.id.new_message_view)
    TextView newMessageView;
    @BindView(R.id.tab_person)
    TabView tabPerson;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    /**
     * Created in handleIntent; messageFragment is cast to MessageFragment when new messages
     * arrive.
     */
    BaseFragment deliverFragment, messageFragment, personFragment;


    @Inject
    Bus bus;
    @Inject
    MainPresenter presenter;

    /**
     * Maps each tab's view id to its TabView, so the click handlers can find the tab and its
     * fragment from v.getId().
     */
    private SparseArray<TabView> tabViews;
    /**
     * Holds the view id of the selected tab; it is 0 until handleIntent sets it to the deliver
     * tab.
     */
    private int currentTabId = 0;
    private TipDialog2 updateDialog;
    NotifyReceiver notifyReceiver;

    /**
     * Registered in onCreate for the notify broadcast action and unregistered in onDestroy; an
     * existing receiver object is reused.
     */
    private void registerNotifyReceiver() {
        if (notifyReceiver == null) {
            notifyReceiver = new NotifyReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bravivan.express.notify");
        registerReceiver(notifyReceiver, filter);
    }

    private void unregisterNotifyReceiver() {
        unregisterReceiver(notifyReceiver);
    }

    /**
     * Counts the current user's unread messages in the local database and shows the count on the
     * badge, hiding the badge at zero.
     */
    private void updateNewMessageCount() {
        DBHelper dbHelper = new DBHelper(this);
        // The user id is read without null checks, so a user must be logged in. The database
        // helper is closed right after the count.
        int count = new MsgDao(dbHelper).countUnread(AppConstants.currentUser.userInfo.id + "");
        dbHelper.close();
        if (count > 0) {
            newMessageView.setVisibility(View.VISIBLE);
            newMessageView.setText(count + "");
        } else {
            newMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only for a back key event whose repeat count is 0. Repeats from a held key
     * return false and get the dialog's usual handling.
     */
    public DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                Logger.log("OnKeyListener Back True.");
                return true;
            } else {
                Logger.log("OnKeyListener Back False.");
                return false;
            }
        }
    };

    /**
     * Set by the first back press and cleared 3000 ms later; while it is set, back gets the
     * default handling.
     */
    private boolean exitPending = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: back at 0 s shows the prompt and is consumed. Back again at 2 s reaches super
        // and gets the default back handling. At 4 s the flag has already been cleared, so the
        // prompt shows again.
        if (keyCode == KeyEvent.KEYCODE_BACK && !exitPending) {
            showToast("再按一次退出");
            exitPending = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 3000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Parallel to helpImages: showGuides shows text i together with image i.
     */
    private String[] helpTexts = {
            "help11" + CacheManager.getVersionName(this),
    };
    private int[] helpImages = {
            R.drawable.help1,
    };

    @BindView(R.id.help_view)
    ShowOnceNavigateView helpView;

    DailyIntegralDialog rewardDialog;

    /**
     * Builds a new dialog on every call; its dismiss listener does nothing.
     */
    @Override
    public void showDailyIntegral(int yesterdayPoints, int todayPoints) {
        rewardDialog = new DailyIntegralDialog(this, yesterdayPoints, todayPoints);
        rewardDialog.show();
        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Built on the first showPopupAdWindow call; later calls reuse it with the values passed the
     * first time.
     */
    HomeAdPopupWindow adPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newhome;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Sets the same layout again and rebinds, so the bound fields refer to this inflation.
        // Injection comes next because component exists only after BaseActivity.onCreate has built
        // it.
        this.setContentView(R.layout.activity_newhome);
        ButterKnife.bind(this);
        component.injectHomeActivity(this);
        // The bus and presenter registered here are released in onDestroy.
        bus.register(this);
        presenter.attachView(this);
        deliverFragment = new DeliverFragment();
        messageFragment = new MessageFragment();
        personFragment = new PersonFragment();
        tabDeliver.setFragment(deliverFragment);
        tabMessage.setFragment(messageFragment);
        tabPerson.setFragment(personFragment);

        tabViews = new SparseArray<>();
        tabViews.put(R.id.tab_deliver, tabDeliver);
        tabViews.put(R.id.tab_message, tabMessage);
        tabViews.put(R.id.tab_person, tabPerson);

        tabDeliver.setOnClickListener(new TabClickListener());
        tabMessage.setOnClickListener(new TabClickListener());
        tabPerson.setOnClickListener(new TabClickListener());
        // Deliver is marked as selected first, so onClick for the message tab has a current tab to
        // deselect.
        currentTabId = R.id.tab_deliver;
        // The tomsg extra opens the message tab at launch; otherwise the deliver fragment is
        // shown.
        if (intent.getBooleanExtra("tomsg", false)) {
            this.onClick(tabMessage);
        } else {
            switchFragment(deliverFragment);
        }

        // The event argument is unused, so passing null just triggers the first badge count and
        // message refresh.
        onNewMsg(null);

        presenter.checkVersion();

        presenter.showPopupAd();

        helpView.showGuides(helpTexts, helpImages);

        checkDailyReset();
        requestCameraPermissions();
    }

    /**
     * The url goes into AppConstants.updateUrl before the dialog is shown. Outside touches and
     * the first back press do not close it.
     */
    @Override
    public void showVersionUpdate(String version, String url) {
        AppConstants.updateUrl = url;
        updateDialog = TipDialog2.createVersionUpdateDialog(this, version, new TipDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                AppConstants.downloading = true;
                DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog(HomeActivity.this);
                // The progress dialog gets the same outside-touch and back-key guards as the
                // update dialog.
                downloadProgressDialog.setCanceledOnTouchOutside(false);
                downloadProgressDialog.setOnKeyListener(backKeyListener);
                downloadProgressDialog.show();
            }

            @Override
            public void onCancel() {
            }
        });
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setOnKeyListener(backKeyListener);
        updateDialog.show();
    }

    @Override
    public void showPopupAdWindow(String value1, String value2) {
        if (adPopup == null) {
            adPopup = new HomeAdPopupWindow(this, value1, value2);
            adPopup.setTargetUrl(value2);
        }
        // Showing the popup is posted to a handler, so it runs after the current call returns
        // instead of during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public int getContainerId() {
        return R.id.content_fl;
    }

    public void refresh() {

    }

    /**
     * Month and day only; it records the day on which yesterday's points were last requested.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

    // 每天6点之后首次进入时加载昨日积分
    private void checkDailyReset() {
        // Example: at 05:30 the time is before the 06:00 boundary, so nothing happens. At 06:00 or
        // later, if the stored day differs from today's MM-dd, yesterday's points are loaded and
        // today is stored, so later entries that day skip the load.
        String current = dateFormat.format(new Date(System.currentTimeMillis()));
        String date = (String) PreferenceUtils2.getValue(this, "isToday", "");
        long now = System.currentTimeMillis();
        if (now - getTodayBoundaryMillis() >= 0) {
            if (!current.equals(date)) {
                presenter.loadYesterdayIntegral();
                PreferenceUtils2.putValue(this, "isToday", current);
            }
        }
    }

    /**
     * Returns today's 06:00:00.000 in the device's default time zone; only the time fields of the
     * current calendar are reset.
     */
    public long getTodayBoundaryMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Unless both permissions are already granted, requests camera and storage together under
     * request code 10004. Returns whether both were granted.
     */
    private boolean requestCameraPermissions() {
        boolean granted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                    , 10004);
            return false;
        }
        return true;
    }

    /**
     * Used for the tomsg intent path. It repeats the TabClickListener steps but never shows the
     * person-tab guide.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicking the selected tab does nothing: the fragment is not switched again and no report
        // is posted.
        if (id == currentTabId) {
            return;
        }
        // The id must be one of the three tab ids, because tabViews.get returns null for any other
        // id.
        tabViews.get(id).setTabSelected(true);
        tabViews.get(currentTabId).setTabSelected(false);
        switchFragment(tabViews.get(id).getFragment());
        currentTabId = id;
        // Example: going from deliver to messages selects the message tab, deselects deliver,
        // shows messageFragment and posts a ReportEntry with level -1 on the bus.
        if (id == R.id.tab_message) {
            if (messageFragment != null) {
                ReportEntry entry = new ReportEntry();
                entry.text = "全部消息";
                entry.level = -1;
                bus.post(entry);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already run handleIntent, so fragment setup finishes before the
        // receiver and location request below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        registerNotifyReceiver();
        // Requests the location group only when it is missing. Both result callbacks are empty, so
        // the outcome does not change this screen.
        if (!com.hjq.permissions.XXPermissions.isHasPermission(this,
                com.hjq.permissions.Permission.Group.LOCATION)) {
            com.hjq.permissions.XXPermissions.with(this)
                    .permission(com.hjq.permissions.Permission.Group.LOCATION)
                    .request(new com.hjq.permissions.OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean all) {

                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean never) {

                        }
                    });
        }

    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        // Releases what handleIntent and onCreate registered before the base class teardown runs,
        // and also stops push delivery.
        bus.unregister(this);
        presenter.detachView();
        unregisterNotifyReceiver();
        JPushInterface.stopPush(this);
        super.onDestroy();
    }

    /**
     * Refreshes the badge when the bus reports that a message was read.
     */
    @Subscribe
    public void onMsgRead(MsgReadEvent event) {
        updateNewMessageCount();
    }

    /**
     * Handles tomsg for an instance that is already running, since handleIntent only runs from
     * onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent.getBooleanExtra("tomsg", false)) {
            this.onClick(tabMessage);
        }
        super.onNewIntent(intent);
    }

    /**
     * Refreshes the badge and the message list; handleIntent also calls this directly with null.
     */
    @Subscribe
    public void onNewMsg(NewMsgEvent event) {
        updateNewMessageCount();
        if (messageFragment != null) {
            ((MessageFragment) messageFragment).refreshMessages();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Shared click listener for all three tabs; it runs the same steps as onClick and adds the
     * person-tab guide.
     */
    class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == currentTabId) {
                return;
            }
            tabViews.get(id).setTabSelected(true);
            tabViews.get(currentTabId).setTabSelected(false);
            switchFragment(tabViews.get(id).getFragment());
            currentTabId = id;
            if (id == R.id.tab_message) {
                if (messageFragment != null) {
                    ReportEntry entry = new ReportEntry();
                    entry.text = "全部消息";
                    entry.level = -1;
                    bus.post(entry);
                }
            }

            // Opening the person tab asks the help view for its person guide, keyed by
            // help_person.
            if (id == R.id.tab_person) {
                helpView.showGuide("help_person", R.drawable.help_person);
            }
        }
    }
}
