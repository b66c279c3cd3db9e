/*
 * Binds the twelve views of a PointLocationActivity screen, from the map and reload label to the
 * bottom info panel and its labels, into the activity's package-visible fields, and clears them
 * again on unbind. The root passed to the constructor must contain every id, because each lookup
 * is required. unbind nulls the same fields and drops the target.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bravivan.express.R;

public class PointLocationActivity_ViewBinding<T extends PointLocationActivity> implements Unbinder {
  /**
   * Held so unbind can reach the fields. It is null after unbind, which makes a repeated call
   * throw.
   */
  protected T target;

  /**
   * Marked for the UI thread, where view lookups belong.
   */
  @UiThread
  public PointLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name when the id is absent or the view's
    // class does not match.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tvReload, "field 'tvReload'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvLookup = Utils.findRequiredViewAsType(source, R.id.tv_lookup, "field 'tvLookup'", TextView.class);
    target.tvToudiStatus = Utils.findRequiredViewAsType(source, R.id.tv_toudi_status, "field 'tvToudiStatus'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.llInfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_info_bottom, "field 'llInfoBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check turns a second unbind into an IllegalStateException rather than a silent
    // no-op.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.tvReload = null;
    target.tvTip = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvAdress = null;
    target.tvDistance = null;
    target.tvCollect = null;
    target.tvLookup = null;
    target.tvToudiStatus = null;
    target.ivNew = null;
    target.llInfoBottom = null;

    this.target = null;
  }
}
