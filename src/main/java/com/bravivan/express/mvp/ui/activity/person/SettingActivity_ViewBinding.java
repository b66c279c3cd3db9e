/*
 * Wires the settings screen's layout views into fields of a SettingActivity and routes taps on
 * twelve of them to its one onClick(View) method. The constructor looks up each view in the given
 * source view and casts it to the field's type. For each clickable view it keeps a private
 * reference and installs a listener that forwards to target.onClick. unbind reverses this: it
 * nulls the activity's fields, detaches each stored listener and drops the target, so it can
 * succeed only once after construction.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Each of these private view fields holds a clickable view found in the constructor, kept only
   * so unbind can remove the listener placed on it.
   */
  private View phoneChangeView;

  private View companyChangeView;

  private View pointChangeView;

  private View aboutUsView;

  private View feedBackView;

  private View setPwdView;

  private View loginOutView;

  private View nameChangeView;

  private View xieyiView;

  private View modifyAddressView;

  private View distributionScopeView;

  private View iconView;

  /**
   * Must run on the UI thread after the layout exists. Each required lookup throws if its id is
   * absent from source, and the quoted field description is used in that error. Every click
   * handler forwards to the same onClick, so the activity tells the views apart by id.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The class argument decides the cast: id_tv only has to be a TextView, but name_tv, phone_tv
    // and company_tv must be EditText instances in the layout even though their field names end in
    // Tv.
    target.mIdTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'mIdTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", EditText.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", EditText.class);
    // For views that both fill a field and take clicks, the view is found once as a plain View and
    // then cast for the field. The plain reference is the one stored for unbind.
    view = Utils.findRequiredView(source, R.id.phone_change_tv, "field 'mPhoneChangeTv' and method 'onClick'");
    target.mPhoneChangeTv = Utils.castView(view, R.id.phone_change_tv, "field 'mPhoneChangeTv'", TextView.class);
    phoneChangeView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'mCompanyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_change_tv, "field 'mCompanyChangeTv' and method 'onClick'");
    target.mCompanyChangeTv = Utils.castView(view, R.id.company_change_tv, "field 'mCompanyChangeTv'", TextView.class);
    companyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPointTv'", TextView.class);
    target.mOtherApart = Utils.findRequiredViewAsType(source, R.id.other_apart, "field 'mOtherApart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_change_tv, "field 'mPointChangeTv' and method 'onClick'");
    target.mPointChangeTv = Utils.castView(view, R.id.point_change_tv, "field 'mPointChangeTv'", TextView.class);
    pointChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_tv, "field 'mAboutUsTv' and method 'onClick'");
    target.mAboutUsTv = Utils.castView(view, R.id.about_us_tv, "field 'mAboutUsTv'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_tv, "field 'mFeedBackTv' and method 'onClick'");
    target.mFeedBackTv = Utils.castView(view, R.id.feed_back_tv, "field 'mFeedBackTv'", TextView.class);
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pwd_tv, "field 'mSetPwdTv' and method 'onClick'");
    target.mSetPwdTv = Utils.castView(view, R.id.set_pwd_tv, "field 'mSetPwdTv'", TextView.class);
    setPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'mLoginOutTv' and method 'onClick'");
    target.mLoginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'mLoginOutTv'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_change_tv, "field 'nameChangeTv' and method 'onClick'");
    target.nameChangeTv = Utils.castView(view, R.id.name_change_tv, "field 'nameChangeTv'", TextView.class);
    nameChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "field 'mXieyiTv' and method 'onClick'");
    target.mXieyiTv = Utils.castView(view, R.id.xieyi_tv, "field 'mXieyiTv'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "field 'mtvModifyAddress' and method 'onClick'");
    target.mtvModifyAddress = Utils.castView(view, R.id.tv_modify_address, "field 'mtvModifyAddress'", TextView.class);
    modifyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The distribution scope row is a LinearLayout and the icon area a FrameLayout, so a tap
    // anywhere inside those containers reaches onClick, not only a tap on a text label.
    view = Utils.findRequiredView(source, R.id.ll_distribution_scope, "field 'mLlDistributionScope' and method 'onClick'");
    target.mLlDistributionScope = Utils.castView(view, R.id.ll_distribution_scope, "field 'mLlDistributionScope'", LinearLayout.class);
    distributionScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_icon, "field 'mFlIcon' and method 'onClick'");
    target.mFlIcon = Utils.castView(view, R.id.fl_icon, "field 'mFlIcon'", FrameLayout.class);
    iconView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references to the layout, so a later access in
    // the activity fails with a NullPointerException instead of reaching a detached view.
    target.mIdTv = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mPhoneChangeTv = null;
    target.mCompanyTv = null;
    target.mCompanyChangeTv = null;
    target.mPointTv = null;
    target.mOtherApart = null;
    target.mPointChangeTv = null;
    target.mAboutUsTv = null;
    target.mFeedBackTv = null;
    target.mSetPwdTv = null;
    target.mLoginOutTv = null;
    target.nameChangeTv = null;
    target.mXieyiTv = null;
    target.mEtDetailAddress = null;
    target.mtvModifyAddress = null;
    target.mLlDistributionScope = null;
    target.mFlIcon = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a view that outlives this binding would otherwise keep the activity reachable.
    phoneChangeView.setOnClickListener(null);
    phoneChangeView = null;
    companyChangeView.setOnClickListener(null);
    companyChangeView = null;
    pointChangeView.setOnClickListener(null);
    pointChangeView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    setPwdView.setOnClickListener(null);
    setPwdView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    nameChangeView.setOnClickListener(null);
    nameChangeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    modifyAddressView.setOnClickListener(null);
    modifyAddressView = null;
    distributionScopeView.setOnClickListener(null);
    distributionScopeView = null;
    iconView.setOnClickListener(null);
    iconView = null;

    // Cleared last, so the null check at the top rejects any repeat call.
    this.target = null;
  }
}
