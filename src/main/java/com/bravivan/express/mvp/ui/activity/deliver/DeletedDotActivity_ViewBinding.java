/*
 * Connects DeletedDotActivity's three title-bar text views, its list view, root layout and empty
 * view to the views of the inflated layout, then clears them on unbind. The constructor finds each
 * view by id in the source view; findRequiredViewAsType also checks the view's type. unbind sets
 * all six fields to null and then drops the target, so calling unbind a second time throws
 * IllegalStateException instead of clearing again.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class DeletedDotActivity_ViewBinding<T extends DeletedDotActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeletedDotActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.ptr_lv, "field 'ptrLv'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view_collection, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means these bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.ptrLv = null;
    target.root = null;
    target.emptyView = null;

    this.target = null;
  }
}
