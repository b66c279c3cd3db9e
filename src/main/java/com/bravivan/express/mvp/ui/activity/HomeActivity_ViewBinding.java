/*
 * Binds HomeActivity's view fields from a source view and clears them again. The constructor looks
 * up each id as a required view of the given type and fails at bind time if a view is missing or
 * of another class. unbind nulls every field and the stored target.
 */
package com.bravivan.express.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ShowOnceNavigateView;
import com.bravivan.express.common.view.TabView;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabDeliver = Utils.findRequiredViewAsType(source, R.id.tab_deliver, "field 'tabDeliver'", TabView.class);
    target.tabMessage = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'tabMessage'", TabView.class);
    target.newMessageView = Utils.findRequiredViewAsType(source, R.id.new_message_view, "field 'newMessageView'", TextView.class);
    target.tabPerson = Utils.findRequiredViewAsType(source, R.id.tab_person, "field 'tabPerson'", TabView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    target.helpView = Utils.findRequiredViewAsType(source, R.id.help_view, "field 'helpView'", ShowOnceNavigateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabDeliver = null;
    target.tabMessage = null;
    target.newMessageView = null;
    target.tabPerson = null;
    target.layoutBottom = null;
    target.contentFl = null;
    target.helpView = null;

    // Clearing the target marks this binding as released, so the check above catches any later
    // unbind.
    this.target = null;
  }
}
