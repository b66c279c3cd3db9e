/*
 * Connects AuthorizePointActivity's annotated fields to views in the inflated layout, and routes
 * clicks on its three clickable views to the activity's onClick. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the clickable views so unbind can
 * detach their listeners later. unbind clears every field and listener, and it may be called only
 * once.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ShowOnceNavigateView;
import com.bravivan.express.common.view.ToggleButton;

public class AuthorizePointActivity_ViewBinding<T extends AuthorizePointActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; searchIvView and addBtnView serve the same
   * purpose.
   */
  private View authorisedPointView;

  private View searchIvView;

  private View addBtnView;

  @UiThread
  public AuthorizePointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.authorised_point_fl, "field 'mAuthorisedPointFl' and method 'onClick'");
    target.mAuthorisedPointFl = Utils.castView(view, R.id.authorised_point_fl, "field 'mAuthorisedPointFl'", FrameLayout.class);
    authorisedPointView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another one, then passes
    // the click to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv' and method 'onClick'");
    target.mSearchIv = Utils.castView(view, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", Button.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPointLv = Utils.findRequiredViewAsType(source, R.id.point_lv, "field 'mPointLv'", ListView.class);
    target.mToggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'mToggleBtn'", ToggleButton.class);
    target.helpView = Utils.findRequiredViewAsType(source, R.id.help_view, "field 'helpView'", ShowOnceNavigateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthorisedPointFl = null;
    target.mSearchEt = null;
    target.mSearchIv = null;
    target.mLayoutSearch = null;
    target.mAddBtn = null;
    target.mPointLv = null;
    target.mToggleBtn = null;
    target.helpView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbinding.
    authorisedPointView.setOnClickListener(null);
    authorisedPointView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    this.target = null;
  }
}
