/*
 * Binds MessageFragment's four view fields from the inflated layout by id and routes clicks on the
 * title to its onClick. unbind clears those fields and the listener, so the fragment stops holding
 * the views.
 */
package com.bravivan.express.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View titleView;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.msg_title_tv, "field 'mTitleTv' and method 'onClick'");
    target.mTitleTv = Utils.castView(view, R.id.msg_title_tv, "field 'mTitleTv'", TextView.class);
    titleView = view;
    // The debouncing listener drops a click that follows another one too closely, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTitleIcIv = Utils.findRequiredViewAsType(source, R.id.title_ic_iv, "field 'mTitleIcIv'", ImageView.class);
    target.mMessageLv = Utils.findRequiredViewAsType(source, R.id.message_lv, "field 'mMessageLv'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mTitleIcIv = null;
    target.mMessageLv = null;
    target.mEmptyView = null;

    titleView.setOnClickListener(null);
    titleView = null;

    this.target = null;
  }
}
