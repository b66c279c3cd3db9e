/*
 * Connects the date, project and score text views of an IntegralDetailAdapter.ViewHolder to a row
 * view; unbind clears them and throws if the bindings were already cleared.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class IntegralDetailAdapter$ViewHolder_ViewBinding<T extends IntegralDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception naming the field, so the row
    // layout must contain all three.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvProject = null;
    target.tvScore = null;

    this.target = null;
  }
}
