/*
 * Binds a ShakeRecordActivity's mLv field to the PullToRefreshListView with id lv in the given
 * source view, and clears that field again on unbind. The binding keeps a reference to the target
 * until unbind, which can run only once.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class ShakeRecordActivity_ViewBinding<T extends ShakeRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShakeRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up R.id.lv under source and casts it; if the view is missing or of another type, the
    // call throws with field mLv named in the message.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLv = null;

    // Dropping the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
