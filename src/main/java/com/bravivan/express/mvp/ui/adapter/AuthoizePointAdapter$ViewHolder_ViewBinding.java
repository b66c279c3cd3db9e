/*
 * Finds the name, address and delete text views of one authorised-point row and stores them in the
 * holder's fields. Unbind sets them back to null and drops the target, so a second unbind throws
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

public class AuthoizePointAdapter$ViewHolder_ViewBinding<T extends AuthoizePointAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AuthoizePointAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the message names the field.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'delTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mAddressTv = null;
    target.delTv = null;

    this.target = null;
  }
}
