/*
 * Butter Knife binding for SearchAddressAdapter.SearchHolder: the constructor finds the title,
 * name and root views in the item view and assigns them to the holder's fields. unbind clears
 * those fields and the stored target, so it can succeed only once.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class SearchAddressAdapter$SearchHolder_ViewBinding<T extends SearchAddressAdapter.SearchHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAddressAdapter$SearchHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // type there, fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvName = null;
    target.llRoot = null;

    this.target = null;
  }
}
