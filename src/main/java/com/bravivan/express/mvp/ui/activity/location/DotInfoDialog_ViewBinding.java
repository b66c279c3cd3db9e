/*
 * Binds DotInfoDialog's eight view fields by id and sends clicks on the collect and lookup views
 * to onViewClicked through debouncing listeners. unbind reverses this: it clears every field,
 * detaches both listeners and drops the target. Binding fails if any required id is missing from
 * the source view.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class DotInfoDialog_ViewBinding<T extends DotInfoDialog> implements Unbinder {
  protected T target;

  /**
   * These views are kept so that unbind can remove the click listeners set on them.
   */
  private View collectView;

  private View lookupView;

  @UiThread
  public DotInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The view is looked up once, then cast for the field and given the click listener. A wrong
    // view type fails with the field name in the message.
    collectView = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(collectView, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    collectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    lookupView = Utils.findRequiredView(source, R.id.tv_lookup, "field 'tvLookup' and method 'onViewClicked'");
    target.tvLookup = Utils.castView(lookupView, R.id.tv_lookup, "field 'tvLookup'", TextView.class);
    lookupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToudiStatus = Utils.findRequiredViewAsType(source, R.id.tv_toudi_status, "field 'tvToudiStatus'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvAdress = null;
    target.tvDistance = null;
    target.tvCollect = null;
    target.tvLookup = null;
    target.tvToudiStatus = null;
    target.ivNew = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener classes.
    collectView.setOnClickListener(null);
    collectView = null;
    lookupView.setOnClickListener(null);
    lookupView = null;

    this.target = null;
  }
}
