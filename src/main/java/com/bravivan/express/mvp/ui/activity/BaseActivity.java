/*
 * Supplies the screen behavior shared by the app's activities. onCreate locks the screen to
 * portrait, builds the per-activity injection component, sets the subclass layout, binds views and
 * then passes the launch intent to handleIntent. It also implements the view callbacks that
 * presenters call: toasts, a lazily created loading dialog, and the title, back and right-side
 * text views, which assume the layout contains title_tv, back_tv and right_tv. Resume and pause
 * are reported to the analytics agent.
 */
package com.bravivan.express.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bravivan.express.R;
import com.bravivan.express.app.App;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.dagger.activity.ActivityComponent;
import com.bravivan.express.dagger.activity.DaggerActivityComponent;
import com.bravivan.express.dagger.modules.ActivityModule;
import com.bravivan.express.mvp.ui.view.BaseView;
import com.bravivan.express.tip.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {
    /**
     * Created on the first showLoading call and reused after that; null means loading has not been
     * requested yet.
     */
    public LoadingDialog loadingDialog;

    /**
     * Built in onCreate before handleIntent runs, so subclasses can inject themselves from inside
     * handleIntent.
     */
    protected ActivityComponent component;
    public abstract int getLayoutId();
    /**
     * Called once at the end of onCreate with the launching intent, after the layout is set and
     * the views are bound.
     */
    public abstract void handleIntent(Intent intent);


    @Override
    public void showToastRes(int errorCode) {
        ToastUtils.showLong(BaseActivity.this,errorCode);
    }
    public void setTextColorRes(TextView tv,int resId) {
        tv.setTextColor(getResources().getColor(resId));
    }

    public void navigateTo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRightAction(String text, View.OnClickListener listener) {
        TextView tv = (TextView) findViewById(R.id.right_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
        tv.setOnClickListener(listener);
    }

    /**
     * Passing false does nothing, so this never hides a button that is already shown. With true,
     * the label is tinted, shown and wired to onBackPressed through isBackEnabled.
     */
    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            TextView tview = (TextView) findViewById(R.id.back_tv);
            tview.setTextColor(getResources().getColor(R.color.color_11a1ff));
            tview.setVisibility(View.VISIBLE);
            tview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isBackEnabled()) {
                        onBackPressed();
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and shown only if it is not already visible, so repeated
        // calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isLoadingShown()) {
            loadingDialog.show();
        }
    }

    @Override
    public void setTitleText(String msg) {
        ((TextView) findViewById(R.id.title_tv)).setText(msg);
    }

    @Override
    public boolean isLoadingShown() {
        // Returns false both before the dialog exists and after it has been dismissed.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void hideLoading() {
        if (isLoadingShown()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showBackButton() {

        TextView tview = (TextView) findViewById(R.id.back_tv);
        tview.setVisibility(View.VISIBLE);
        tview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBackEnabled()) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Checked on every back-label click. Subclasses can return false to make the label ignore
     * taps; the system back key does not go through this check.
     */
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void finish() {
        // Dismisses the loading dialog before finishing, so the dialog is not left attached to a
        // closing window.
        if (isLoadingShown()) {
            hideLoading();
        }
        super.finish();
    }

    public void hideRightText(){
        TextView tv = (TextView) findViewById(R.id.right_tv);
        tv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("当前activity",getPackageName() + "." + getClass().getName());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The activity component depends on the application's component, so getApplication must
        // return an App.
        component = DaggerActivityComponent.builder()
                .appComponent(((App) getApplication()).getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        // Layout, binding and intent handling run in this order because binding needs the inflated
        // layout and handleIntent may use both the views and the component.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports pause to the analytics agent, paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
