/*
 * Runs the courier login screen, which offers two panels: SMS code login and password login. The
 * tv_switch buttons slide one panel off screen and the other in. handleIntent attaches
 * LoginPresenter, asks it to check the app version, prefills both phone fields from the saved
 * username and requests location and storage permissions if they are missing. The presenter reads
 * the inputs through the getters and calls back into showVersionUpdate, showCodeCountdown and
 * onUserSaved. onUserSaved opens HomeActivity. Back presses need a second press within 3 seconds
 * to leave the screen.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.nineoldandroids.animation.ObjectAnimator;
import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.utils.DimenUtils;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.common.view.ClearEditText;
import com.bravivan.express.mvp.presenter2.LoginPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.view.UserInfoView;
import com.bravivan.express.tip.DownloadProgressDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements SplashView, UserInfoView {

  @BindView(R.id.edit_mobile1)
  ClearEditText mEditMobile1;
  @BindView(R.id.edit_code)
  ClearEditText mEditCode;
  @BindView(R.id.btn_login)
  Button mBtnLogin;
  @BindView(R.id.tv_verify_code)
  TextView mTvVerifyCode;
  @BindView(R.id.tv_register)
  TextView mTvRegister;
  @BindView(R.id.login_by_msg_ll)
  LinearLayout mLoginByMsgLl;
  @BindView(R.id.login_by_pwd_ll)
  LinearLayout mLoginByPwdLl;
  @BindView(R.id.edit_mobile2)
  ClearEditText mEditMobile2;
  @BindView(R.id.edit_code2)
  ClearEditText mEditCode2;
  @BindView(R.id.btn_login2)
  Button mBtnLogin2;
  @BindView(R.id.tv_switch)
  TextView mTvSwitch;
  @BindView(R.id.tv_switch2)
  TextView mTvSwitch2;
  @BindView(R.id.top_v)
  View topView;
  /**
   * True during the 3-second window after a first back press. While it is set, onKeyDown lets the
   * next back press through.
   */
  private boolean exitPending =false;

  @Inject
  LoginPresenter presenter;
  private TipDialog2 loginDialog;

  @Override public int getLayoutId() {
    return R.layout.activity_msg_login1;
  }

  /**
   * Consumes back key events with repeat count 0, so the update and download dialogs it is set on
   * cannot be dismissed with the back key. Repeated events return false and go on to the dialog's
   * own handling.
   */
  public DialogInterface.OnKeyListener backKeyListener=new DialogInterface.OnKeyListener() {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
        Logger.log("OnKeyListener Back True.");
        return true;
      }
      Logger.log("OnKeyListener Back False.");
      return false;
    }
  };

  /**
   * The presenter is injected, so injection must come before attachView and checkVersion. Tapping
   * the root view hides the keyboard.
   */
  @Override public void handleIntent(Intent intent) {
    component.injectLoginActivity(this);
    presenter.attachView(this);
    findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        KeyboardUtils.hideKeyboard(view,LoginActivity.this);
      }
    });

    presenter.checkVersion();

    // The default value "" means a first run leaves both fields empty. A saved name fills both
    // panels, so switching panels keeps the number.
    String username=(String) PreferenceUtils2.getValue(this,"username","");
    if (!TextUtils.isEmpty(username)){
      mEditMobile1.setText(username);
      mEditMobile2.setText(username);
    }

    // The permission result callbacks are empty, so the login flow goes on the same way whether
    // the user grants or denies.
    if (!XXPermissions.isHasPermission(this,com.hjq.permissions.Permission.Group.LOCATION,com.hjq.permissions.Permission.Group.STORAGE)){
      XXPermissions.with(this).permission(com.hjq.permissions.Permission.Group.LOCATION,com.hjq.permissions.Permission.Group.STORAGE).request(new com.hjq.permissions.OnPermission() {
        @Override
        public void hasPermission(List<String> permissions, boolean all) {

        }

        @Override
        public void noPermission(List<String> permissions, boolean all) {

        }
      });
    }

  }

  @Override public void showVersionUpdate(String description, String url) {
    // The url is stored before the dialog is shown, whichever button the user picks.
    AppConstants.updateUrl = url;
    // Outside touches are disabled and back is consumed, so the user has to pick one of the
    // dialog's buttons. Confirming sets AppConstants.downloading and shows a download dialog that
    // is locked the same way.
    loginDialog=TipDialog2.createVersionUpdateDialog(this,
        description,
        new TipDialog2.ConfirmListener() {
          @Override public void onConfirm() {
            AppConstants.downloading = true;
            DownloadProgressDialog dialog=new DownloadProgressDialog(LoginActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(backKeyListener);
            dialog.show();
          }

          @Override
          public void onCancel() {

          }
        });
    loginDialog.setCanceledOnTouchOutside(false);
    loginDialog.setOnKeyListener(backKeyListener);
    loginDialog.show();
  }

  /**
   * A positive status shows the seconds left, for example 60 becomes "60s". The label is greyed
   * and disabled only while it still has the active colour, which is true on the first tick. A
   * status of 0 or below restores the enabled label and its blue colour.
   */
  @Override public void showCodeCountdown(int status) {
    if (status > 0) {
      if (mTvVerifyCode.getCurrentTextColor() ==
          getResources().getColor(R.color.color_11a1ff)) {
        mTvVerifyCode.setTextColor(getResources().getColor(R.color.color_99));
        mTvVerifyCode.setEnabled(false);
      }
      mTvVerifyCode.setText(status + "s");
    } else {
      mTvVerifyCode.setEnabled(true);
      mTvVerifyCode.setTextColor(getResources().getColor(R.color.color_11a1ff));
      mTvVerifyCode.setText(getResources().getString(R.string.verify_code));
    }
  }

  /**
   * getUserName and getSmsCode read the SMS panel's fields, while getUserPhone and getPassword
   * read the password panel's fields. All four are trimmed.
   */
  @Override public String getUserName() {
    return mEditMobile1.getText().toString().trim();
  }

  @Override public String getUserPhone() {
    return mEditMobile2.getText().toString().trim();
  }

  @Override public String getSmsCode() {
    return mEditCode.getText().toString().trim();
  }

  @Override public String getPassword() {
    return mEditCode2.getText().toString().trim();
  }

  @Override public void onUserSaved() {
    startActivity(new Intent(this, HomeActivity.class));
    finish();
  }

  @OnClick({ R.id.btn_login, R.id.tv_verify_code, R.id.tv_switch, R.id.btn_login2, R.id.tv_switch2,R.id.tv_register })
  public void onClick(View view) {
    ObjectAnimator animator = null;
    switch (view.getId()) {
      case R.id.btn_login:
        presenter.loginBySms(getUserName(), getSmsCode());
        break;
      case R.id.tv_register:
        startActivity(new Intent(this,RegiestActivity.class));
        break;
      case R.id.tv_verify_code:
        // The label is disabled before the request, so repeated taps are ignored until
        // showCodeCountdown re-enables it at zero.
        mTvVerifyCode.setEnabled(false);
        presenter.sendVerifyCode(getUserName());
        break;
      case R.id.tv_switch:
        // Both panels move 500 ms over one screen width in opposite directions. The SMS panel goes
        // from 0 to minus the width, and the password panel, made visible first, goes from plus
        // the width to 0.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mLoginByMsgLl, "translationX", 0F,
            -DimenUtils.getScreenWidth((Context) this));
        animator1.setDuration(500);
        animator1.start();
        mLoginByPwdLl.setVisibility(View.VISIBLE);
        animator =
            ObjectAnimator.ofFloat(mLoginByPwdLl, "translationX", DimenUtils.getScreenWidth((Context) this), 0F);
        animator.setDuration(500);
        animator.start();
        break;
      case R.id.btn_login2:
        presenter.loginByPassword(getUserPhone(),getPassword());
        break;
      case R.id.top_v:
        KeyboardUtils.hideKeyboard(topView,this);
        break;
      // This reverses the slide. The password panel stays VISIBLE but ends one screen width to the
      // right, off screen.
      case R.id.tv_switch2:
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mLoginByMsgLl, "translationX",
            -DimenUtils.getScreenWidth((Context) this), 0F);
        animator3.setDuration(500);
        animator3.start();
        animator =
            ObjectAnimator.ofFloat(mLoginByPwdLl, "translationX", 0F, DimenUtils.getScreenWidth((Context) this));
        animator.setDuration(500);
        animator.start();
        break;
    }
  }

  /**
   * The presenter is detached before the activity is torn down, so any late callbacks no longer
   * reach this view.
   */
  @Override protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * The first back press shows the toast, sets exitPending and consumes the event. A second press
   * within 3000 ms falls through to the default handling. Other keys always go to super.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode==KeyEvent.KEYCODE_BACK)&&!exitPending){
      showToast("再按一次退出");
      exitPending=true;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          exitPending=false;
        }
      },3000);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
