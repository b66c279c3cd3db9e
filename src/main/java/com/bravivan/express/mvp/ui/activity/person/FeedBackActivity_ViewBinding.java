/*
 * Connects FeedBackActivity to its layout. The constructor looks up the content EditText and the
 * submit TextView, and sends clicks on the submit view to the activity's onClick through a
 * listener that drops rapid repeat clicks. It keeps that view in submitTvView so that unbind can
 * remove the listener after clearing the activity's fields.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the click listener even after target.mSubmitTv has been set to
   * null.
   */
  private View submitTvView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    // The submit view is both a field and a click source, so it is found once and then cast, and
    // the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEt = null;
    target.mSubmitTv = null;

    submitTvView.setOnClickListener(null);
    submitTvView = null;

    this.target = null;
  }
}
