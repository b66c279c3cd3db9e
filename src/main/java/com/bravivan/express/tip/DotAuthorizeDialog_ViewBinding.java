/*
 * Injects the authorize dialog's cancel and confirm text views from a source view and routes both
 * buttons' clicks to the same onViewClicked, which tells them apart by view id. unbind clears both
 * fields and both listeners, and throws if the bindings were already cleared.
 */
package com.bravivan.express.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class DotAuthorizeDialog_ViewBinding<T extends DotAuthorizeDialog> implements Unbinder {
  protected T target;

  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public DotAuthorizeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that a missing view produces a readable
    // error. findRequiredView throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvConfirm = null;

    // Listeners are removed through the saved view references, since the target fields are already
    // null at this point.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    this.target = null;
  }
}
