/*
 * Finds the time, project and amount text views of one balance record row and stores them in the
 * holder's fields. Unbind clears all three and the target, so calling unbind twice throws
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

public class BalanceChangeRecordAdapter$ViewHolder_ViewBinding<T extends BalanceChangeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceChangeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the row layout, and the message names the
    // field.
    target.mTvBcrTime = Utils.findRequiredViewAsType(source, R.id.tv_bcr_time, "field 'mTvBcrTime'", TextView.class);
    target.mTvBcrProject = Utils.findRequiredViewAsType(source, R.id.tv_bcr_project, "field 'mTvBcrProject'", TextView.class);
    target.mTvBcrNum = Utils.findRequiredViewAsType(source, R.id.tv_bcr_num, "field 'mTvBcrNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBcrTime = null;
    target.mTvBcrProject = null;
    target.mTvBcrNum = null;

    this.target = null;
  }
}
