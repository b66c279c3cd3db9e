/*
 * Attaches the seven row views of a message item to a MessageAdapter.ViewHolder and detaches them
 * again. The constructor finds each view in the row by id and stores it in a holder field. unbind
 * sets those fields to null and then drops the target, so a second unbind call throws.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class MessageAdapter$ViewHolder_ViewBinding<T extends MessageAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or has another type, and the
    // quoted text names the field in that error.
    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'mTipIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    // firstView is declared as a plain View, so it is looked up without a type argument.
    target.firstView = Utils.findRequiredView(source, R.id.first_v, "field 'v'");
    target.toDetailTv = Utils.findRequiredViewAsType(source, R.id.to_detail_tv, "field 'toDetailTv'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind, so a repeated call throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipIv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mContentTv = null;
    target.firstView = null;
    target.toDetailTv = null;
    target.tvClick = null;

    // Clearing target last is what lets the check above catch a second call.
    this.target = null;
  }
}
