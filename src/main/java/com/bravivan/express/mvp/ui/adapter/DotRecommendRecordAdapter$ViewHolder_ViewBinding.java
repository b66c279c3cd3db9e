/*
 * Looks up each view of one DotRecommendRecordAdapter row by resource id into the matching
 * ViewHolder field, and clears those fields on unbind. The constructor runs first, with the row
 * root as source; unbind may then be called once, and a second call throws IllegalStateException
 * because target is null. Each lookup is required, so a missing id or a view of another class
 * throws with the quoted field name in its message.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.FillTextView;

public class DotRecommendRecordAdapter$ViewHolder_ViewBinding<T extends DotRecommendRecordAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public DotRecommendRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    // The four ftv views are looked up as the app's FillTextView, so the layout must declare that
    // class for these ids.
    target.mFtv1 = Utils.findRequiredViewAsType(source, R.id.ftv_1, "field 'mFtv1'", FillTextView.class);
    target.mTvContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_contact_person, "field 'mTvContactPerson'", TextView.class);
    target.mFtv2 = Utils.findRequiredViewAsType(source, R.id.ftv_2, "field 'mFtv2'", FillTextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mFtv3 = Utils.findRequiredViewAsType(source, R.id.ftv_3, "field 'mFtv3'", FillTextView.class);
    target.mTvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'mTvContactAddress'", TextView.class);
    target.mFtv4 = Utils.findRequiredViewAsType(source, R.id.ftv_4, "field 'mFtv4'", FillTextView.class);
    target.mTvLyReason = Utils.findRequiredViewAsType(source, R.id.tv_ly_reason, "field 'mTvLyReason'", TextView.class);
    // The reason row is a LinearLayout; the adapter shows or hides it as a whole.
    target.mLlLyReason = Utils.findRequiredViewAsType(source, R.id.ll_ly_reason, "field 'mLlLyReason'", LinearLayout.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the check and the resets share one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each reference lets the row's views be collected even if the holder is kept.
    target.mTvDate = null;
    target.mTvStatus = null;
    target.mTvStoreName = null;
    target.mFtv1 = null;
    target.mTvContactPerson = null;
    target.mFtv2 = null;
    target.mTvContactPhone = null;
    target.mFtv3 = null;
    target.mTvContactAddress = null;
    target.mFtv4 = null;
    target.mTvLyReason = null;
    target.mLlLyReason = null;
    target.mTvCondition = null;

    // Cleared last so a repeated unbind fails the check above.
    this.target = null;
  }
}
