/*
 * Finds the time and count TextViews of one shake-record row and stores them in a
 * ShakeRecordAdapter.ViewHolder when the holder's constructor calls ButterKnife.bind. A missing id
 * or a view of another class throws with the field name. unbind nulls both fields and then target,
 * so a second call throws.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class ShakeRecordAdapter$ViewHolder_ViewBinding<T extends ShakeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShakeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field names do not follow the ids: left_tv holds the time and right_tv the count.
    target.mShakeTimeTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mShakeTimeTv'", TextView.class);
    target.mShakeCountTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mShakeCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShakeTimeTv = null;
    target.mShakeCountTv = null;

    this.target = null;
  }
}
