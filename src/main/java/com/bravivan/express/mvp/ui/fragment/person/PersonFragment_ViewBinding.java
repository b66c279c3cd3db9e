/*
 * Wires the fragment to its inflated layout. The constructor looks up eight views into the
 * fragment's fields and puts a debounced click listener on fifteen views, each of which calls
 * target.onClick and is kept in its own field. unbind() undoes this: it nulls the eight fields,
 * removes each listener and forgets each view, then drops target. A second unbind() throws,
 * because the target is already gone.
 */
package com.bravivan.express.mvp.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

/**
 * Binds PersonFragment's views and routes the count, balance and entry views to target.onClick.
 * Every view is required: a missing id or a view of another class throws here.
 */
public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Each view field below holds a view that has a listener, so unbind can remove it. Avatar, name
   * and number get no listener and no field here.
   */
  private View balanceView;

  private View todayView;

  private View yesterdayView;

  private View thisMonthView;

  private View lastMonthView;

  private View settingView;

  private View rechargeView;

  private View cashAccountView;

  private View balanceRecordView;

  private View integralMallView;

  private View inviteFriendsView;

  private View recommendPointView;

  private View authorizePointView;

  private View shakeView;

  private View menuView;

  /**
   * Must run on the UI thread, after the layout is inflated into source. The first lookup that
   * fails throws, and views found before it stay bound with their listeners.
   */
  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each lookup, so it must be stored in its matching field before the
    // next lookup replaces it.
    View view;
    // Views with no click handler are found and cast in one step. The string names the field in
    // the error message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // Views that are both fields and click targets are found first and cast second, so the error
    // text names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onClick'");
    target.mTvBalance = Utils.castView(view, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    balanceView = view;
    // DebouncingOnClickListener drops any click that comes before the re-enable it posts to the
    // view has run, across all such listeners, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on, so onClick tells the entries apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onClick'");
    target.mTvToday = Utils.castView(view, R.id.tv_today, "field 'mTvToday'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'mTvYesterday' and method 'onClick'");
    target.mTvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'mTvYesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_month, "field 'mTvThisMonth' and method 'onClick'");
    target.mTvThisMonth = Utils.castView(view, R.id.tv_this_month, "field 'mTvThisMonth'", TextView.class);
    thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_month, "field 'mTvLastMonth' and method 'onClick'");
    target.mTvLastMonth = Utils.castView(view, R.id.tv_last_month, "field 'mTvLastMonth'", TextView.class);
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click targets only. The fragment has no field for them, so
    // nothing is cast.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_account, "method 'onClick'");
    cashAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_record, "method 'onClick'");
    balanceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_mall, "method 'onClick'");
    integralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onClick'");
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_point, "method 'onClick'");
    recommendPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorize_point, "method 'onClick'");
    authorizePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shake, "method 'onClick'");
    shakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu view itself is passed to onClick, which uses it as the anchor for the popup.
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onClick'");
    menuView = view;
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
    // Copied to a local so that the null check and the clearing below work on one reference.
    T target = this.target;
    // A second call fails here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding views of a layout that is gone.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvBalance = null;
    target.mTvToday = null;
    target.mTvYesterday = null;
    target.mTvThisMonth = null;
    target.mTvLastMonth = null;

    // Each listener is removed before its view is forgotten. The listeners refer to target, so a
    // view left with one would keep the fragment reachable.
    balanceView.setOnClickListener(null);
    balanceView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    cashAccountView.setOnClickListener(null);
    cashAccountView = null;
    balanceRecordView.setOnClickListener(null);
    balanceRecordView = null;
    integralMallView.setOnClickListener(null);
    integralMallView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    recommendPointView.setOnClickListener(null);
    recommendPointView = null;
    authorizePointView.setOnClickListener(null);
    authorizePointView = null;
    shakeView.setOnClickListener(null);
    shakeView = null;
    menuView.setOnClickListener(null);
    menuView = null;

    // Cleared last, so it marks the whole unbind as done.
    this.target = null;
  }
}
