/*
 * Hosts two child tabs, an order input list and a task list, under a shared header. It also
 * handles the courier's daily sign-in and the settings shown on screen. SettingPresenter is
 * attached in init and detached in onDestroy, and it calls back through the CourierSettingView
 * methods. Results from the activities started here come back through onActivityResult, which
 * routes them to the matching child fragment. The sign-in state is kept between launches as a
 * month-day string in preferences under "isTodaySign".
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.mvp.model.bean.SettingBean;
import com.bravivan.express.mvp.presenter.shop.SettingPresenter;
import com.bravivan.express.mvp.ui.activity.deliver.CollectionActivity;
import com.bravivan.express.mvp.ui.activity.deliver.TaskListFilterActivity;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivity;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotActivity;
import com.bravivan.express.mvp.ui.fragment.ContainerFragment;
import com.bravivan.express.mvp.ui.view.CourierSettingView;
import com.bravivan.express.tip.CalendarPopWindow;
import com.bravivan.express.tip.TaskCalendarPopWindow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class DeliverFragment extends ContainerFragment implements View.OnClickListener, CourierSettingView {

  @BindView(R.id.btn_head_left_text) TextView btnHeadLeftText;
  @BindView(R.id.tv_alreadyinput) TextView tvAlreadyinput;
  @BindView(R.id.tv_tasklist) TextView tvTasklist;
  @BindView(R.id.btn_head_right_tv) TextView btnHeadRightTv;
  @BindView(R.id.layout_title) RelativeLayout layoutTitle;
  @BindView(R.id.container) FrameLayout container;
  @BindView(R.id.view) View view;
  @BindView(R.id.tv_sign_in) TextView tvSignIn;
  @BindView(R.id.tv_sign_success) TextView tvSignSuccess;
  @BindView(R.id.tv_ld_new) TextView mTvLdNew;
  @BindView(R.id.rl_nearby_ld) RelativeLayout mRlNearbyLd;

  @Inject SettingPresenter presenter;

  private AlreadyInputFragment alreadyInputFragment;
  private TaskListFragment taskListFragment;
  /**
   * Records which tab is selected, and decides which calendar popup the right header button opens.
   */
  private boolean isTaskTab;
  private CalendarPopWindow calendarPopWindow;
  private TaskCalendarPopWindow taskCalendarPopWindow;
  private String todayDate;
  /**
   * Equal to the platform's Activity.RESULT_OK value of -1.
   */
  private static final int RESULT_OK = -1;

  private String serviceLongitude;
  private String serviceLatitude;

  /**
   * The format has only two-digit month and day, with no year, and the sign-in checks compare
   * strings in this form.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_deliver;
  }

  @Override
  protected int getContainerId() {
    return R.id.container;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    presenter.attachView(this);
    alreadyInputFragment = new AlreadyInputFragment();
    taskListFragment = new TaskListFragment();
    tvAlreadyinput.setOnClickListener(this);
    tvTasklist.setOnClickListener(this);
    btnHeadLeftText.setOnClickListener(this);
    btnHeadRightTv.setOnClickListener(this);
    mRlNearbyLd.setOnClickListener(this);
    tvSignIn.setOnClickListener(this);
    // Runs the click handler once to select the input tab before any user tap. That case returns
    // early, so no keyboard hide happens here.
    this.onClick(tvAlreadyinput);

    loadTodaySignState();
  }


  // Shows the sign-in button unless the stored sign date is today
  private void loadTodaySignState() {
    todayDate = dateFormat.format(new Date(System.currentTimeMillis()));
    // The stored value defaults to an empty string, which never equals a formatted date, so a
    // first launch shows the sign-in button.
    String isTodaySign = (String) PreferenceUtils2.getValue(getActivity(), "isTodaySign", "");
    if (!todayDate.equals(isTodaySign)) {
      tvSignIn.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showCourierSetting(SettingBean.CourierData courierData) {
    // When no service address is set, the courier is sent to the point-setting screen with
    // from_where 2. The stored coordinates then keep their previous values, which may be null.
    if (courierData.courierAddress == null) {
      Intent intent = new Intent(getActivity(), PointSetActivity.class);
      intent.putExtra("from_where", 2);
      startActivity(intent);
    } else {
      serviceLongitude = courierData.courierAddress.serviceLongitude;
      serviceLatitude = courierData.courierAddress.serviceLatitude;
      // The "new" marker shows only for a positive count; a count of 0 hides it.
      mTvLdNew.setVisibility(courierData.courierAddress.newAddNearbyUserCount > 0 ? View.VISIBLE : View.GONE);
    }

  }

  @Override
  public void onSignInRefused(String message) {
    // A refused sign-in still stores today's date, so the button stays hidden until the month-day
    // string changes.
    PreferenceUtils2.putValue(getActivity(), "isTodaySign", todayDate);
    tvSignIn.setVisibility(View.GONE);
    showToast(message);
  }

  @Override
  public void injectDependencies() {
    component.inject(this);
  }

  @Override
  public void onSignInSuccess() {
    tvSignSuccess.setVisibility(View.VISIBLE);
    PreferenceUtils2.putValue(getActivity(), "isTodaySign", todayDate);
    tvSignIn.setVisibility(View.GONE);
    // The Handler binds to the looper of the calling thread. After 2000 ms it hides the success
    // label on that thread.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        tvSignSuccess.setVisibility(View.GONE);
      }
    }, 2000);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 is the collection screen opened by the left header button. An OK result there
    // resets the input tab's adapter.
    if (RESULT_OK == resultCode) {
      if (requestCode == 1) {
        alreadyInputFragment.resetCurrentAdapter();
      }
    }
    // Request 10005 is the task filter screen started from the task calendar. Only result code
    // 10006 triggers a reload of the task list.
    if (requestCode == 10005 && resultCode == 10006) {
      taskListFragment.reloadTaskList();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    // Cases that return skip the keyboard hide at the end. Only the task-tab case and the
    // right-button case break out of the switch and reach it.
    switch (v.getId()) {
      case R.id.tv_alreadyinput:
        tvAlreadyinput.setEnabled(false);
        tvTasklist.setEnabled(true);
        showChildFragment(alreadyInputFragment);
        isTaskTab = false;
        return;
      case R.id.tv_tasklist:
        tvAlreadyinput.setEnabled(true);
        tvTasklist.setEnabled(false);
        showChildFragment(taskListFragment);
        isTaskTab = true;
        break;
      case R.id.btn_head_left_text:
        startActivityForResult(new Intent(getActivity(), CollectionActivity.class), 1);
        return;
      case R.id.rl_nearby_ld:
        Intent intent = new Intent(getActivity(), NearbyDotActivity.class);
        intent.putExtra("serviceLongitude", serviceLongitude);
        intent.putExtra("serviceLatitude", serviceLatitude);
        startActivity(intent);
        return;
      case R.id.tv_sign_in:
        presenter.signIn();
        return;
      case R.id.btn_head_right_tv:
        if (isTaskTab) {
          taskCalendarPopWindow = new TaskCalendarPopWindow(getActivity());
          taskCalendarPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
          taskCalendarPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
          taskCalendarPopWindow.setOutsideTouchable(true);
          // Picking a date range opens the filter screen with request code 10005, which
          // onActivityResult matches to reload the task list.
          taskCalendarPopWindow.setListener(new TaskCalendarPopWindow.DateRangeListener() {
            @Override
            public void onDateRangeSelected(String beginDate, String endDate) {
              Intent intent = new Intent(getActivity(), TaskListFilterActivity.class);
              intent.putExtra("beginDate", beginDate);
              intent.putExtra("endDate", endDate);
              startActivityForResult(intent, 10005);
            }
          });

          if (taskCalendarPopWindow.isShowing()) {
            btnHeadRightTv.setEnabled(false);
          } else {
            btnHeadRightTv.setEnabled(true);
          }

          taskCalendarPopWindow.setFocusable(true);
          taskCalendarPopWindow.showAsDropDown(btnHeadRightTv, 0, 0);
        } else {
          calendarPopWindow = new CalendarPopWindow(getActivity());
          calendarPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
          calendarPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
          calendarPopWindow.setOutsideTouchable(true);
          if (calendarPopWindow.isShowing()) {
            btnHeadRightTv.setEnabled(false);
          } else {
            btnHeadRightTv.setEnabled(true);
          }
          calendarPopWindow.setFocusable(true);
          calendarPopWindow.showAsDropDown(btnHeadRightTv, 0, 0);
        }
        break;
      default:
        return;
    }
    // This always hides the input tab's keyboard, even when the task tab was just selected.
    alreadyInputFragment.hideKeyboard();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the @BindView fields against the view built by the superclass. The returned Unbinder
    // is not kept.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is detached after the superclass teardown, so it stops calling this view once
    // the fragment is destroyed.
    presenter.detachView();
  }


  @Override
  public void onPause() {
    super.onPause();
    alreadyInputFragment.hideKeyboard();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Coming back to the screen closes any calendar popup left open.
    if (calendarPopWindow != null) {
      calendarPopWindow.dismiss();
    }
    if (taskCalendarPopWindow != null) {
      taskCalendarPopWindow.dismiss();
    }

    // Settings are reloaded on every resume, and the result arrives in showCourierSetting, which
    // may open the point-setting screen.
    presenter.loadSettings();
  }
}
