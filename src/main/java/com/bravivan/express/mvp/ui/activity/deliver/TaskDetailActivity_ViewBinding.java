/*
 * Binds the views of TaskDetailActivity's layout to its annotated fields and clears them again, in
 * the form Butter Knife uses for @BindView fields.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Looks up each view by id under source; the required-view helpers fail, naming the quoted
   * field, if a view is missing or, for the typed lookups, of another class. The three underline
   * views stay plain View.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.viewTotal = Utils.findRequiredView(source, R.id.view_total, "field 'viewTotal'");
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvNoTake = Utils.findRequiredViewAsType(source, R.id.tv_no_take, "field 'tvNoTake'", TextView.class);
    target.viewNoTake = Utils.findRequiredView(source, R.id.view_no_take, "field 'viewNoTake'");
    target.llNoTake = Utils.findRequiredViewAsType(source, R.id.ll_no_take, "field 'llNoTake'", LinearLayout.class);
    target.tvHasTake = Utils.findRequiredViewAsType(source, R.id.tv_has_take, "field 'tvHasTake'", TextView.class);
    target.viewHasTake = Utils.findRequiredView(source, R.id.view_has_take, "field 'viewHasTake'");
    target.llHasTake = Utils.findRequiredViewAsType(source, R.id.ll_has_take, "field 'llHasTake'", LinearLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.titleTitle, "field 'titleTitle'", LinearLayout.class);
    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.ptr_lv, "field 'ptrLv'", PullToRefreshListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  /**
   * Sets every bound field to null and then drops target, so a second call reaches the check and
   * throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotal = null;
    target.viewTotal = null;
    target.llTotal = null;
    target.tvNoTake = null;
    target.viewNoTake = null;
    target.llNoTake = null;
    target.tvHasTake = null;
    target.viewHasTake = null;
    target.llHasTake = null;
    target.tvReturn = null;
    target.viewReturn = null;
    target.llReturn = null;
    target.titleTitle = null;
    target.ptrLv = null;
    target.root = null;

    this.target = null;
  }
}
