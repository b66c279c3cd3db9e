/*
 * Assigns the pull-to-refresh list with id lv to the activity's mLv field and clears it again on
 * unbind. findRequiredViewAsType throws if the layout lacks the view or it has another type.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class ReChargeRecordActivity_ViewBinding<T extends ReChargeRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReChargeRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Nulling target at the end of unbind makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLv = null;

    this.target = null;
  }
}
