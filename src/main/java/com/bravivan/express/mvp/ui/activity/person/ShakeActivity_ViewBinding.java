/*
 * Binds ShakeActivity's two images, progress bar, count label and three clickable header views,
 * and forwards each click to the activity's onClick. unbind clears those fields, removes the three
 * listeners and drops the target, and throws if called a second time.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class ShakeActivity_ViewBinding<T extends ShakeActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View rightView;

  private View right2View;

  /**
   * Each required lookup throws if its id is missing from source. The three clickable views are
   * stored so unbind can remove their listeners.
   */
  @UiThread
  public ShakeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvShakeTop = Utils.findRequiredViewAsType(source, R.id.iv_shake_top, "field 'mIvShakeTop'", ImageView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", ProgressBar.class);
    target.mIvShakeBottom = Utils.findRequiredViewAsType(source, R.id.iv_shake_bottom, "field 'mIvShakeBottom'", ImageView.class);
    target.mTvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'mTvCountTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap on back calls
    // onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'mTvRight2' and method 'onClick'");
    target.mTvRight2 = Utils.castView(view, R.id.tv_right2, "field 'mTvRight2'", TextView.class);
    right2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard makes a second call fail instead
    // of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvShakeTop = null;
    target.mBar = null;
    target.mIvShakeBottom = null;
    target.mTvCountTime = null;
    target.mIvBack = null;
    target.mTvRight = null;
    target.mTvRight2 = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds target.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    right2View.setOnClickListener(null);
    right2View = null;

    this.target = null;
  }
}
