/*
 * Finds the time, dot, exp and money text views of one cash record row and stores them in the
 * holder's fields. Unbind sets all four back to null and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class CashAccountRecordAdapter$ViewHolder_ViewBinding<T extends CashAccountRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CashAccountRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout, and the message names the
    // field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvDot = null;
    target.tvExp = null;
    target.tvMoney = null;

    this.target = null;
  }
}
