/*
 * Binds the four views of one ExchangeRecordAdapter row by id into the ViewHolder, and nulls them
 * on unbind. unbind may run only once; a second call throws IllegalStateException because target
 * is already null.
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

public class ExchangeRecordAdapter$ViewHolder_ViewBinding<T extends ExchangeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and class-checked, so a missing id or a wrong class throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCordName = Utils.findRequiredViewAsType(source, R.id.tv_cord_name, "field 'tvCordName'", TextView.class);
    target.tvCordIntegral = Utils.findRequiredViewAsType(source, R.id.tv_cord_integral, "field 'tvCordIntegral'", TextView.class);
    target.tvCordDate = Utils.findRequiredViewAsType(source, R.id.tv_cord_date, "field 'tvCordDate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the row's views be collected.
    target.ivIcon = null;
    target.tvCordName = null;
    target.tvCordIntegral = null;
    target.tvCordDate = null;

    this.target = null;
  }
}
