/*
 * Fills and clears the two view fields of ExchangeRecordActivity. The constructor finds the
 * pull-to-refresh list and the empty-state TextView in the source view by ID, and fails if either
 * is missing or has another type. unbind sets both fields back to null and then drops the target.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class ExchangeRecordActivity_ViewBinding<T extends ExchangeRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.plvEcchangeRecord = Utils.findRequiredViewAsType(source, R.id.plv_ecchange_record, "field 'plvEcchangeRecord'", PullToRefreshListView.class);
    target.emptyViewExchangeRecord = Utils.findRequiredViewAsType(source, R.id.empty_view_exchangerecord, "field 'emptyViewExchangeRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvEcchangeRecord = null;
    target.emptyViewExchangeRecord = null;

    this.target = null;
  }
}
