/*
 * Connects a LoginActivity to its layout. The constructor finds thirteen views under source,
 * stores them in the activity's fields, and gives six of them a click listener that forwards every
 * click to the activity's single onClick. unbind undoes this: it nulls the activity's view fields,
 * removes the six listeners and drops the target, after which a second unbind throws.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The six clickable views are kept here as well as on the target, so unbind can still clear
   * their listeners after the target's fields are nulled.
   */
  private View verifyCodeView;

  private View loginView;

  private View switchView;

  private View registerView;

  private View login2View;

  private View switch2View;

  /**
   * Must run on the UI thread with source already holding the inflated layout; each lookup fails
   * with an error naming the field when its id is absent or the view has the wrong type.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLoginByMsgLl = Utils.findRequiredViewAsType(source, R.id.login_by_msg_ll, "field 'mLoginByMsgLl'", LinearLayout.class);
    target.mEditMobile1 = Utils.findRequiredViewAsType(source, R.id.edit_mobile1, "field 'mEditMobile1'", ClearEditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", ClearEditText.class);
    // Clickable views are looked up as plain View first so one reference serves both the cast into
    // the typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'onClick'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    verifyCodeView = view;
    // DebouncingOnClickListener drops a further click until the main thread has handled the
    // previous one, so a quick double tap reaches onClick once; the activity tells controls apart
    // by clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onClick'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLoginByPwdLl = Utils.findRequiredViewAsType(source, R.id.login_by_pwd_ll, "field 'mLoginByPwdLl'", LinearLayout.class);
    target.mEditMobile2 = Utils.findRequiredViewAsType(source, R.id.edit_mobile2, "field 'mEditMobile2'", ClearEditText.class);
    target.mEditCode2 = Utils.findRequiredViewAsType(source, R.id.edit_code2, "field 'mEditCode2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login2, "field 'mBtnLogin2' and method 'onClick'");
    target.mBtnLogin2 = Utils.castView(view, R.id.btn_login2, "field 'mBtnLogin2'", Button.class);
    login2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch2, "field 'mTvSwitch2' and method 'onClick'");
    target.mTvSwitch2 = Utils.castView(view, R.id.tv_switch2, "field 'mTvSwitch2'", TextView.class);
    switch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // topView is bound as a plain View, with no cast and no listener.
    target.topView = Utils.findRequiredView(source, R.id.top_v, "field 'topView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of this method, so a repeated unbind lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginByMsgLl = null;
    target.mEditMobile1 = null;
    target.mEditCode = null;
    target.mTvVerifyCode = null;
    target.mBtnLogin = null;
    target.mTvSwitch = null;
    target.mTvRegister = null;
    target.mLoginByPwdLl = null;
    target.mEditMobile2 = null;
    target.mEditCode2 = null;
    target.mBtnLogin2 = null;
    target.mTvSwitch2 = null;
    target.topView = null;

    // Removing each listener releases the anonymous class that captures the activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    login2View.setOnClickListener(null);
    login2View = null;
    switch2View.setOnClickListener(null);
    switch2View = null;

    this.target = null;
  }
}
