/*
 * Binds and releases the two text views of a recharge-record row holder. The constructor looks up
 * each view by id in the row and stores it on the holder. unbind clears those references, so it
 * must come after construction and may run only once.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class CashRechargeRecordAdapter$ViewHolder_ViewBinding<T extends CashRechargeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CashRechargeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the row lacks the id or holds
    // another view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvMoney = null;

    this.target = null;
  }
}
