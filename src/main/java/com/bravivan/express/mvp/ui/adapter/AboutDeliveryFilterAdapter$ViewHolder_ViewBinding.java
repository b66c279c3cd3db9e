/*
 * Looks up the three text views of one filter row inside the inflated row view and stores them in
 * the holder's fields, and unbind sets them back to null. The constructor has to run before the
 * holder is bound. Unbind also drops the target, so a second call finds nothing and throws
 * IllegalStateException.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class AboutDeliveryFilterAdapter$ViewHolder_ViewBinding<T extends AboutDeliveryFilterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AboutDeliveryFilterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the row layout, and the message names the
    // field.
    target.mTvDotName = Utils.findRequiredViewAsType(source, R.id.tv_dot_name, "field 'mTvDotName'", TextView.class);
    target.mTvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'mTvInputNumber'", TextView.class);
    target.mTvOverplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_overplus_number, "field 'mTvOverplusNumber'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDotName = null;
    target.mTvInputNumber = null;
    target.mTvOverplusNumber = null;

    this.target = null;
  }
}
