/*
 * Runs the launch screen. handleIntent injects and attaches the SplashPresenter, loads the stored
 * user into AppConstants.currentUser and asks for an ad, which returns through showAd,
 * showSkipCountdown and showSkipButton. openNextScreen picks the home or login screen by the login
 * flag and finishes this one; the skip control and the return from the ad's web page both call it
 * with presenter.isLoggedIn().
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bravivan.express.R;
import com.bravivan.express.app.App;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.mvp.presenter2.SplashPresenter;
import com.bravivan.express.mvp.model.bean.AdBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.web.UniteShareWebActivity;
import com.bravivan.express.mvp.ui.view.AdView;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView, AdView {

  @BindView(R.id.ad_iv) ImageView mAdIv;
  @BindView(R.id.skip_second_tv) TextView mSkipSecondTv;
  @BindView(R.id.skip_ll) LinearLayout mSkipLl;
  @Inject SplashPresenter presenter;

  @Override public int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override public void handleIntent(Intent intent) {
    component.injectSplashActivity(this);
    presenter.attachView(this);
    // The user is loaded before the ad, since an ad click reads currentUser.userInfo.id to build
    // the share URL.
    AppConstants.currentUser = UserBean.getUserBean(this);
    presenter.loadAd();
    mSkipLl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        openNextScreen(presenter.isLoggedIn());
      }
    });
    MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
  }

  @Override public void showAd(final AdBean adBean) {
    CommonUtils.loadImage(mAdIv, adBean.row.imgUrl);
    mAdIv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // An ad whose shareMoment is null or empty ignores clicks; otherwise the presenter's
        // countdown is stopped before the web page opens.
        if (adBean.row.shareMoment == null || adBean.row.shareMoment.equals("")) {
          return;
        }
        presenter.stopCountdown();
        Intent startIntent = new Intent(SplashActivity.this, UniteShareWebActivity.class);
        startIntent.putExtra("url", adBean.row.jumpTarget + "?userId=" + AppConstants.currentUser.userInfo.id
            + "&shareMoment=" + adBean.row.shareMoment);
        // Any result from this activity, whatever its request or result code, leads to
        // openNextScreen in onActivityResult.
        startActivityForResult(startIntent, 10009);
      }
    });
  }

  @Override public void openNextScreen(boolean isLoggedIn) {
    Intent intent;
    if (isLoggedIn) {
      intent = new Intent(this, HomeActivity.class);
      // Only the logged-in branch refreshes the push alias.
      App.refreshPushAlias(getApplicationContext());
    } else {
      intent = new Intent(this, LoginActivity.class);
    }
    startActivity(intent);
    // finish removes the splash from the back stack, so Back on the next screen does not return
    // here.
    finish();
  }

  @Override public void showSkipCountdown(String errorMessage) {
    mSkipSecondTv.setText(errorMessage + "");
  }

  @Override public void showSkipButton() {
    mSkipLl.setVisibility(View.VISIBLE);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    openNextScreen(presenter.isLoggedIn());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override protected void onPause() {
    super.onPause();
    // The JPush pause and resume calls follow the activity's own lifecycle callbacks.
    JPushInterface.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    JPushInterface.onResume(this);
  }
}
