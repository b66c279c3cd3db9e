/*
 * Looks up the seven views of dialog_base_red by id and assigns them to BaseRedDialog's
 * package-private fields; unbind nulls them all along with the target. The source view must
 * already hold that layout, which is why binding follows setContentView in onCreate.
 */
package com.bravivan.express.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class BaseRedDialog_ViewBinding<T extends BaseRedDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BaseRedDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // No type is checked here, so any View with this id is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.tvRedContent = Utils.findRequiredViewAsType(source, R.id.tvRedContent, "field 'tvRedContent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.ivNotify, "field 'ivNotify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mDivider = null;
    target.tvRedContent = null;
    target.tvContent = null;
    target.ivNotify = null;

    this.target = null;
  }
}
