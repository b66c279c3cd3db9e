/*
 * Fills the eight TextView fields of a recharge-plan row holder with views looked up by id in a
 * row view, and empties them again on unbind. The constructor sets every field from the source
 * view. unbind nulls each field and then drops its own reference to the holder, so a second unbind
 * call fails.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class RechargeListAdapter$ViewHolder_ViewBinding<T extends RechargeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a TextView with this id under source, and the quoted field name labels
    // the error raised when it is missing.
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.tvAdjustTip = Utils.findRequiredViewAsType(source, R.id.tvAdjustTip, "field 'tvAdjustTip'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.tvOnlyApp = Utils.findRequiredViewAsType(source, R.id.tvOnlyApp, "field 'tvOnlyApp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPresent = null;
    target.tvCount = null;
    target.tvTotalPrice = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvAdjustTip = null;
    target.tvRecharge = null;
    target.tvOnlyApp = null;

    this.target = null;
  }
}
