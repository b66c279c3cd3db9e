/*
 * Binds and releases the pull-to-refresh list field of DotRecommendRecordActivity: the constructor
 * finds R.id.plv_record in the source view and stores it, and unbind clears it.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class DotRecommendRecordActivity_ViewBinding<T extends DotRecommendRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DotRecommendRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.plv_record, "field 'ptrLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrLv = null;

    this.target = null;
  }
}
