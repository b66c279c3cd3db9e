/*
 * Binds BalanceChangeRecordActivity's refreshable list and title layout to their views by id,
 * failing at bind time if either is missing from the layout, and sets both to null on unbind.
 * unbind may run only once; clearing the target is how a repeat call is detected and rejected.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class BalanceChangeRecordActivity_ViewBinding<T extends BalanceChangeRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceChangeRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.plv_balancechange_record, "field 'ptrLv'", PullToRefreshListView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrLv = null;
    target.layoutTitle = null;

    this.target = null;
  }
}
