/*
 * Connects TipDialog's five view fields to the views with matching ids under a source view, and
 * clears them again on unbind.
 */
package com.bravivan.express.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class TipDialog_ViewBinding<T extends TipDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TipDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or has the wrong type, and the error message
    // names the field.
    target.mTvMainContent = Utils.findRequiredViewAsType(source, R.id.tv_main_content, "field 'mTvMainContent'", TextView.class);
    target.mTvSecondaryContent = Utils.findRequiredViewAsType(source, R.id.tv_secondary_content, "field 'mTvSecondaryContent'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the dialog no longer holds references to the views.
    target.mTvMainContent = null;
    target.mTvSecondaryContent = null;
    target.mTvCancel = null;
    target.mViewDivider = null;
    target.mTvConfirm = null;

    this.target = null;
  }
}
