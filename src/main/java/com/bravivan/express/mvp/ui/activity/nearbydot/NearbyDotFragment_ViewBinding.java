/*
 * Wires NearbyDotFragment's refresh layout and RecyclerView fields to the views with matching ids
 * in the given root, and clears them on unbind.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravivan.express.R;

public class NearbyDotFragment_ViewBinding<T extends NearbyDotFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyDotFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws with the field name if the id is missing or the view has another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
