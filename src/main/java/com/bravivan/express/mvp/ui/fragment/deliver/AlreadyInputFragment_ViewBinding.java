/*
 * Binds the views of an order-list fragment's layout to that fragment's fields, and clears them
 * again. The constructor looks up each view by resource id in the given root view and assigns it
 * to the target. unbind nulls those same fields and drops the target, and it may run once only.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.BannerView;
import com.bravivan.express.common.view.ClearEditText;
import com.bravivan.express.common.view.TopViewScrollerView;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

/**
 * The type parameter lets one binding serve the fragment and any subclass of it.
 */
public class AlreadyInputFragment_ViewBinding<T extends AlreadyInputFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; after that it is null, and this marks the binding
   * as spent.
   */
  protected T target;

  @UiThread
  public AlreadyInputFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the inflated layout, or the view has a
    // different class, the call throws at once. The quoted field name is used in that error
    // message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ClearEditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llEditFirst = Utils.findRequiredViewAsType(source, R.id.ll_edit_first, "field 'llEditFirst'", LinearLayout.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", ClearEditText.class);
    target.cancelOrSearch = Utils.findRequiredViewAsType(source, R.id.cancel_or_search, "field 'cancelOrSearch'", TextView.class);
    target.llEditSecond = Utils.findRequiredViewAsType(source, R.id.ll_edit_second, "field 'llEditSecond'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvNoTake = Utils.findRequiredViewAsType(source, R.id.tv_no_take, "field 'tvNoTake'", TextView.class);
    target.llNoTake = Utils.findRequiredViewAsType(source, R.id.ll_no_take, "field 'llNoTake'", LinearLayout.class);
    target.tvHasTake = Utils.findRequiredViewAsType(source, R.id.tv_has_take, "field 'tvHasTake'", TextView.class);
    target.llHasTake = Utils.findRequiredViewAsType(source, R.id.ll_has_take, "field 'llHasTake'", LinearLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.titleTitle, "field 'titleTitle'", LinearLayout.class);
    target.ptrLv = Utils.findRequiredViewAsType(source, R.id.ptr_lv, "field 'ptrLv'", PullToRefreshListView.class);
    target.topViewSv = Utils.findRequiredViewAsType(source, R.id.top_view_sv, "field 'topViewSv'", TopViewScrollerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // These four entries are stored as plain View with no type check, so any widget class in the
    // layout is accepted for them.
    target.viewTotal = Utils.findRequiredView(source, R.id.view_total, "field 'viewTotal'");
    target.viewNoTake = Utils.findRequiredView(source, R.id.view_no_take, "field 'viewNoTake'");
    target.viewHasTake = Utils.findRequiredView(source, R.id.view_has_take, "field 'viewHasTake'");
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, instead of quietly nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.ivScan = null;
    target.llEditFirst = null;
    target.editText1 = null;
    target.cancelOrSearch = null;
    target.llEditSecond = null;
    target.bannerView = null;
    target.topView = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.tvNoTake = null;
    target.llNoTake = null;
    target.tvHasTake = null;
    target.llHasTake = null;
    target.tvReturn = null;
    target.llReturn = null;
    target.titleTitle = null;
    target.ptrLv = null;
    target.topViewSv = null;
    target.root = null;
    target.viewTotal = null;
    target.viewNoTake = null;
    target.viewHasTake = null;
    target.viewReturn = null;

    // Dropping the reference releases the fragment, and it also makes any later unbind call fail
    // the null check above.
    this.target = null;
  }
}
