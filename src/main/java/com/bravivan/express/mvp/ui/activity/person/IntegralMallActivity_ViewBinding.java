/*
 * Connects IntegralMallActivity's annotated fields to the views in its layout and sends clicks on
 * the two row layouts to its onClick. The constructor looks up each view by id and type, which
 * fails at once if one is missing. It keeps the two clickable rows so their listeners can be
 * removed later. unbind clears the target's view fields and listeners, then drops the target, so a
 * second unbind throws.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ShowOnceNavigateView;

public class IntegralMallActivity_ViewBinding<T extends IntegralMallActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this row's click listener.
   */
  private View viewIntegralDetail;

  private View viewExchangeRecord;

  @UiThread
  public IntegralMallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral_detail, "field 'llIntegralDetail' and method 'onClick'");
    target.llIntegralDetail = Utils.castView(view, R.id.ll_integral_detail, "field 'llIntegralDetail'", LinearLayout.class);
    viewIntegralDetail = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap does not open the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_record, "field 'llExchangeRecord' and method 'onClick'");
    target.llExchangeRecord = Utils.castView(view, R.id.ll_exchange_record, "field 'llExchangeRecord'", LinearLayout.class);
    viewExchangeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvExchangeCard = Utils.findRequiredViewAsType(source, R.id.gv_exchange_card, "field 'gvExchangeCard'", GridView.class);
    target.helpView = Utils.findRequiredViewAsType(source, R.id.help_view, "field 'helpView'", ShowOnceNavigateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, which makes this check reject a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyIntegral = null;
    target.llIntegralDetail = null;
    target.llExchangeRecord = null;
    target.gvExchangeCard = null;
    target.helpView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewIntegralDetail.setOnClickListener(null);
    viewIntegralDetail = null;
    viewExchangeRecord.setOnClickListener(null);
    viewExchangeRecord = null;

    this.target = null;
  }
}
