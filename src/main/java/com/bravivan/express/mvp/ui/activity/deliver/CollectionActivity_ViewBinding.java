/*
 * Connects CollectionActivity's list view, root layout and empty view to the views of its inflated
 * layout and clears them again on unbind. The constructor looks each one up by id in the source
 * view, and findRequiredViewAsType also checks its type. unbind nulls the three fields and then
 * the target reference, so a second unbind call throws IllegalStateException.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.ptr_lv, "field 'ptrLv'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view_collection, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrLv = null;
    target.root = null;
    target.emptyView = null;

    this.target = null;
  }
}
