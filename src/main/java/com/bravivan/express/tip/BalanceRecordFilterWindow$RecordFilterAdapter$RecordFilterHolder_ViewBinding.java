/*
 * Fills the filter row holder's tvFilterName field from the row view by id, and clears that field
 * again on unbind.
 */
package com.bravivan.express.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class BalanceRecordFilterWindow$RecordFilterAdapter$RecordFilterHolder_ViewBinding<T extends BalanceRecordFilterWindow.RecordFilterAdapter.RecordFilterHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceRecordFilterWindow$RecordFilterAdapter$RecordFilterHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Required lookup: binding fails at once if the row layout has no TextView with this id.
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tvFilterName, "field 'tvFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFilterName = null;

    this.target = null;
  }
}
