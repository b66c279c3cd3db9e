/*
 * Binds the three splash views, the ad image, the countdown text and the skip layout, to a
 * SplashActivity's fields, and unbind nulls them again. No listeners are attached here; the
 * activity sets its own.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdIv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'mAdIv'", ImageView.class);
    target.mSkipSecondTv = Utils.findRequiredViewAsType(source, R.id.skip_second_tv, "field 'mSkipSecondTv'", TextView.class);
    target.mSkipLl = Utils.findRequiredViewAsType(source, R.id.skip_ll, "field 'mSkipLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdIv = null;
    target.mSkipSecondTv = null;
    target.mSkipLl = null;

    this.target = null;
  }
}
