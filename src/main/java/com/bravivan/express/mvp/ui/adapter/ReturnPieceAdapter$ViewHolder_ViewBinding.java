/*
 * Fills the views of one express_item row into a ReturnPieceAdapter.ViewHolder and later clears
 * them. ButterKnife.bind, called in the holder's constructor, finds this class by the holder's
 * binary name and calls its constructor with the row view. Each lookup fails with an exception
 * naming the field if the id is absent or the view has another class. unbind may run once per
 * instance: it nulls every field and then target, so a second call throws.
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

public class ReturnPieceAdapter$ViewHolder_ViewBinding<T extends ReturnPieceAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept so unbind can reach the holder; null after unbind marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ReturnPieceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted description is used only in the exception message, so it names the holder field
    // rather than the resource id.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReceivingPart = Utils.findRequiredViewAsType(source, R.id.tv_receiving_part, "field 'tvReceivingPart'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvReceivingTime = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tvReceivingTime'", TextView.class);
    target.tvReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.tv_receiving_or_return, "field 'tvReceivingOrReturn'", TextView.class);
    target.tvReturnCode = Utils.findRequiredViewAsType(source, R.id.tv_return_code, "field 'tvReturnCode'", TextView.class);
    target.ivCollectOne = Utils.findRequiredViewAsType(source, R.id.iv_collect_one, "field 'ivCollectOne'", ImageView.class);
    target.ivCollectTwo = Utils.findRequiredViewAsType(source, R.id.iv_collect_two, "field 'ivCollectTwo'", ImageView.class);
    // textView8 and textView7 keep the resource ids' names; the adapter writes the return-time
    // label into textView7.
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    // These two fields are RelativeLayout despite the ll prefix; the class passed must match the
    // view class in the layout, or the lookup throws.
    target.llReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.ll_receiving_or_return, "field 'llReceivingOrReturn'", RelativeLayout.class);
    target.llReturnCode = Utils.findRequiredViewAsType(source, R.id.ll_return_code, "field 'llReturnCode'", RelativeLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.ivCollectThree = Utils.findRequiredViewAsType(source, R.id.iv_collect_three, "field 'ivCollectThree'", ImageView.class);
    // The id ll_longclick and the field llLongClick are spelled differently, so each rename must
    // be made on both sides.
    target.llLongClick = Utils.findRequiredViewAsType(source, R.id.ll_longclick, "field 'llLongClick'", LinearLayout.class);
    target.ivSendType = Utils.findRequiredViewAsType(source, R.id.send_type_iv, "field 'ivSendType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check is the double-unbind guard; it works because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvStatus = null;
    target.tvReceivingPart = null;
    target.tvPhoneNumber = null;
    target.tvReceivingTime = null;
    target.tvReceivingOrReturn = null;
    target.tvReturnCode = null;
    target.ivCollectOne = null;
    target.ivCollectTwo = null;
    target.textView8 = null;
    target.llNickname = null;
    target.llReceivingOrReturn = null;
    target.llReturnCode = null;
    target.textView7 = null;
    target.ivCollectThree = null;
    target.llLongClick = null;
    target.ivSendType = null;

    // Cleared after the fields, so a second unbind fails at the guard instead of writing to a
    // released holder.
    this.target = null;
  }
}
