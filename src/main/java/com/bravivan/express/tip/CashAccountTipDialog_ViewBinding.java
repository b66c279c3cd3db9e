/*
 * Connects the cash account dialog's fields to views found under a source view and routes clicks
 * on the close row to its onViewClicked. unbind reverses this and may run only once.
 */
package com.bravivan.express.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class CashAccountTipDialog_ViewBinding<T extends CashAccountTipDialog> implements Unbinder {
  protected T target;

  private View viewLlDelete;

  @UiThread
  public CashAccountTipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    // Kept so that unbind can remove the click listener after the target's field has been cleared.
    viewLlDelete = view;
    // The debouncing listener ignores extra clicks that land before its reset runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDelete = null;
    target.lv = null;

    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;

    this.target = null;
  }
}
