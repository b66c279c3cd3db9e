/*
 * Butter Knife binding for the record screen. The constructor finds the list and the empty view in
 * source, throwing if either is missing or has the wrong type. unbind clears both fields and
 * throws if called a second time.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class CashAccountRecordActivity_ViewBinding<T extends CashAccountRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashAccountRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.plv, "field 'ptrLv'", PullToRefreshListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrLv = null;
    target.llEmpty = null;

    this.target = null;
  }
}
