/*
 * Fills the five TextView fields of a recharge-record row holder with views looked up by id in a
 * row view, and nulls them on unbind. unbind then clears its own target reference, so calling it
 * twice throws IllegalStateException.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class RechargeRecordAdapter$ViewHolder_ViewBinding<T extends RechargeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs a TextView with this id under source, and the quoted field name labels the
    // error raised when it is absent.
    target.mTvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'", TextView.class);
    target.mTvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'mTvYuan'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvBalanceAdd = Utils.findRequiredViewAsType(source, R.id.tv_balance_add, "field 'mTvBalanceAdd'", TextView.class);
    target.mTvBalanceBefore = Utils.findRequiredViewAsType(source, R.id.tv_balance_before, "field 'mTvBalanceBefore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRechargeMoney = null;
    target.mTvYuan = null;
    target.mTvDate = null;
    target.mTvBalanceAdd = null;
    target.mTvBalanceBefore = null;

    this.target = null;
  }
}
