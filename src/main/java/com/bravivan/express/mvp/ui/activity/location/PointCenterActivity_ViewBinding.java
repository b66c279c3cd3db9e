/*
 * Binds the map view and reload label of a PointCenterActivity and clears them on unbind. A lookup
 * fails at once if a view is missing or has the wrong type. A second unbind throws because the
 * target reference is dropped after the first call.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bravivan.express.R;

public class PointCenterActivity_ViewBinding<T extends PointCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PointCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tvReload, "field 'tvReload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.tvReload = null;

    this.target = null;
  }
}
