/*
 * Walks the user from province to city to district in one RecyclerView, with the adapter's
 * clickMode (0, 1, 2) recording the level. Each selection callback sets clickMode, stores the pick
 * and asks the presenter for the next level's zones. showZones then refills the list and updates
 * the breadcrumb labels according to clickMode, so the mode must be set before loadZones is
 * called. The breadcrumb labels let the user step back, and confirm posts the final choice on the
 * Otto bus as a RecordInfo before finishing.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.bravivan.express.R;
import com.bravivan.express.data.RecordInfo;
import com.bravivan.express.mvp.model.bean.ZoneBean;
import com.bravivan.express.mvp.presenter2.ZonePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.ZoneAdapter;
import com.bravivan.express.mvp.ui.view.ZoneView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择地区 系统选择
 */
public class ChooseZoneActivity extends BaseActivity implements ZoneAdapter.OnZoneClickListener, ZoneView {
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvCityDot)
    TextView tvCityDot;
    @BindView(R.id.tvZone)
    TextView tvZone;
    @BindView(R.id.tvZoneDot)
    TextView tvZoneDot;
    @BindView(R.id.lineZone)
    View lineZone;
    @BindView(R.id.llChoose)
    LinearLayout llChoose;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerZone)
    RecyclerView recyclerZone;

    private ZoneAdapter zoneAdapter;

    /**
     * List handed to the adapter, refilled in place by showZones.
     */
    private List<ZoneBean.ZoneListBean> zoneList = new ArrayList<>();

    private int selectedZoneSysId;
    private int citySysId;
    private int selectedCitySysId;
    /**
     * Ids actually sent on confirm. For the "市区" pick they come from the chosen city, otherwise
     * from the district.
     */
    private int selectedZoneSysIdOut;
    /**
     * Kept so that a "市区" pick can take its ids from the city.
     */
    private ZoneBean.ZoneListBean selectedCityBean;

    private String cityName, zoneName, provinceName;
    private int cityId, provinceId;
    @Inject
    ZonePresenter presenter;
    int provinceSysCityId = 0;//截取的城市sysCityId
    @Inject
    Bus bus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_zone;
    }

    private void initZoneList() {
        setTitleText("选择地区");
        showBackButton();
        zoneAdapter = new ZoneAdapter(this, zoneList);
        zoneAdapter.setOnZoneClickListener(this);
        recyclerZone.setLayoutManager(new LinearLayoutManager(this));
        recyclerZone.setAdapter(zoneAdapter);
        // Id 1 requests the province level, the same call the province label makes when stepping
        // back.
        presenter.loadZones(1);
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectChooseZoneActivity(this);
        presenter.attachView(this);
        initZoneList();
    }

    @Override
    public void onSelectProvince(ZoneBean.ZoneListBean province) {
        // Set before loading so that showZones treats the result as a city list.
        zoneAdapter.clickMode = 1;
        provinceId = province.id;
        provinceName = province.zoneName;
        presenter.loadZones(provinceId);
    }

    @Override
    public void showZones(List<ZoneBean.ZoneListBean> _zoneList) {
        // Cleared first so that the "市区" row, when added, comes before the loaded districts.
        zoneList.clear();
        // Mode 0 (provinces) changes no labels; only the list is replaced.
        switch (zoneAdapter.clickMode) {
            case 1://选择城市模式
                tvProvince.setText(provinceName);
                zoneAdapter.setHeaderText("选择城市");
                llChoose.setVisibility(View.VISIBLE);
                break;
            case 2://选择区
                //添加一个全市地区的选择列表
                ZoneBean.ZoneListBean bean = new ZoneBean.ZoneListBean();
                // Synthetic whole-city row with only zoneName set. onSelectDistrict recognises it
                // by that name, not by its ids.
                bean.zoneName = "市区";
                zoneList.add(bean);
                tvCity.setText(cityName);
                tvCity.setTextColor(getResources().getColor(R.color.color_33));
                tvCityDot.setBackground(getResources().getDrawable(R.drawable.shape_choose_zone_blue_circle));
                tvZone.setText("请选择地区");
                tvZone.setTextColor(getResources().getColor(R.color.color_11a1ff));
                tvZone.setVisibility(View.VISIBLE);
                tvZoneDot.setVisibility(View.VISIBLE);
                tvZoneDot.setBackground(getResources().getDrawable(R.drawable.shape_choose_zone_white_circle));
                lineZone.setVisibility(View.VISIBLE);
                zoneAdapter.setHeaderText("选择地区");
                break;
        }
        zoneList.addAll(_zoneList);
        zoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectCity(ZoneBean.ZoneListBean city) {
        this.selectedCityBean = city;
        zoneAdapter.clickMode = 2;
        cityId = city.id;
        // Saved for the whole-city case.
        provinceSysCityId = city.sysCityId;
        cityName = city.zoneName;
        presenter.loadZones(cityId);
    }

    @Override
    public void onSelectDistrict(ZoneBean.ZoneListBean district) {
        zoneName = district.zoneName;
        selectedZoneSysId = zoneName.equals("市区") ? 0 : district.sysZoneId;
        citySysId = zoneName.equals("市区") ? provinceSysCityId : district.sysCityId;
        // Whole-city pick example: a city with sysCityId 12 and sysZoneId 3 gives
        // selectedCitySysId 12 and selectedZoneSysIdOut 3.
        if (zoneName.equals("市区")) {
            selectedCitySysId = selectedCityBean.sysCityId;
            selectedZoneSysIdOut = selectedCityBean.sysZoneId;
        } else {
            selectedCitySysId = district.sysCityId;
            selectedZoneSysIdOut = district.sysZoneId;
        }
        // Confirm is enabled once a district is picked; both back-navigation branches disable it
        // again.
        tvConfirm.setEnabled(true);
        tvZone.setText(zoneName);
        tvZone.setTextColor(getResources().getColor(R.color.color_33));
        tvZoneDot.setBackground(getResources().getDrawable(R.drawable.shape_choose_zone_blue_circle));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({R.id.tvProvince, R.id.tvCity, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Going back to provinces resets every breadcrumb label, disables confirm and reloads
            // level 1 in mode 0.
            case R.id.tvProvince:
                zoneAdapter.setHeaderText("选择省份");
                tvProvince.setText("");
                llChoose.setVisibility(View.GONE);
                tvCity.setText("请选择城市");
                tvCity.setTextColor(getResources().getColor(R.color.color_11a1ff));
                tvCityDot.setBackground(getResources().getDrawable(R.drawable.shape_choose_zone_white_circle));
                tvZone.setVisibility(View.GONE);
                lineZone.setVisibility(View.GONE);
                tvZoneDot.setVisibility(View.GONE);
                tvZone.setText("");
                tvZone.setTextColor(getResources().getColor(R.color.color_11a1ff));
                tvZoneDot.setBackground(getResources().getDrawable(R.drawable.shape_choose_zone_white_circle));
                tvConfirm.setEnabled(false);
                zoneAdapter.clickMode = 0;
                presenter.loadZones(1);
                break;
            case R.id.tvCity:
                // The placeholder means no city has been chosen yet, so there is nothing to step
                // back to.
                if (tvCity.getText().equals("请选择城市")) {
                    return;
                } else {
                    // Reloads the saved province's cities and resets the district labels.
                    zoneAdapter.clickMode = 1;
                    presenter.loadZones(provinceId);
                    tvCity.setText("请选择城市");
                    tvCity.setTextColor(getResources().getColor(R.color.color_11a1ff));
                    tvCityDot.setBackground(getResources().getDrawable(R.drawable.shape_choose_zone_white_circle));
                    tvZone.setVisibility(View.GONE);
                    lineZone.setVisibility(View.GONE);
                    tvZoneDot.setVisibility(View.GONE);
                    tvZone.setText("");
                    tvZone.setTextColor(getResources().getColor(R.color.color_11a1ff));
                    tvZoneDot.setBackground(getResources().getDrawable(R.drawable.shape_choose_zone_white_circle));
                    tvConfirm.setEnabled(false);
                    tvZone.setText("请选择地区");
                    tvConfirm.setEnabled(false);
                }
                break;
            case R.id.tvConfirm:
                RecordInfo recordInfo = new RecordInfo();
                // read is true only for the whole-city pick. pageCount carries the zone sys id,
                // sortOrder the city sys id, and name, phone and address the province, city and
                // district names.
                recordInfo.read = tvZone.getText().toString().equals("市区");
                recordInfo.pageCount = selectedZoneSysIdOut;
                recordInfo.sortOrder = selectedCitySysId;
                recordInfo.name = provinceName;
                recordInfo.phone = cityName;
                recordInfo.address = zoneName;
                bus.post(recordInfo);
                finish();
                break;
        }
    }
}
