/*
 * Binds ChooseZoneActivity's views to its fields and sends clicks on the province, city and
 * confirm views to the activity's onViewClicked. The constructor runs once on the UI thread. It
 * looks up each view by id and keeps the three clickable views in private fields. unbind later
 * nulls the activity's fields, removes those listeners and clears target. After that, any further
 * unbind call is rejected.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

/**
 * The binder holds the activity only through target, so clearing target at the end of unbind also
 * serves as the "already unbound" flag.
 */
public class ChooseZoneActivity_ViewBinding<T extends ChooseZoneActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here rather than read back from target, because unbind nulls
   * target's fields before it removes the listeners.
   */
  private View viewTvProvince;

  private View viewTvCity;

  private View viewTvConfirm;

  @UiThread
  public ChooseZoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView variants throw when the id is missing from source, so a
    // layout without any of these ids fails here instead of leaving a null field.
    target.recyclerZone = Utils.findRequiredViewAsType(source, R.id.recyclerZone, "field 'recyclerZone'", RecyclerView.class);
    target.lineZone = Utils.findRequiredView(source, R.id.lineZone, "field 'lineZone'");
    view = Utils.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap reaches
    // onViewClicked once. All three views share that one handler, which tells them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tvZone, "field 'tvZone'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZoneDot = Utils.findRequiredViewAsType(source, R.id.tvZoneDot, "field 'tvZoneDot'", TextView.class);
    target.tvCityDot = Utils.findRequiredViewAsType(source, R.id.tvCityDot, "field 'tvCityDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call, or one after a failed bind, throws here, because target is nulled only
    // as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerZone = null;
    target.lineZone = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvZone = null;
    target.llChoose = null;
    target.tvConfirm = null;
    target.tvZoneDot = null;
    target.tvCityDot = null;

    // Removing the listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    this.target = null;
  }
}
