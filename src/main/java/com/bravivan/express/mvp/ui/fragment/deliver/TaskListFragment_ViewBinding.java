/*
 * Binds the task list fragment's pull-to-refresh list view by id, and nulls it again on unbind.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class TaskListFragment_ViewBinding<T extends TaskListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaskListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.ptr_lv, "field 'ptrLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is non-null only before the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrLv = null;

    this.target = null;
  }
}
