/*
 * Connects a HasTakeAdapter.ViewHolder to the views of one inflated row and later releases them.
 * The constructor looks up each id inside the given source view and stores the result in the
 * matching holder field; unbind clears those same fields and then forgets the holder. The stored
 * target is the state the two methods share, so they must run in that order, and unbind only once.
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

public class HasTakeAdapter$ViewHolder_ViewBinding<T extends HasTakeAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  @UiThread
  public HasTakeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only within source and casts to the given class; the quoted text names
    // the field in the exception raised when the id is absent or the view has another type, so a
    // layout missing any one of these ids stops binding here.
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // view2 is taken as a plain View, so no type cast is checked for it.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvReceivingPart = Utils.findRequiredViewAsType(source, R.id.tv_receiving_part, "field 'tvReceivingPart'", TextView.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llReceivemobile = Utils.findRequiredViewAsType(source, R.id.ll_receivemobile, "field 'llReceivemobile'", LinearLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvReceivingTime = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tvReceivingTime'", TextView.class);
    target.llReceivetime = Utils.findRequiredViewAsType(source, R.id.ll_receivetime, "field 'llReceivetime'", RelativeLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.tv_receiving_or_return, "field 'tvReceivingOrReturn'", TextView.class);
    target.ivCollectTwo = Utils.findRequiredViewAsType(source, R.id.iv_collect_two, "field 'ivCollectTwo'", ImageView.class);
    target.llReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.ll_receiving_or_return, "field 'llReceivingOrReturn'", RelativeLayout.class);
    target.llLongClick = Utils.findRequiredViewAsType(source, R.id.ll_longclick, "field 'llLongClick'", LinearLayout.class);
    target.ivSendType = Utils.findRequiredViewAsType(source, R.id.send_type_iv, "field 'ivSendType'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; repeated calls fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each reference stops the holder from keeping the row's views alive.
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
    target.llReceivetime = null;
    target.textView7 = null;
    target.tvReceivingOrReturn = null;
    target.ivCollectTwo = null;
    target.llReceivingOrReturn = null;
    target.llLongClick = null;
    target.ivSendType = null;

    this.target = null;
  }
}
