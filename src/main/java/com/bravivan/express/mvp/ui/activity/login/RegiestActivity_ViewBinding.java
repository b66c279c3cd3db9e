/*
 * Connects a RegiestActivity to its layout. The constructor binds three edit texts and four
 * clickable views to the activity's fields, and gives each clickable view a listener that forwards
 * to the activity's onClick, which branches on view id. unbind nulls those fields, detaches the
 * four listeners and clears the target, so it can succeed only once.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class RegiestActivity_ViewBinding<T extends RegiestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the target's fields so unbind can remove listeners after those fields are
   * nulled.
   */
  private View verifyCodeView;

  private View registView;

  private View toLoginView;

  private View agreenmentView;

  /**
   * Runs on the UI thread against an inflated layout; a missing id or wrong view type fails with
   * an error naming the field and method.
   */
  @UiThread
  public RegiestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'mInviteCodeEt'", EditText.class);
    // mRegistBtn is bound as a TextView even though the name suggests a button; the cast checks
    // only TextView.
    view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'mVerifyCodeTv' and method 'onClick'");
    target.mVerifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'mVerifyCodeTv'", TextView.class);
    verifyCodeView = view;
    // Debouncing suppresses a second click until the main thread has handled the first, which
    // keeps a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'mRegistBtn' and method 'onClick'");
    target.mRegistBtn = Utils.castView(view, R.id.regist_btn, "field 'mRegistBtn'", TextView.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login_btn, "field 'mToLoginBtn' and method 'onClick'");
    target.mToLoginBtn = Utils.castView(view, R.id.to_login_btn, "field 'mToLoginBtn'", Button.class);
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreenment_tv, "field 'mAgreenmentTv' and method 'onClick'");
    target.mAgreenmentTv = Utils.castView(view, R.id.agreenment_tv, "field 'mAgreenmentTv'", TextView.class);
    agreenmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mInviteCodeEt = null;
    target.mVerifyCodeTv = null;
    target.mRegistBtn = null;
    target.mToLoginBtn = null;
    target.mAgreenmentTv = null;

    // Clearing each listener drops its reference to the activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    registView.setOnClickListener(null);
    registView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    agreenmentView.setOnClickListener(null);
    agreenmentView = null;

    this.target = null;
  }
}
