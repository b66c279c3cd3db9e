/*
 * Bottom-sheet dialog that shows one nearby dot from a NearbydotBean.DataBean: its icon, name,
 * optional status label, new marker, address, distance and collect state. onCreate fills the bound
 * views from dataBean. A collect click hands the toggled flag and the userId to the caller's
 * CollectListener. A lookup click opens a riding route from the given location to the dot through
 * the baidumap URI scheme.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.tip.BaseBottomSheetDialog;

import java.util.Locale;

public class DotInfoDialog extends BaseBottomSheetDialog {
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
  /**
   * This field is public, so the dialog's contents come from whatever bean is held here when
   * onCreate runs.
   */
  public NearbydotBean.DataBean dataBean;
  private BDLocation location;
  private CollectListener listener;

  DotInfoDialog(@NonNull Context context, NearbydotBean.DataBean dataBean, BDLocation location, CollectListener listener) {
    super(context, R.style.bottomDialog);
    this.dataBean = dataBean;
    this.location = location;
    this.listener = listener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_dot_info_dialog;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Makes the window background transparent, so only the layout itself draws.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    CommonUtils.loadImage(ivShopIcon, dataBean.userIcon);
    tvShopName.setText(dataBean.nickname);
    // Only an exactly empty userAttr hides the status label; any other value, null included,
    // leaves it visible.
    tvToudiStatus.setVisibility("".equals(dataBean.userAttr) ? View.GONE : View.VISIBLE);
    tvToudiStatus.setText(dataBean.userAttr);
    ivNew.setVisibility(dataBean.newAdd ? View.VISIBLE : View.GONE);
    tvAdress.setText(dataBean.address4message);
    // The %d pattern needs an integral distance; for example 350 is shown as "350m".
    tvDistance.setText(String.format(Locale.getDefault(), "%dm", dataBean.distance));
    tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(dataBean.collection ?
        context.getResources().getDrawable(R.drawable.collect_star_selected_blue)
        : context.getResources().getDrawable(R.drawable.collect_star_unselected_blue),
        null, null, null);
    tvCollect.setText(dataBean.collection ? "已收藏" : "收藏");
    // setOnClickListener replaces any listener already on tvCollect, so after onCreate a click on
    // it runs this listener.
    tvCollect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag is the opposite of the current state. For example, with collection true and
        // userId 42, the call is onCollectClick("false", "42").
        listener.onCollectClick(dataBean.collection ? "false" : "true",
            String.valueOf(dataBean.userId));
      }
    });
  }

  @OnClick({R.id.tv_collect, R.id.tv_lookup})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_collect:
        listener.onCollectClick(dataBean.collection ? "false" : "true",
            String.valueOf(dataBean.userId));
        break;
      case R.id.tv_lookup:
        // With no current location no route can be built, so the user gets a toast and no intent
        // is sent.
        if (location == null) {
          ToastUtils.showShort(context, "无法获取当前位置，请退出页面重试");
          break;
        }
        try {
          Intent intent = new Intent();
          // The URI puts origin and destination as "lat,lng" pairs, with the dot's string
          // coordinates parsed to doubles. For example, origin 30.1,120.2 and destination
          // "30.3","120.4" give origin=30.1,120.2&destination=30.3,120.4, with bd09ll coordinates
          // and riding mode.
          intent.setData(Uri.parse(
              "baidumap://map/direction?origin="
                  + location.getLatitude() + "," + location.getLongitude()
                  + "&destination=" + (Double.parseDouble(dataBean.latitude))
                  + "," + (Double.parseDouble(dataBean.longitude))
                  + "&coord_type=bd09ll&mode=riding&src=" + context.getPackageName()));
          context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          ToastUtils.showLong(context, "请安装百度地图");
        }
        break;
    }
  }

  /**
   * flag is the string "true" or "false" for the requested collect state, and ids is the dot's
   * userId as a string.
   */
  interface CollectListener {
    void onCollectClick(String flag, String ids);
  }
}
