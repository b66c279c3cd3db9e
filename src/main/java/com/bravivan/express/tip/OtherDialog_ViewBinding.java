/*
 * Injects the free-text dialog's edit field and both buttons from a source view, and sends clicks
 * on either button to onViewClicked. unbind clears the three fields and detaches the two listeners
 * through saved view references. It throws if called after the bindings were already cleared.
 */
package com.bravivan.express.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class OtherDialog_ViewBinding<T extends OtherDialog> implements Unbinder {
  protected T target;

  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public OtherDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The edit field gets no listener, so unbind needs no saved view reference for it.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    // Clicks are debounced, so a second tap that arrives before the reset posted to the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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

    target.mEditText = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    // Clearing target last is what makes a second unbind fail the null check.
    this.target = null;
  }
}
