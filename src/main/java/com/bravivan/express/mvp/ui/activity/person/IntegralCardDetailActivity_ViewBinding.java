/*
 * Connects IntegralCardDetailActivity to its layout. The constructor finds six views by ID and
 * fails if any is missing or has the wrong type. Clicks on the back row and on the exchange text
 * both go to the activity's onClick(View), which tells them apart by ID, and both listeners ignore
 * rapid repeat taps. unbind clears the six fields, removes both listeners through the saved views,
 * and then drops the target.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class IntegralCardDetailActivity_ViewBinding<T extends IntegralCardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so that unbind can remove this view's click listener.
   */
  private View llBackView;

  /**
   * Saved so that unbind can remove the exchange button's click listener.
   */
  private View tvImmediatelyExchangeView;

  @UiThread
  public IntegralCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back row is both a field and a click source, so it is found once and then cast, and the
    // same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardScore = Utils.findRequiredViewAsType(source, R.id.tv_card_score, "field 'tvCardScore'", TextView.class);
    target.tvDetailExplain = Utils.findRequiredViewAsType(source, R.id.tv_detail_explain, "field 'tvDetailExplain'", TextView.class);
    // The exchange text is handled like the back row: it is found once, cast into the field, and
    // given the same onClick(View) route.
    view = Utils.findRequiredView(source, R.id.tv_immediately_exchange, "field 'tvImmediatelyExchange' and method 'onClick'");
    target.tvImmediatelyExchange = Utils.castView(view, R.id.tv_immediately_exchange, "field 'tvImmediatelyExchange'", TextView.class);
    tvImmediatelyExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.ivPicture = null;
    target.tvCardName = null;
    target.tvCardScore = null;
    target.tvDetailExplain = null;
    target.tvImmediatelyExchange = null;

    // Listeners are removed through the saved views because the activity's fields have already
    // been set to null above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvImmediatelyExchangeView.setOnClickListener(null);
    tvImmediatelyExchangeView = null;

    this.target = null;
  }
}
