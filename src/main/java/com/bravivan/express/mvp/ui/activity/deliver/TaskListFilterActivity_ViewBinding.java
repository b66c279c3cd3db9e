/*
 * Binds a TaskListFilterActivity's back label and pull-to-refresh list from the source view, and
 * unbind clears both fields again. Binding fails if either id is missing from the layout.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class TaskListFilterActivity_ViewBinding<T extends TaskListFilterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskListFilterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.ptr_lv, "field 'ptrLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.ptrLv = null;

    this.target = null;
  }
}
