/*
 * Looks up each header and tab view of the delivery host fragment by id in its root view and
 * stores it in the fragment's fields. unbind later nulls all of them, and may be called only once.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class DeliverFragment_ViewBinding<T extends DeliverFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DeliverFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at bind time. The quoted name only labels
    // that error.
    target.btnHeadLeftText = Utils.findRequiredViewAsType(source, R.id.btn_head_left_text, "field 'btnHeadLeftText'", TextView.class);
    target.tvAlreadyinput = Utils.findRequiredViewAsType(source, R.id.tv_alreadyinput, "field 'tvAlreadyinput'", TextView.class);
    target.tvTasklist = Utils.findRequiredViewAsType(source, R.id.tv_tasklist, "field 'tvTasklist'", TextView.class);
    target.btnHeadRightTv = Utils.findRequiredViewAsType(source, R.id.btn_head_right_tv, "field 'btnHeadRightTv'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // This field is typed as a plain View, so no class check is made on it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvSignSuccess = Utils.findRequiredViewAsType(source, R.id.tv_sign_success, "field 'tvSignSuccess'", TextView.class);
    target.mTvLdNew = Utils.findRequiredViewAsType(source, R.id.tv_ld_new, "field 'mTvLdNew'", TextView.class);
    target.mRlNearbyLd = Utils.findRequiredViewAsType(source, R.id.rl_nearby_ld, "field 'mRlNearbyLd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnHeadLeftText = null;
    target.tvAlreadyinput = null;
    target.tvTasklist = null;
    target.btnHeadRightTv = null;
    target.layoutTitle = null;
    target.container = null;
    target.view = null;
    target.tvSignIn = null;
    target.tvSignSuccess = null;
    target.mTvLdNew = null;
    target.mRlNearbyLd = null;

    // Clearing the target releases the fragment and blocks any further unbind.
    this.target = null;
  }
}
