/*
 * Butter Knife binding for the recharge screen. The constructor finds each bound view in source,
 * casts it to the field's type, and routes clicks from four views (pay, the UnionPay row and the
 * WeChat and AliPay rows) to onViewClicked through debouncing listeners. It keeps its own
 * references to those four views so that unbind can detach the listeners after nulling the
 * target's fields. unbind may be called once; a second call finds target already null and throws.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class CashAccountRechargeActivity_ViewBinding<T extends CashAccountRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so unbind can remove the click listeners, since the WeChat
   * and AliPay rows have no field on the target.
   */
  private View viewLlUnionPay;

  private View viewRlWeChat;

  private View viewTvPay;

  private View viewRlAliPay;

  @UiThread
  public CashAccountRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has the wrong type;
    // the quoted field description goes into that error message.
    target.llAccountBalance = Utils.findRequiredViewAsType(source, R.id.llAccountBalance, "field 'llAccountBalance'", LinearLayout.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvAccountBalance, "field 'tvAccountBalance'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
    // tvPay is both a field and a click source, so it is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // The debouncing listener collapses a rapid double tap into a single onViewClicked call, so
    // the pay button does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tvTj, "field 'tvTj'", TextView.class);
    target.tvFullDecrement = Utils.findRequiredViewAsType(source, R.id.tvFullDecrement, "field 'tvFullDecrement'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivUnionPay = Utils.findRequiredViewAsType(source, R.id.ivUnionPay, "field 'ivUnionPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llUnionPay, "field 'llUnionPay' and method 'onViewClicked'");
    target.llUnionPay = Utils.castView(view, R.id.llUnionPay, "field 'llUnionPay'", LinearLayout.class);
    viewLlUnionPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlWeChat is needed only as a click source, so it is found without a cast and is not stored
    // on the target.
    view = Utils.findRequiredView(source, R.id.rlWeChat, "method 'onViewClicked'");
    viewRlWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAliPay, "method 'onViewClicked'");
    viewRlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null target means unbind already ran; this guard makes a second call fail instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAccountBalance = null;
    target.tvAccountBalance = null;
    target.etPrice = null;
    target.ivWeChat = null;
    target.ivAliPay = null;
    target.tvPay = null;
    target.tvTj = null;
    target.tvFullDecrement = null;
    target.tvContent = null;
    target.ivUnionPay = null;
    target.llUnionPay = null;

    // Removing the listeners drops the views' references to the target activity before the view
    // references themselves are cleared.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlUnionPay.setOnClickListener(null);
    viewLlUnionPay = null;
    viewRlWeChat.setOnClickListener(null);
    viewRlWeChat = null;
    viewRlAliPay.setOnClickListener(null);
    viewRlAliPay = null;

    this.target = null;
  }
}
