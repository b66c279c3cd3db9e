/*
 * Generated view binding that looks up the root layout and the pull-to-refresh list in the given
 * source view and assigns them to the activity's fields. unbind clears them and may be called only
 * once.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

public class OutTimePickExpressActivity_ViewBinding<T extends OutTimePickExpressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OutTimePickExpressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.ptr_lv, "field 'ptrLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.ptrLv = null;

    this.target = null;
  }
}
