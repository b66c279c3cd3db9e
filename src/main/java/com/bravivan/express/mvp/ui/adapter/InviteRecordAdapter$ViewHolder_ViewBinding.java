/*
 * Binds the logo, name and time views of an InviteRecordAdapter.ViewHolder to one row, and unbind
 * releases them; the target field doubles as the marker that makes a second unbind throw.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class InviteRecordAdapter$ViewHolder_ViewBinding<T extends InviteRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InviteRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are restricted to source and fail with an exception naming the field if an id is
    // missing or the view has another type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvCourierName = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'mTvCourierName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLogo = null;
    target.mTvCourierName = null;
    target.mTvTime = null;

    this.target = null;
  }
}
