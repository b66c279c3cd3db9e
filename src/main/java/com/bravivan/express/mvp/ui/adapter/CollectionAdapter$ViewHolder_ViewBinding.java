/*
 * Wires each of the twenty-four views of a parcel row holder to its id in the row layout, and
 * clears them all again on unbind. The constructor stores the holder and then fills every field.
 * unbind checks that the holder is still set, then nulls the same fields and finally the holder,
 * so a second unbind throws. The holder's fields must keep the names and types used here.
 */
package com.bravivan.express.mvp.ui.adapter;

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

public class CollectionAdapter$ViewHolder_ViewBinding<T extends CollectionAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound, or null after unbind; a null here is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the row lacks the id or the view
    // is of another type. A layout change therefore shows up at bind time rather than as a null
    // later on.
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // view2 is taken as a plain View, so any view type carrying this id is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvReceivingPart = Utils.findRequiredViewAsType(source, R.id.tv_receiving_part, "field 'tvReceivingPart'", TextView.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llReceivemobile = Utils.findRequiredViewAsType(source, R.id.ll_receivemobile, "field 'llReceivemobile'", LinearLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvReceivingTime = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tvReceivingTime'", TextView.class);
    target.ivCollectOne = Utils.findRequiredViewAsType(source, R.id.iv_collect_one, "field 'ivCollectOne'", ImageView.class);
    // Despite the ll_ prefix, this id and the two other time and return-code rows below are cast
    // to RelativeLayout, so the layout must use that type for them.
    target.llReceivetime = Utils.findRequiredViewAsType(source, R.id.ll_receivetime, "field 'llReceivetime'", RelativeLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.tv_receiving_or_return, "field 'tvReceivingOrReturn'", TextView.class);
    target.ivCollectTwo = Utils.findRequiredViewAsType(source, R.id.iv_collect_two, "field 'ivCollectTwo'", ImageView.class);
    target.llReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.ll_receiving_or_return, "field 'llReceivingOrReturn'", RelativeLayout.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.tvReturnCode = Utils.findRequiredViewAsType(source, R.id.tv_return_code, "field 'tvReturnCode'", TextView.class);
    target.llReturnCode = Utils.findRequiredViewAsType(source, R.id.ll_return_code, "field 'llReturnCode'", RelativeLayout.class);
    target.ivCollectThree = Utils.findRequiredViewAsType(source, R.id.iv_collect_three, "field 'ivCollectThree'", ImageView.class);
    target.llLongClick = Utils.findRequiredViewAsType(source, R.id.ll_longclick, "field 'llLongClick'", LinearLayout.class);
    // The id send_type_iv does not mirror the field name, so renaming either side must keep this
    // pairing.
    target.ivSendType = Utils.findRequiredViewAsType(source, R.id.send_type_iv, "field 'ivSendType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field means the holder no longer keeps the row's views alive. Any code that
    // reads these fields after this point gets null.
    target.tvN = null;
    target.tvNumber = null;
    target.tvStatus = null;
    target.view2 = null;
    target.textView5 = null;
    target.tvReceivingPart = null;
    target.llNickname = null;
    target.textView4 = null;
    target.tvPhoneNumber = null;
    target.llReceivemobile = null;
    target.textView6 = null;
    target.tvReceivingTime = null;
    target.ivCollectOne = null;
    target.llReceivetime = null;
    target.textView7 = null;
    target.tvReceivingOrReturn = null;
    target.ivCollectTwo = null;
    target.llReceivingOrReturn = null;
    target.textView8 = null;
    target.tvReturnCode = null;
    target.llReturnCode = null;
    target.ivCollectThree = null;
    target.llLongClick = null;
    target.ivSendType = null;

    // Clearing the holder last is what makes the guard above throw on a repeat call.
    this.target = null;
  }
}
