/*
 * Finds the name, address and checkbox views of one search-point row and stores them in a
 * SearchPointAdapter.ViewHolder; the holder's ButterKnife.bind call creates it. A missing id or a
 * view of another class throws. unbind nulls the three fields and then target, so a second call
 * throws.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class SearchPointAdapter$ViewHolder_ViewBinding<T extends SearchPointAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchPointAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard works because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mAddressTv = null;
    target.mCheckbox = null;

    this.target = null;
  }
}
