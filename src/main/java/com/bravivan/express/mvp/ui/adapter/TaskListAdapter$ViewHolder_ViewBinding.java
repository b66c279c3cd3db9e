/*
 * Wires a task row holder to its views. The constructor looks up each of the nine TextViews by id
 * inside the row and stores it in the matching holder field. unbind later clears those fields so
 * the holder no longer references the row. Calls must run in order: construct once, then unbind
 * once. A second unbind finds target null and throws IllegalStateException.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class TaskListAdapter$ViewHolder_ViewBinding<T extends TaskListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TaskListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row or the view is not a
    // TextView, and its message names the field given here.
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.tvNotakeNumber = Utils.findRequiredViewAsType(source, R.id.tv_notake_number, "field 'tvNotakeNumber'", TextView.class);
    target.tvTroubleNumber = Utils.findRequiredViewAsType(source, R.id.tv_trouble_number, "field 'tvTroubleNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvAddress4message = Utils.findRequiredViewAsType(source, R.id.tv_address4message, "field 'tvAddress4message'", TextView.class);
    target.tvTasklistDelete = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_delete, "field 'tvTasklistDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBusinessName = null;
    target.tvStoreAddress = null;
    target.tvTime = null;
    target.tvInputNumber = null;
    target.tvNotakeNumber = null;
    target.tvTroubleNumber = null;
    target.tvTotalNumber = null;
    target.tvAddress4message = null;
    target.tvTasklistDelete = null;

    // Dropping the holder reference marks this binding as spent.
    this.target = null;
  }
}
