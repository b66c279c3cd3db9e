/*
 * Finds the list view by id and type and assigns it to ReChargeActivity's mLv, failing at once if
 * it is missing. unbind clears that field and then the target, so it can run only once.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class ReChargeActivity_ViewBinding<T extends ReChargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReChargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLv = null;

    this.target = null;
  }
}
