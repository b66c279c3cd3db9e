/*
 * Finds the single filter-name text view of a record filter row and stores it in the holder's
 * tvFilterName. Unbind sets it back to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class CashFilterAdapter$RecordFilterHolder_ViewBinding<T extends CashFilterAdapter.RecordFilterHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CashFilterAdapter$RecordFilterHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tvFilterName, "field 'tvFilterName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFilterName = null;

    this.target = null;
  }
}
