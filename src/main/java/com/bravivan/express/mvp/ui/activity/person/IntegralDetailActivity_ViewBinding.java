/*
 * Fills and clears the list and empty-state fields of IntegralDetailActivity. The constructor
 * looks up both by ID in the source view and fails if either is missing or has another type.
 * unbind sets them to null and then drops the target.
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

public class IntegralDetailActivity_ViewBinding<T extends IntegralDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.plvIntegralDetail = Utils.findRequiredViewAsType(source, R.id.plv_integral_detail, "field 'plvIntegralDetail'", PullToRefreshListView.class);
    target.emptyViewIntegralDetail = Utils.findRequiredViewAsType(source, R.id.empty_view_integraldetail, "field 'emptyViewIntegralDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvIntegralDetail = null;
    target.emptyViewIntegralDetail = null;

    this.target = null;
  }
}
