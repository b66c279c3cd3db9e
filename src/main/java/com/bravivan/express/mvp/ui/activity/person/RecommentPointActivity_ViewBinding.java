/*
 * Connects the recommendation form's views to RecommentPointActivity's fields and routes clicks on
 * seven of them to its onClick. The constructor looks up each view in source by id, throwing if
 * one is absent or has the wrong type. It then assigns the field and, for each clickable view,
 * keeps a private reference and installs a listener. unbind reverses this by nulling every target
 * field, removing each stored listener and dropping the target, after which a second unbind
 * throws.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ShowOnceNavigateView;

public class RecommentPointActivity_ViewBinding<T extends RecommentPointActivity> implements Unbinder {
  protected T target;

  /**
   * Only views that carry listeners are kept here, so unbind can still detach them after the
   * target's fields are cleared.
   */
  private View viewSubmitTv;

  private View viewOutsideExample;

  private View viewIvRule;

  private View viewOutsidePicIv;

  private View viewInsidePicIv;

  private View viewInsideExample;

  private View viewIv;

  @UiThread
  public RecommentPointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared temporary for each view that needs both a field and a click listener, found once and
    // then cast.
    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mAddEt = Utils.findRequiredViewAsType(source, R.id.add_et, "field 'mAddEt'", EditText.class);
    target.mLinkmanEt = Utils.findRequiredViewAsType(source, R.id.linkman_et, "field 'mLinkmanEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // The description string appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.outside_pic_iv, "field 'mOutsidePicIv' and method 'onClick'");
    target.mOutsidePicIv = Utils.castView(view, R.id.outside_pic_iv, "field 'mOutsidePicIv'", ImageView.class);
    viewOutsidePicIv = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inside_pic_iv, "field 'mInsidePicIv' and method 'onClick'");
    target.mInsidePicIv = Utils.castView(view, R.id.inside_pic_iv, "field 'mInsidePicIv'", ImageView.class);
    viewInsidePicIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remarks field has no click handling, so it is only looked up and assigned.
    target.mRemarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'mRemarksEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inside_example, "field 'mInSideExampleTv' and method 'onClick'");
    target.mInSideExampleTv = Utils.castView(view, R.id.inside_example, "field 'mInSideExampleTv'", TextView.class);
    viewInsideExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outside_example, "field 'mOutSideExampleTv' and method 'onClick'");
    target.mOutSideExampleTv = Utils.castView(view, R.id.outside_example, "field 'mOutSideExampleTv'", TextView.class);
    viewOutsideExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onClick'");
    target.mIvRule = Utils.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    viewIvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on the enlarged example image also reach onClick, which hides it.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.helpView = Utils.findRequiredViewAsType(source, R.id.help_view, "field 'helpView'", ShowOnceNavigateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check relies on target being nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameEt = null;
    target.mAddEt = null;
    target.mLinkmanEt = null;
    target.mPhoneEt = null;
    target.mOutsidePicIv = null;
    target.mInsidePicIv = null;
    target.mRemarksEt = null;
    target.mSubmitTv = null;
    target.mInSideExampleTv = null;
    target.mOutSideExampleTv = null;
    target.mIvRule = null;
    target.iv = null;
    target.helpView = null;

    // Detaching the listeners stops the views from keeping references to the listeners, which hold
    // the activity.
    viewOutsidePicIv.setOnClickListener(null);
    viewOutsidePicIv = null;
    viewInsidePicIv.setOnClickListener(null);
    viewInsidePicIv = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewInsideExample.setOnClickListener(null);
    viewInsideExample = null;
    viewOutsideExample.setOnClickListener(null);
    viewOutsideExample = null;
    viewIvRule.setOnClickListener(null);
    viewIvRule = null;
    viewIv.setOnClickListener(null);
    viewIv = null;

    this.target = null;
  }
}
