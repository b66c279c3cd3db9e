/*
 * Looks up each view of one DeletedDotAdapter row by resource id and stores it in the matching
 * ViewHolder field, then sets those fields back to null on unbind. The constructor runs first,
 * with the inflated row as source. After that, unbind may be called once; a second call throws
 * IllegalStateException because target is already null. Every lookup here is required:
 * ButterKnife's Utils throws when the id is missing from the row or the view has another class,
 * and the quoted field name goes into that error message.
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

public class DeletedDotAdapter$ViewHolder_ViewBinding<T extends DeletedDotAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and its null value is
   * what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public DeletedDotAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups search only under source, the row root, so the ids resolve within this row's own
    // hierarchy.
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // view2 is fetched as a plain View, so no class check is done for it, unlike the other
    // lookups.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvReceivingPart = Utils.findRequiredViewAsType(source, R.id.tv_receiving_part, "field 'tvReceivingPart'", TextView.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llReceivemobile = Utils.findRequiredViewAsType(source, R.id.ll_receivemobile, "field 'llReceivemobile'", LinearLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvReceivingTime = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tvReceivingTime'", TextView.class);
    // llReceivetime and llReceivingOrReturn are checked as RelativeLayout while the other ll
    // fields are LinearLayout; each declared class must match the layout element or the lookup
    // throws.
    target.llReceivetime = Utils.findRequiredViewAsType(source, R.id.ll_receivetime, "field 'llReceivetime'", RelativeLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.tv_receiving_or_return, "field 'tvReceivingOrReturn'", TextView.class);
    target.ivCollectTwo = Utils.findRequiredViewAsType(source, R.id.iv_collect_two, "field 'ivCollectTwo'", ImageView.class);
    target.llReceivingOrReturn = Utils.findRequiredViewAsType(source, R.id.ll_receiving_or_return, "field 'llReceivingOrReturn'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the null check and all the resets below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the row's views be collected even if the holder object
    // outlives them.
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

    // Cleared last, so any further unbind call fails the check above instead of resetting fields
    // twice.
    this.target = null;
  }
}
