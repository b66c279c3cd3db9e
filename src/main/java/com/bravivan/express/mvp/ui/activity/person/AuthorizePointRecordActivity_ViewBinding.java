/*
 * Binds AuthorizePointRecordActivity's single list field to the layout view with id lv and clears
 * it again on unbind; a second unbind call throws.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class AuthorizePointRecordActivity_ViewBinding<T extends AuthorizePointRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuthorizePointRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLv = null;

    this.target = null;
  }
}
