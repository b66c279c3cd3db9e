/*
 * Shows one or more dots on a Baidu map with a bottom panel describing the selected dot, where the
 * user can toggle its collected state or open riding directions in the Baidu Maps app.
 * handleIntent reads the launch type and dot list from the intent, creates the map controller with
 * this activity as its listener, and calls showDots. Map taps and marker selections come back
 * through onMapClick2 and onMarkerSelected. Collect toggles go through the presenter, and
 * onCollectedChanged updates the shared dot list. A result code is set on back press if any toggle
 * happened.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PointLocationActivity extends BaseActivity implements BaiduMapController.MapListener, LocationView {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvReload)
    TextView tvReload;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_lookup)
    TextView tvLookup;
    @BindView(R.id.tv_toudi_status)
    TextView tvToudiStatus;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.ll_info_bottom)
    LinearLayout llInfoBottom;

    /**
     * Attached in handleIntent and detached in onDestroy.
     */
    @Inject
    LocationPresenter collectPresenter;

    @Inject
    Bus bus;
    private BaiduMapController mapHelper;

    /**
     * Set by any collect change and read on back press to decide whether to set a result.
     */
    private boolean collectChanged = false;

    /**
     * Dots from the intent extra. onMarkerSelected indexes into this list directly, and collection
     * flags are flipped in place.
     */
    private ArrayList<NearbydotBean.DataBean> dataList;
    /**
     * True until the first single selection, which forces the panel visible before it animates in.
     */
    private boolean firstShow = true;
    private Animation bottomInAnimation;
    private Animation bottomOutAnimation;

    @Override
    protected void onDestroy() {
        collectPresenter.detachView();
        mapHelper.onDestroy();
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapHelper.onResume();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static final String EXTRA_LAUNCH_TYPE = "launch_type";
    public static final String EXTRA_DOT_DATA = "dot_data";
    /**
     * Single mode shows the panel at once and centers the map on the first dot. Multi mode keeps
     * the panel hidden until a marker is picked.
     */
    public static final int LAUNCH_TYPE_SINGLE = 1;
    public static final int LAUNCH_TYPE_MULTI = 2;
    private int launchType;

    private void showBottomInfo(final NearbydotBean.DataBean data) {
        Log.e("showBottomInfo", new Gson().toJson(data, NearbydotBean.DataBean.class));
        CommonUtils.loadImage(ivShopIcon, data.userIcon);
        tvShopName.setText(data.nickname);
        // Only an exactly empty attribute hides the status label; a null one leaves it visible.
        tvToudiStatus.setVisibility("".equals(data.userAttr) ? View.GONE : View.VISIBLE);
        tvToudiStatus.setText(data.userAttr);
        ivNew.setVisibility(data.newAdd ? View.VISIBLE : View.GONE);
        tvAdress.setText(data.address4message);
        // Distances of 1000 or more are shown in km, rounded half up to two places: 1234 becomes
        // "1.23km" and 1005 becomes "1.01km". Smaller values print as whole metres, for example
        // "850m".
        if (data.distance >= 1000) {
            double d = data.distance;
            d /= 1000;
            // Building the BigDecimal from the decimal string rather than from the double keeps
            // 1.005 exact, so HALF_UP rounds it up rather than acting on the binary value just
            // below it.
            tvDistance.setText(String.format("%skm", new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP)));
        } else {
            tvDistance.setText(String.format(Locale.getDefault(), "%dm", data.distance));
        }

        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(data.collection ? getResources().getDrawable(R.drawable.collect_star_selected_blue) : getResources().getDrawable(R.drawable.collect_star_unselected_blue), null, null, null);
        tvCollect.setText(data.collection ? "已收藏" : "收藏");
        // Listeners are reattached on every call so they capture the dot now shown. The request
        // asks for the opposite of the dot's current flag.
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectPresenter.setCollected(data.collection ? "false" : "true", String.valueOf(data.userId));
            }
        });

        tvLookup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前手机位置
                BDLocation currentLocation = mapHelper.currentLocation;
                // Directions need a start point, so without a device fix the tap only shows a
                // toast.
                if (currentLocation == null) {
                    ToastUtils.showShort(PointLocationActivity.this, "无法获取当前位置，请退出页面重试");
                    return;
                }

                try {
                    Intent intent = new Intent();
                    double endLat = Double.parseDouble(data.latitude);
                    double endLng = Double.parseDouble(data.longitude);
                    // Opens a riding route in the Baidu Maps app from the device position to the
                    // dot, with bd09ll coordinates. If no app handles the baidumap scheme,
                    // startActivity throws and the user is told to install it.
                    intent.setData(Uri.parse("baidumap://map/direction?origin=" + currentLocation.getLatitude() + "," + currentLocation.getLongitude() + "&destination=" + endLat + "," + endLng + "&coord_type=bd09ll&mode=riding&src=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showLong(PointLocationActivity.this, "请安装百度地图");
                }
            }
        });

        // An empty listener still makes the panel clickable, so taps on it are consumed by the
        // panel and do not reach the map underneath.
        llInfoBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void showDots() {
        // An empty list shows nothing. Otherwise the first dot fills the panel even in multi mode,
        // where the panel stays hidden until a marker is chosen.
        if (dataList.size() != 0) {

            showBottomInfo(dataList.get(0));
            llInfoBottom.setVisibility(launchType == LAUNCH_TYPE_SINGLE ? View.VISIBLE : View.GONE);

            mapHelper.setupMarkerClick();
            mapHelper.showMarkers(dataList);
            if (launchType == LAUNCH_TYPE_SINGLE) {
                mapHelper.moveTo(dataList.get(0).latitude, dataList.get(0).longitude);
            }
        }
    }

    private void animateBottomIn() {
        if (bottomInAnimation == null) {
            bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.translte_bottom_in);
        }
        // Making the panel visible when the animation starts lets the slide-in be seen.
        bottomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                llInfoBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        llInfoBottom.startAnimation(bottomInAnimation);
    }

    private void animateBottomOut() {
        if (bottomOutAnimation == null) {
            bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.translte_bottom_out);
        }
        bottomOutAnimation.setRepeatMode(0);
        // The panel is hidden only when the animation ends, so the slide-out plays on a visible
        // view.
        bottomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llInfoBottom.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        llInfoBottom.startAnimation(bottomOutAnimation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_location;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectPointLocationActivity(this);
        bus.register(this);
        collectPresenter.attachView(this);
        showBackButton();
        setTitleText("地图");

        // A missing launch type falls back to single mode (1).
        launchType = getIntent().getIntExtra(EXTRA_LAUNCH_TYPE, 1);
        dataList = getIntent().getParcelableArrayListExtra(EXTRA_DOT_DATA);
        Log.e("dataSet", new Gson().toJson(dataList));

        tvReload.setVisibility(View.GONE);
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新定位
                mapHelper.requestLocation();
            }
        });

        // The controller needs the launch type and this activity as listener before showDots hands
        // it the markers.
        mapHelper = new BaiduMapController(this, mapView, this, launchType);
        showDots();

        //未授权时申请权限
        if (!com.hjq.permissions.XXPermissions.isHasPermission(this, com.hjq.permissions.Permission.Group.LOCATION)) {
            com.hjq.permissions.XXPermissions.with(this).permission(com.hjq.permissions.Permission.Group.LOCATION).request(new com.hjq.permissions.OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    showDots();
                }

                @Override
                public void noPermission(List<String> denied, boolean permanent) {
                }
            });
        }
    }

    @Override
    public void onMapClick2(LatLng latLng) {
        // A map tap hides the panel only if it is not already gone, so the slide-out is not
        // replayed on a hidden panel.
        if (llInfoBottom.getVisibility() != View.GONE) {
            animateBottomOut();
        }
    }

    @Override
    public void onCollectedChanged(String collect, String userId) {
        collectChanged = true;

        NearbydotBean.DataBean data = null;
        // Every dot whose userId string equals the given id has its flag flipped. The last match
        // is shown again after the list is pushed back to the map controller.
        for (int i = 0; i < dataList.size(); i++) {
            NearbydotBean.DataBean dataBean = dataList.get(i);
            if (String.valueOf(dataBean.userId).equals(userId)) {
                dataBean.collection = !dataBean.collection;
                data = dataBean;
            }
        }
        mapHelper.setDataList(dataList);
        assert data != null;
        showBottomInfo(data);
    }

    @Override
    public void onMarkerSelected(boolean singleSelected, int index) {
        // A single selection fills the panel with the chosen dot and slides it in; any other
        // selection slides it out.
        if (singleSelected) {
            if (firstShow) {
                llInfoBottom.setVisibility(View.VISIBLE);
                firstShow = false;
            }
            showBottomInfo(dataList.get(index));
            animateBottomIn();
        } else {
            animateBottomOut();
        }
    }

    @Override
    public void onBackPressed() {
        if (collectChanged) {
            // Result code 10008 is set only after a collect toggle. It is set before super so it
            // is delivered when the activity finishes.
            setResult(10008);
        }
        super.onBackPressed();
    }
}
