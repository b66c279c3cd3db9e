/*
 * Connects RewardReceiveActivity's annotated fields to views found under a source view and routes
 * both button clicks to its onViewClicked. The constructor looks up each view by id, casts it and
 * assigns it to the target field. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind nulls every field and listener and may run only once per instance.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class RewardReceiveActivity_ViewBinding<T extends RewardReceiveActivity> implements Unbinder {
  /**
   * Null after unbind; the null doubles as the "already unbound" marker checked there.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the bind button.
   */
  private View bindingView;

  private View rebindingView;

  @UiThread
  public RewardReceiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing or the view has the wrong
    // type. The quoted text names the field in that error.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'mTvBinding' and method 'onViewClicked'");
    target.mTvBinding = Utils.castView(view, R.id.tv_binding, "field 'mTvBinding'", TextView.class);
    bindingView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one fast double tap does not call
    // bindAlipay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBinding = Utils.findRequiredViewAsType(source, R.id.ll_binding, "field 'mLlBinding'", LinearLayout.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebinding, "field 'mTvRebinding' and method 'onViewClicked'");
    target.mTvRebinding = Utils.castView(view, R.id.tv_rebinding, "field 'mTvRebinding'", TextView.class);
    rebindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRewardSending = Utils.findRequiredViewAsType(source, R.id.ll_reward_sending, "field 'mLlRewardSending'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently hitting the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtAccount = null;
    target.mEtAccountName = null;
    target.mTvBinding = null;
    target.mLlBinding = null;
    target.mTvAccount = null;
    target.mTvAccountName = null;
    target.mTvRebinding = null;
    target.mLlRewardSending = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    bindingView.setOnClickListener(null);
    bindingView = null;
    rebindingView.setOnClickListener(null);
    rebindingView = null;

    this.target = null;
  }
}
