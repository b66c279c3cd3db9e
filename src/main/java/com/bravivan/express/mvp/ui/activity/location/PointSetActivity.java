/*
 * Drives a two-step screen where the user first fixes a branch location and then a delivery-area
 * center point, then either posts both on the event bus or uploads them through the presenter.
 * handleIntent injects dependencies, registers on the Otto bus and reads an optional PointSetEvent
 * plus an entry mode. The @Subscribe handlers take coordinates from the bus, store them in
 * pointLatLng, pointAddress and serviceLatLng, and mirror them into pointSetEvent when one is
 * present. The current step lives only in view state: image backgrounds, whether tvNext or
 * llOperationTwo is visible, and tvAction's label, which onViewClicked switches on to pick the
 * activity to open. onDestroy undoes the bus registration and presenter attachment made in
 * handleIntent.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hjq.permissions.XXPermissions;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.mvp.model.bean.PointEvent;
import com.bravivan.express.mvp.model.bean.PointSetEvent;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class PointSetActivity extends BaseActivity implements PointSetView {

  /**
   * Intent extra keys and entry modes; a missing EXTRA_FROM_WHERE is read as FROM_NORMAL.
   */
  public static final String EXTRA_FROM_WHERE = "from_where";
  public static final int FROM_NORMAL = 1;
  public static final int FROM_REGISTER = 2;
  public static final String EXTRA_POINT_EVENT = "point_event";
  /**
   * Key under which this screen hands the current coordinate to the picker activity it starts from
   * tvAction.
   */
  public static final String EXTRA_LAT_LNG = "extra_latLng";

  @BindView(R.id.iv1)
  ImageView iv1;
  @BindView(R.id.iv2)
  ImageView iv2;
  @BindView(R.id.tvDes)
  TextView tvDes;
  @BindView(R.id.tvAction)
  TextView tvAction;
  @BindView(R.id.tvNext)
  TextView tvNext;
  @BindView(R.id.tvTip)
  TextView tvTip;
  @BindView(R.id.llOperationTwo)
  LinearLayout llOperationTwo;
  @BindView(R.id.tvLast)
  TextView tvLast;
  @BindView(R.id.tvFinish)
  TextView tvFinish;
  @BindView(R.id.tvGoSetting)
  TextView tvGoSetting;
  @BindView(R.id.tvLocationTip)
  TextView tvLocationTip;

  @Inject Bus bus;
  @Inject PointSetPresenter presenter;

  /**
   * Branch coordinate and address from step one, and delivery center from step two; each stays
   * null until the intent or a bus event sets it.
   */
  private LatLng pointLatLng;
  private LatLng serviceLatLng;
  private String pointAddress;

  /**
   * Record being edited, or null for a fresh setup; its presence alone satisfies the null checks
   * in onViewClicked, since handleIntent seeds all three fields from it.
   */
  public PointSetEvent pointSetEvent;
  private int fromWhere = FROM_NORMAL;

  @Override public int getLayoutId() {
    return R.layout.activity_point_setctivity;
  }

  /**
   * Injection must run first because bus and presenter are injected fields used on the next lines.
   */
  @Override public void handleIntent(Intent intent) {
    component.injectPointSetActivity(this);
    bus.register(this);
    pointSetEvent = intent.getParcelableExtra(EXTRA_POINT_EVENT);
    fromWhere = intent.getIntExtra(EXTRA_FROM_WHERE, FROM_NORMAL);

    presenter.attachView(this);
    // In register mode the back button is hidden and onBackPressed does nothing, so the screen
    // closes only through onUploadSuccess.
    if (fromWhere != FROM_REGISTER) {
      showBackButton();
    } else {
      findViewById(R.id.back_tv).setVisibility(View.INVISIBLE);
    }
    setTitleText("安插坐标");

    if (fromWhere == FROM_REGISTER) {
      tvTip.setVisibility(View.VISIBLE);
      tvDes.setText("因云驿已与各大快递公司完成系统对接，现需要请您补充两项信息，完成后系统将赠送您100积分。");
    } else {
      tvTip.setVisibility(View.GONE);
      tvDes.setText(
          "请在地图上选择您分部所在位置的坐标。因云驿已与各大快递公司进行系统对接，请务必选择准确位置，否则可能会影响时效考核。");
    }

    // Editing an existing record starts on step one labelled as already selected, with every
    // coordinate and the address copied out so Finish works without new picks.
    if (pointSetEvent != null) {
      tvAction.setText("已选择分部地址坐标");
      tvLocationTip.setVisibility(View.VISIBLE);
      tvNext.setVisibility(View.VISIBLE);
      llOperationTwo.setVisibility(View.GONE);
      iv1.setBackgroundResource(R.drawable.set_point_1);
      iv2.setBackgroundResource(R.drawable.set_point_2_gray);
      serviceLatLng = new LatLng(pointSetEvent.serviceLatitude, pointSetEvent.serviceLongitude);
      pointLatLng = new LatLng(pointSetEvent.pointLatitude, pointSetEvent.pointLongitude);
      pointAddress = pointSetEvent.pointAddress;
    }

    tvGoSetting.getPaint().setUnderlineText(true);
    // Runs again from onRestart, so a permission granted on the settings page re-enables tvAction
    // when the user comes back.
    checkLocationPermission();
  }

  private void checkLocationPermission() {
    boolean hasLocationPermission =
        XXPermissions.isHasPermission(PointSetActivity.this, com.hjq.permissions.Permission.Group.LOCATION);
    // tvAction stays disabled until location permission is granted; the request callbacks below
    // change nothing, so a grant shows up only at the next check.
    if (!hasLocationPermission) {
      tvAction.setEnabled(false);
      tvGoSetting.setVisibility(View.VISIBLE);
      tvGoSetting.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // opens the system permission settings page
          XXPermissions.gotoPermissionSettings(PointSetActivity.this);
        }
      });

      XXPermissions.with(PointSetActivity.this).permission(com.hjq.permissions.Permission.Group.LOCATION)
          .request(new com.hjq.permissions.OnPermission() {
        @Override public void hasPermission(List<String> permissions, boolean all) {

        }

        @Override public void noPermission(List<String> permissions, boolean never) {

        }
      });
    } else {
      tvAction.setEnabled(true);
      tvGoSetting.setVisibility(View.INVISIBLE);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Unregistering here stops bus events from reaching this activity after its views are gone.
   */
  @Override protected void onDestroy() {
    bus.unregister(this);
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * Takes a geocoded pick as the branch point and moves the UI to step two; a null result leaves
   * everything unchanged.
   */
  @Subscribe
  public void onMoveMapToSelectAddress(ReverseGeoCodeResult reverseGeoCodeResult) {
    if (reverseGeoCodeResult != null) {
      pointAddress = reverseGeoCodeResult.getAddress();
      pointLatLng = reverseGeoCodeResult.getLocation();

      tvAction.setText("请选择配送范围中心坐标");

      iv1.setBackgroundResource(R.drawable.set_point_1tran);
      iv2.setBackgroundResource(R.drawable.set_point_2);

      tvTip.setVisibility(View.GONE);
      tvNext.setVisibility(View.GONE);
      llOperationTwo.setVisibility(View.VISIBLE);
      tvLocationTip.setVisibility(View.INVISIBLE);

      if (fromWhere == FROM_REGISTER) {
        tvDes.setText(
            "在地图上选择您派送范围大概的中心点位置坐标。请各位小哥务必选择准确位置，否则可能会影响时效考核。补充后可便捷的查询您派送范围内所有云驿网点位置。");
      } else {
        tvDes.setText(
            "请在地图上选择您派送范围大概的中心点位置的坐标。选择后您将可以便捷的查询您派送范围内所有云驿的位置信息，获取福利活动的通知。");
      }
      // When editing, the new branch point is written into the record and the label switches to
      // its selected form, so tvAction reopens the center picker at the stored center.
      if (pointSetEvent != null) {
        pointSetEvent.pointAddress = pointAddress;
        pointSetEvent.pointLatitude = pointLatLng.latitude;
        pointSetEvent.pointLongitude = pointLatLng.longitude;
        tvAction.setText("已选择配送范围中心坐标");
      }
    }
  }

  /**
   * Same step-two transition as onMoveMapToSelectAddress, but the coordinate comes from the
   * PointEvent and the address is cleared to an empty string; the event is not null-checked.
   */
  @Subscribe
  public void onNotMoveMap(PointEvent pointEvent) {
    pointAddress = "";
    pointLatLng = new LatLng(pointEvent.lat, pointEvent.lng);

    tvAction.setText("请选择配送范围中心坐标");

    iv1.setBackgroundResource(R.drawable.set_point_1tran);
    iv2.setBackgroundResource(R.drawable.set_point_2);

    tvTip.setVisibility(View.GONE);
    tvNext.setVisibility(View.GONE);
    llOperationTwo.setVisibility(View.VISIBLE);
    tvLocationTip.setVisibility(View.INVISIBLE);

    if (fromWhere == FROM_REGISTER) {
      tvDes.setText(
          "在地图上选择您派送范围大概的中心点位置坐标。请各位小哥务必选择准确位置，否则可能会影响时效考核。补充后可便捷的查询您派送范围内所有云驿网点位置。");
    } else {
      tvDes.setText(
          "请在地图上选择您派送范围大概的中心点位置的坐标。选择后您将可以便捷的查询您派送范围内所有云驿的位置信息，获取福利活动的通知。");
    }
    if (pointSetEvent != null) {
      pointSetEvent.pointAddress = pointAddress;
      pointSetEvent.pointLatitude = pointLatLng.latitude;
      pointSetEvent.pointLongitude = pointLatLng.longitude;
      tvAction.setText("已选择配送范围中心坐标");
    }
  }

  @Override protected void onRestart() {
    super.onRestart();
    checkLocationPermission();
  }

  /**
   * Stores the chosen delivery center; setting serviceLatLng is what lets tvFinish proceed when no
   * record was passed in.
   */
  @Subscribe
  public void onSelectDeliveryCenterPoint(LatLng center) {
    if (center != null) {
      serviceLatLng = center;
      tvAction.setText("已选择配送范围中心坐标");
      if (pointSetEvent != null) {
        pointSetEvent.serviceLatitude = center.latitude;
        pointSetEvent.serviceLongitude = center.longitude;
      }
    }
  }

  /**
   * Each button changes step or submits, and tvAction's label decides which picker opens, so any
   * change to those label strings must be matched in the inner switch.
   */
  @OnClick({ R.id.tvAction, R.id.tvNext, R.id.tvLast, R.id.tvFinish }) @SuppressLint("SetTextI18n")
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvNext:
        // Step two opens if any of the record, the center or the branch point is set; with all
        // three null only a toast appears.
        if (pointSetEvent != null || serviceLatLng != null || pointLatLng != null) {
          if (fromWhere == FROM_REGISTER) {
            tvDes.setText(
                "在地图上选择您派送范围大概的中心点位置坐标。请各位小哥务必选择准确位置，否则可能会影响时效考核。补充后可便捷的查询您派送范围内所有云驿网点位置。");
          } else {
            tvDes.setText(
                "请在地图上选择您派送范围大概的中心点位置的坐标。选择后您将可以便捷的查询您派送范围内所有云驿的位置信息，获取福利活动的通知。");
          }
          iv1.setBackgroundResource(R.drawable.set_point_1tran);
          iv2.setBackgroundResource(R.drawable.set_point_2);

          // The label shows the selected form once a center exists, so Finish and tvAction both
          // reflect the chosen center.
          if (serviceLatLng != null || pointSetEvent != null) {
            tvAction.setText("已选择配送范围中心坐标");
          } else {
            tvAction.setText("请选择配送范围中心坐标");
          }
          tvTip.setVisibility(View.GONE);
          tvNext.setVisibility(View.GONE);
          llOperationTwo.setVisibility(View.VISIBLE);
          tvLocationTip.setVisibility(View.GONE);
        } else {
          ToastUtils.showShort(PointSetActivity.this, "请选择您分部地址坐标");
        }
        break;
      // Restores the step-one layout that handleIntent sets up; the label is always set to the
      // selected-branch text.
      case R.id.tvLast:
        if (fromWhere == FROM_REGISTER) {
          tvTip.setVisibility(View.VISIBLE);
          tvDes.setText("因云驿已与各大快递公司完成系统对接，现需要请您补充两项信息，完成后系统将赠送您100积分。");
        } else {
          tvTip.setVisibility(View.GONE);
          tvDes.setText(
              "请在地图上选择您分部所在位置的坐标。因云驿已与各大快递公司进行系统对接，请务必选择准确位置，否则可能会影响时效考核。");
        }
        tvLocationTip.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        llOperationTwo.setVisibility(View.GONE);
        tvAction.setText("已选择分部地址坐标");
        iv1.setBackgroundResource(R.drawable.set_point_1);
        iv2.setBackgroundResource(R.drawable.set_point_2_gray);
        break;
      // Finish needs a center or a record, because submitPoint reads the center from one of them.
      case R.id.tvFinish:
        if (serviceLatLng != null || pointSetEvent != null) {
          // 完成
          submitPoint();
        } else {
          ToastUtils.showShort(this, "请选择配送范围中心坐标");
        }
        break;
      // Both labels of a step open the same picker, seeded from the record when present, else from
      // the field. Example: no record and serviceLatLng (30.5, 114.3) under the center label opens
      // PointCenterActivity with EXTRA_LAT_LNG (30.5, 114.3).
      case R.id.tvAction:
        Intent intent = null;
        switch (tvAction.getText().toString()) {
          case "已选择配送范围中心坐标":
            intent = new Intent(this, PointCenterActivity.class);
            if (pointSetEvent != null) {
              LatLng latLng =
                  new LatLng(pointSetEvent.serviceLatitude, pointSetEvent.serviceLongitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            } else if (serviceLatLng != null) {
              LatLng latLng = new LatLng(serviceLatLng.latitude, serviceLatLng.longitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            }
            break;
          case "已选择分部地址坐标":
            intent = new Intent(this, LocationActivity.class);
            if (pointSetEvent != null) {
              LatLng latLng =
                  new LatLng(pointSetEvent.pointLatitude, pointSetEvent.pointLongitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            } else if (pointLatLng != null) {
              LatLng latLng = new LatLng(pointLatLng.latitude, pointLatLng.longitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            }
            break;
          case "请选择配送范围中心坐标":
            intent = new Intent(this, PointCenterActivity.class);
            if (pointSetEvent != null) {
              LatLng latLng =
                  new LatLng(pointSetEvent.serviceLatitude, pointSetEvent.serviceLongitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            } else if (serviceLatLng != null) {
              LatLng latLng = new LatLng(serviceLatLng.latitude, serviceLatLng.longitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            }
            break;
          case "请选择您分部地址坐标":
            intent = new Intent(this, LocationActivity.class);
            if (pointSetEvent != null) {
              LatLng latLng =
                  new LatLng(pointSetEvent.pointLatitude, pointSetEvent.pointLongitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            } else if (pointLatLng != null) {
              LatLng latLng = new LatLng(pointLatLng.latitude, pointLatLng.longitude);
              intent.putExtra(EXTRA_LAT_LNG, latLng);
            }
            break;
        }
        // intent stays null when the label matches no case, and then nothing is started.
        if (intent != null) {
          startActivity(intent);
        }
        break;
    }
  }

  /**
   * Normal mode posts the result on the bus and closes at once; register mode uploads through the
   * presenter and waits for onUploadSuccess. The constructor and the upload both take longitude
   * before latitude.
   */
  private void submitPoint() {
    if (fromWhere == FROM_NORMAL) {
      // Falls back to the record's center; the tvFinish guard means serviceLatLng is null here
      // only when a record exists.
      if (serviceLatLng == null) {
        serviceLatLng = new LatLng(pointSetEvent.serviceLatitude, pointSetEvent.serviceLongitude);
      }
      bus.post(new PointSetEvent(pointAddress, pointLatLng.longitude, pointLatLng.latitude,
          serviceLatLng.longitude, serviceLatLng.latitude));
      finish();
    } else if (fromWhere == FROM_REGISTER) {
      if (serviceLatLng == null) {
        serviceLatLng = new LatLng(pointSetEvent.serviceLatitude, pointSetEvent.serviceLongitude);
      }
      // The address argument is a single space here, not pointAddress.
      presenter.uploadPoint(" ", pointLatLng.longitude, pointLatLng.latitude,
          serviceLatLng.longitude, serviceLatLng.latitude);
    }
  }

  /**
   * Presenter callback after a successful upload, which submitPoint requests only in register
   * mode.
   */
  @Override public void onUploadSuccess() {
    showToast("100积分已存入账户");
    finish();
  }

  /**
   * Back is swallowed in register mode, matching the hidden back button.
   */
  @Override public void onBackPressed() {
    if (fromWhere != FROM_REGISTER) super.onBackPressed();
  }
}
