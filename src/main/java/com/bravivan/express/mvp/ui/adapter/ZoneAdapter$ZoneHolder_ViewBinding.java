/*
 * Connects a zone row holder to the tvName TextView inside the given row. unbind nulls that field
 * and drops the holder, so calling unbind twice throws IllegalStateException.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class ZoneAdapter$ZoneHolder_ViewBinding<T extends ZoneAdapter.ZoneHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZoneAdapter$ZoneHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
