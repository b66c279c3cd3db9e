/*
 * Connects the certificate screen's eight text views, its root layout and the fl_cut frame to the
 * views of the inflated layout, then releases them again on unbind. The constructor finds each
 * view by id in the source view and checks its type with findRequiredViewAsType, so a missing id
 * or the wrong view class fails as soon as the layout is bound. The fl_cut frame found here is the
 * view the save action captures as an image. unbind sets all ten fields to null and then drops the
 * target; calling it a second time throws IllegalStateException.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class ExpressCertificateActivity_ViewBinding<T extends ExpressCertificateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressCertificateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'mTvWay'", TextView.class);
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mTvOpenTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mFlCut = Utils.findRequiredViewAsType(source, R.id.fl_cut, "field 'mFlCut'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means these bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFirst = null;
    target.mTvInfo = null;
    target.mTvWay = null;
    target.mTvOpenTime = null;
    target.mTvTitle = null;
    target.mTvMobile = null;
    target.mTvQq = null;
    target.mTvCompanyName = null;
    target.mRoot = null;
    target.mFlCut = null;

    this.target = null;
  }
}
