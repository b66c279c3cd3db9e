/*
 * Butter Knife view binding for PointSetActivity: the constructor finds each view under source by
 * id and assigns it to the activity's field. The four clickable views are also kept here, each
 * with a debouncing listener that forwards to onViewClicked. unbind clears the fields and
 * listeners and can run only once.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

/**
 * Generic over subclasses so an activity extending PointSetActivity can reuse these bindings.
 */
public class PointSetActivity_ViewBinding<T extends PointSetActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View tvActionView;

  private View tvLastView;

  private View tvNextView;

  private View tvFinishView;

  @UiThread
  public PointSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, with a message naming the field.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    tvActionView = view;
    // Debounced clicks are dropped while an earlier click is still being handled, so one tap
    // cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.llOperationTwo = Utils.findRequiredViewAsType(source, R.id.llOperationTwo, "field 'llOperationTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoSetting = Utils.findRequiredViewAsType(source, R.id.tvGoSetting, "field 'tvGoSetting'", TextView.class);
    target.tvLocationTip = Utils.findRequiredViewAsType(source, R.id.tvLocationTip, "field 'tvLocationTip'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this, because it nulls target and a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv1 = null;
    target.iv2 = null;
    target.tvDes = null;
    target.tvAction = null;
    target.tvNext = null;
    target.tvTip = null;
    target.llOperationTwo = null;
    target.tvLast = null;
    target.tvFinish = null;
    target.tvGoSetting = null;
    target.tvLocationTip = null;

    // Detaching listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity alive.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    this.target = null;
  }
}
