/*
 * Finds the pull-to-refresh list by id and type and assigns it to InviteRecordActivity, failing at
 * once if it is missing. unbind clears that field and the target, so it can run only once.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class InviteRecordActivity_ViewBinding<T extends InviteRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPlvInviteRecord = Utils.findRequiredViewAsType(source, R.id.plv_invite_record, "field 'mPlvInviteRecord'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlvInviteRecord = null;

    this.target = null;
  }
}
