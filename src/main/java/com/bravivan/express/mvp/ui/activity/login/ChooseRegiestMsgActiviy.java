/*
 * Shows one pick list chosen by the "choose_type" extra: cities (0), companies (1) or departments
 * (2). Each list is loaded through the injected presenter, which calls back into showCities,
 * showCompanies or showDepartments to build the adapter and click handler. A tap posts the chosen
 * item on the Otto bus and finishes the activity. Company and department modes also get a search
 * box whose button toggles between filtering the full list and cancelling back to it. handleIntent
 * sets the list view, footer and mode flag, which the callbacks and the search handler rely on, so
 * it must run before any of them.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.StringUtils;
import com.bravivan.express.mvp.model.bean.CityListBean;
import com.bravivan.express.mvp.model.bean.CompanyListBean;
import com.bravivan.express.mvp.model.bean.DpartListBean;
import com.bravivan.express.mvp.presenter2.DepartListPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.CityAdapter;
import com.bravivan.express.mvp.ui.adapter.CompanyAdapter;
import com.bravivan.express.mvp.ui.adapter.DpartAdapter;
import com.bravivan.express.mvp.ui.view.CityCompanyView;
import com.bravivan.express.tip.OtherDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 动态页面 根据type选择地区或者公司 、网点
 */
public class ChooseRegiestMsgActiviy extends BaseActivity implements
        SplashView, CityCompanyView {
    /**
     * Fixed tip text below the list. It is shown instead of the list footer when a search result
     * or a restored list has at most 8 entries.
     */
    private TextView bottomText;
    /**
     * Company mode reuses the city stub and its list id, while department mode inflates its own
     * stub.
     */
    private ViewStub cityViewStub, dpartViewStub;
    private ListView listView;
    /**
     * True only in department mode. It picks which full list, adapter and empty-query hint the
     * search button works on.
     */
    private boolean isDpartMode;
    /**
     * Footer inside the list carrying the same tip text as bottomText. It is created only in
     * company and department modes.
     */
    TextView footView;

    // 搜索相关
    @BindView(R.id.clear_edittext)
    EditText mEditText;
    @BindView(R.id.cancel_or_search)
    TextView mCancelOrSearch;
    @BindView(R.id.empty_view_search)
    TextView mEmptyViewSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private static final String dpartTitle = "选择分部";
    private static final String companyTitle = "选择公司";
    private static final String cityTitle = "选择城市";
    @Inject
    DepartListPresenter presenter;
    @Inject
    Bus bus;

    /**
     * Full department list as loaded, including the appended "其他" entry. Search filters from it
     * and cancel restores it.
     */
    private List<DpartListBean.DpartBean> dpartList = new ArrayList<>();
    /**
     * Reused search-result buffer, cleared at the start of each department search and handed to
     * the adapter.
     */
    private List<DpartListBean.DpartBean> filteredDpartList = new ArrayList<>();
    /**
     * The same full-list and result pair for company mode. showCompanies fills the full list.
     */
    private List<CompanyListBean.Company> companyList = new ArrayList<>();
    private List<CompanyListBean.Company> filteredCompanyList = new ArrayList<>();
    /**
     * Company, zone and city ids from the intent, passed to loadDeparts. They default to -1, 0 and
     * 0 when the extras are absent.
     */
    int chooseCompanyId;
    private DpartAdapter dpartAdapter;
    private CompanyAdapter companyAdapter;
    private int sysZoneId;
    private int sysCityId;
    /**
     * Taken from the "hasOtherPoint" extra, default true. It decides which dialog the "其他" entry
     * opens.
     */
    private boolean hasOtherPoint;

    /**
     * Wires the search button, whose label doubles as its state: "搜索" filters and "取消" restores
     * the full list and empties the box. It works on whichever adapter the latest show callback
     * built.
     */
    private void setupSearch() {
        mCancelOrSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelOrSearch.getText().toString().equals("取消")) {
                    if (isDpartMode) {
                        dpartAdapter.replaceItems(dpartList);
                        // Lists of 8 or fewer show the fixed bottom text. Longer lists hide it and
                        // show the footer at the end of the list.
                        if (dpartList.size() <= 8) {
                            bottomText.setVisibility(View.VISIBLE);
                            footView.setVisibility(View.GONE);
                        } else {
                            bottomText.setVisibility(View.GONE);
                            footView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        companyAdapter.replaceItems(companyList);
                        if (companyList.size() <= 8) {
                            bottomText.setVisibility(View.VISIBLE);
                            footView.setVisibility(View.GONE);
                        } else {
                            bottomText.setVisibility(View.GONE);
                            footView.setVisibility(View.VISIBLE);
                        }
                    }
                    mEditText.setText("");
                    mCancelOrSearch.setText("搜索");
                    mCancelOrSearch.setTextColor(getResources().getColor(R.color.color_11a1ff));
                } else {
                    // An empty query only shows a hint toast and leaves the button in search
                    // state.
                    if (StringUtils.isEmpty(mEditText.getText().toString())) {
                        String hintToast;
                        if (isDpartMode) {
                            hintToast = "请输入您所属的分部名称";
                        } else {
                            hintToast = "请输入您所属的公司名称";
                        }
                        showToast(hintToast);
                        return;
                    }

                    if (isDpartMode) {
                        filteredDpartList.clear();
                        for (int i = 0; i < dpartList.size(); i++) {
                            // Substring match against the trimmed query. For example, the query "
                            // 北京 " matches "北京分部" and "北京东分部", giving 2 rows, so bottomText shows
                            // and the footer hides.
                            if (dpartList.get(i).name.contains(mEditText.getText().toString().trim())) {
                                // Skips entries equal to one already taken, so a duplicate in the
                                // full list appears once in the result.
                                if (!filteredDpartList.contains(dpartList.get(i))) {
                                    filteredDpartList.add(dpartList.get(i));
                                }
                            }
                        }
                        dpartAdapter.replaceItems(filteredDpartList);
                        if (filteredDpartList.size() <= 8) {
                            bottomText.setVisibility(View.VISIBLE);
                            footView.setVisibility(View.GONE);
                        } else {
                            bottomText.setVisibility(View.GONE);
                            footView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        filteredCompanyList.clear();
                        for (int i = 0; i < companyList.size(); i++) {
                            if (companyList.get(i).name.contains(mEditText.getText().toString().trim())) {
                                if (!filteredCompanyList.contains(companyList.get(i))) {
                                    filteredCompanyList.add(companyList.get(i));
                                }
                            }
                        }
                        companyAdapter.replaceItems(filteredCompanyList);
                        if (filteredCompanyList.size() <= 8) {
                            bottomText.setVisibility(View.VISIBLE);
                            footView.setVisibility(View.GONE);
                        } else {
                            bottomText.setVisibility(View.GONE);
                            footView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Switches to cancel state only after a non-empty search has been applied.
                    mCancelOrSearch.setTextColor(getResources().getColor(R.color.color_99));
                    mCancelOrSearch.setText("取消");
                }
                // Runs after both search and cancel, so the keyboard closes either way.
                KeyboardUtils.hideSoftInput(mEditText, ChooseRegiestMsgActiviy.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_regiest_msg;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection and attachView come first because every branch below calls the presenter. A
        // missing or unknown type (-1 by default) inflates nothing and loads nothing.
        component.injectChooseRegiestMsgActivity(this);
        presenter.attachView(this);
        bottomText = (TextView) findViewById(R.id.bottom_tv);

        cityViewStub = (ViewStub) findViewById(R.id.choose_city_vs);
        dpartViewStub = (ViewStub) findViewById(R.id.choose_dpart_vs);
        hasOtherPoint = intent.getBooleanExtra("hasOtherPoint", true);
        int type = intent.getIntExtra("choose_type", -1);
        showBackButton();
        switch (type) {

            // City mode hides the search bar and creates no footer.
            case 0:
                setTitleText(cityTitle);
                llSearch.setVisibility(View.GONE);
                View cityRootView = cityViewStub.inflate();
                listView = (ListView) cityRootView.findViewById(R.id.choose_city_lv);
                presenter.loadCities();
                break;

            case 1:
                isDpartMode = false;
                setTitleText(companyTitle);
                llSearch.setVisibility(View.VISIBLE);
                mEditText.setHint("请输入您所属的公司名称");
                View companyView = cityViewStub.inflate();
                listView = (ListView) companyView.findViewById(R.id.choose_city_lv);
                // The footer is inflated without a parent and added to the list here, before
                // showCompanies sets the adapter. Its tip text is copied to bottomText so either
                // view can show it.
                View footerView = LayoutInflater.from(this).inflate(R.layout.apart_footview, null);
                footView = (TextView) footerView.findViewById(R.id.tv_footview);
                footView.setText(R.string.company_tip);
                listView.addFooterView(footerView);
                bottomText.setVisibility(View.GONE);
                bottomText.setText(R.string.company_tip);
                presenter.loadCompanies();
                break;

            case 2:
                isDpartMode = true;
                setTitleText("选择分部");
                llSearch.setVisibility(View.VISIBLE);
                mEditText.setHint("请输入您所属的分部名称");
                View rootView = dpartViewStub.inflate();
                listView = (ListView) rootView.findViewById(R.id.dpart_lv);
                View footerView2 = LayoutInflater.from(this).inflate(R.layout.apart_footview, null);
                footView = (TextView) footerView2.findViewById(R.id.tv_footview);
                footView.setText(R.string.dpart_tip);
                listView.addFooterView(footerView2);
                bottomText.setVisibility(View.GONE);
                bottomText.setText(R.string.dpart_tip);
                // Department mode also needs the chosen company and area ids to scope the
                // department query.
                chooseCompanyId = intent.getIntExtra("chooseCompany", -1);
                sysZoneId = intent.getIntExtra("sysZoneId", 0);
                sysCityId = intent.getIntExtra("sysCityId", 0);
                presenter.loadDeparts(sysZoneId, sysCityId, chooseCompanyId);
                break;

            default:
                break;
        }
        // Called for every type, after isDpartMode and footView are settled.
        setupSearch();
    }

    @Override
    public void showCities(List<CityListBean.City> cityList) {
        // Each show callback builds a fresh adapter and click handler from the loaded list.
        final CityAdapter adapter = new CityAdapter(this, cityList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the City object itself on the bus and then closes; a subscriber for that
                // type receives it.
                bus.post(adapter.getItem(position));
                finish();
            }
        });
        listView.setAdapter(adapter);

        // The view is made visible and then registered as the list's empty view, which ListView
        // hides while the adapter has items.
        mEmptyViewSearch.setVisibility(View.VISIBLE);
        listView.setEmptyView(mEmptyViewSearch);
    }

    @Override
    public void showCompanies(List<CompanyListBean.Company> companyList) {
        companyAdapter = new CompanyAdapter(this,
                companyList);
        // Keeps the loaded companies so search and cancel can work from them.
        this.companyList.addAll(companyList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bus.post(companyAdapter.getItem(position));
                finish();
            }
        });
        listView.setAdapter(companyAdapter);

        mEmptyViewSearch.setVisibility(View.VISIBLE);
        listView.setEmptyView(mEmptyViewSearch);

        int mListSize = companyList.size();
        // After loading, the footer shows and bottomText hides at any size. The 8-item split only
        // applies after a search or cancel.
        bottomText.setVisibility(View.GONE);
        footView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDepartments(List<DpartListBean.DpartBean> departList) {
        // A null result becomes an empty list, so the "其他" entry is still added and shown.
        if (departList == null) {
            departList = new ArrayList<>();
        }
        // DpartBean is an inner class, so constructing it needs an outer DpartListBean instance.
        // The synthetic entry gets id 0.
        DpartListBean dpartListBean = new DpartListBean();
        DpartListBean.DpartBean bean = dpartListBean.new DpartBean();
        bean.id = 0;
        bean.name = "其他";
        // Appended last, so it is the last item of both the adapter's list and dpartList, which
        // the click check below relies on.
        departList.add(bean);
        dpartList.addAll(departList);
        dpartAdapter = new DpartAdapter(this, departList);
        int mListSize = dpartList.size();
        if (mListSize <= 8) {
            bottomText.setVisibility(View.GONE);
            footView.setVisibility(View.VISIBLE);
        } else {
            bottomText.setVisibility(View.GONE);
            footView.setVisibility(View.VISIBLE);
        }
        // Positions refer to whatever list the adapter currently shows, full or filtered. The "其他"
        // check compares by reference, and search results hold the same bean objects, so it still
        // matches after filtering.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The last entry of the full list is the appended "其他" entry. A tap on it opens a
                // dialog instead of posting right away.
                if (dpartAdapter.getItem(position) == dpartList.get(dpartList.size() - 1)) {
                    // With hasOtherPoint, a dialog asks the user to enter the department name and
                    // address in the next page's notes. On confirm it posts the "其他" bean and
                    // closes; cancel leaves the list open.
                    if (hasOtherPoint) {
                        TipDialog2 tipDialog = new TipDialog2(ChooseRegiestMsgActiviy.this, "",
                                "请在下一页的备注信息中填入\n您所在的点部名称及地址", 0, false,
                                new TipDialog2.ConfirmListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        bus.post(dpartAdapter.getItem(position));
                                        finish();
                                    }
                                });
                        tipDialog.show();
                        // Back presses and outside touches do not dismiss the dialog.
                        tipDialog.setCancelable(false);
                        tipDialog.setCanceledOnTouchOutside(false);
                    } else {
                        // Otherwise the user types a name, and the plain String is posted on the
                        // bus instead of a bean.
                        OtherDialog otherDialog = new OtherDialog(ChooseRegiestMsgActiviy.this);
                        otherDialog.show();
                        otherDialog.setCancelable(false);
                        otherDialog.setCanceledOnTouchOutside(false);
                        otherDialog.setListener(new OtherDialog.TextConfirmListener() {
                            @Override
                            public void onTextConfirmed(String text) {
                                bus.post(text);
                                finish();
                            }
                        });
                    }
                } else {
                    // An ordinary department posts its bean and closes.
                    bus.post(dpartAdapter.getItem(position));
                    finish();
                }
            }
        });
        listView.setAdapter(dpartAdapter);

        mEmptyViewSearch.setVisibility(View.VISIBLE);
        listView.setEmptyView(mEmptyViewSearch);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in handleIntent.
        presenter.detachView();
    }
}
