/*
 * Binds six views of a LocationActivity layout into the activity's fields and clears them again.
 * The constructor looks each view up by id in the given root and assigns it, failing at once if
 * one is absent. unbind reverses this and may run only once per binding.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bravivan.express.R;
import com.bravivan.express.common.view.ClearEditText;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's type. The quoted field name appears in the error raised
    // when the id is missing or the view has another class.
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tvSearchCancel, "field 'tvSearchCancel'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tvReload, "field 'tvReload'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recyclerAddress, "field 'recyclerAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlMap = null;
    target.tvSearchCancel = null;
    target.mapView = null;
    target.tvReload = null;
    target.etSearch = null;
    target.recyclerAddress = null;

    // Dropping the target makes a second unbind throw instead of clearing the fields again.
    this.target = null;
  }
}
