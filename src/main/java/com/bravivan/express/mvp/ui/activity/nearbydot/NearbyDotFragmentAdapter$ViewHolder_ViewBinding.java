/*
 * Wires the nine views of one outlet row to the ViewHolder's fields by id, and clears them on
 * unbind so the holder no longer refers to the row's views.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class NearbyDotFragmentAdapter$ViewHolder_ViewBinding<T extends NearbyDotFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyDotFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the row layout lacks the id or the view has
    // another type. mView is fetched as a plain View, so any view type fits.
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvToudiStatus = Utils.findRequiredViewAsType(source, R.id.tv_toudi_status, "field 'mTvToudiStatus'", TextView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTvAdress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvLookup = Utils.findRequiredViewAsType(source, R.id.tv_lookup, "field 'mTvLookup'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the holder's references are nulled; the views themselves are left as they are.
    target.mIvShopIcon = null;
    target.mTvShopName = null;
    target.mTvToudiStatus = null;
    target.mIvNew = null;
    target.mTvAdress = null;
    target.mTvDistance = null;
    target.mTvCollect = null;
    target.mTvLookup = null;
    target.mView = null;

    this.target = null;
  }
}
