/*
 * Shows the cash account's balance records as a paged pull-to-refresh list, filtered by filterId.
 * The first page loads in handleIntent. Pulling down resets to page 1 and sets refreshing,
 * scrolling to the bottom advances pageNo and sets loadingMore, and choosing a filter resets to
 * page 1 with the new id. showCashRecords reads those flags to replace or append rows and
 * reattaches the scroll-to-bottom listener only after a full page of 10. Filter options load on
 * the first tap of the right action and are reused after that.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import javax.inject.Inject;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.bean.BalanceFilterBean;
import com.bravivan.express.mvp.model.bean.CashRecordBean;
import com.bravivan.express.mvp.presenter3.CashRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.CashAccountRecordAdapter;
import com.bravivan.express.mvp.ui.view.CashRecordView;
import com.bravivan.express.tip.BalanceFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:  -现金账户余额记录-
 */

public class CashAccountRecordActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ListView>, CashRecordView {


    @BindView(R.id.plv)
    PullToRefreshListView ptrLv;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @Inject
    CashRecordPresenter presenter;


    /**
     * Page numbers start at 1 and go out with every request.
     */
    private int pageNo = 1;
    /**
     * Set just before a request and cleared in showCashRecords, so that the reply is appended
     * (loadingMore) or replaces the list (refreshing).
     */
    private boolean loadingMore;
    private boolean refreshing;
    private ListView listView;
    private CashAccountRecordAdapter adapter;
    private PullToRefreshListView.OnScrollToBottomListener loadMoreListener;
    /**
     * The first load and refreshes before any choice send "0" as the filter id.
     */
    private String filterId = "0";
    /**
     * Filled by showBalanceFilters; while empty, filterPopup has not been created.
     */
    private List<BalanceFilterBean.Rows> filterList = new ArrayList<>();

    private BalanceFilterPopupWindow filterPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_cash;
    }

    @Override
    public void handleIntent(Intent intent) {

        component.injectCashAccountRecordActivity(this);
        presenter.attachView(this);
        showBackButton();
        setTitleText("现金账户余额记录");
        showRightAction("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap only requests the filters, and the popup is then shown from
                // showBalanceFilters; later taps reuse the popup already built.
                if(filterList.size() == 0){
                    presenter.loadBalanceFilters();
                }else {
                    filterPopup.showAsDropDown(findViewById(R.id.right_tv), 0, 0);
                }
            }
        });

        ptrLv.setOnRefreshListener(this);
        // Pull-up loading is off; further pages come from the scroll-to-bottom listener instead.
        ptrLv.setPullLoadEnabled(false);
        ptrLv.setPullRefreshEnabled(true);

        listView = ptrLv.getRefreshableView();
        listView.setDivider(new ColorDrawable(Color.parseColor("#f2f2f2")));
        listView.setDividerHeight(KeyboardUtils.dp2px(this, 2));
        listView.setEmptyView(llEmpty);

        // Built here but attached only when showCashRecords receives a full page.
        loadMoreListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                loadingMore = true;
                pageNo += 1;
                presenter.loadCashRecords(filterId, pageNo);
            }
        };
        // The initial request sets neither flag, so its rows become the adapter's first contents.
        presenter.loadCashRecords(filterId, pageNo);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        refreshing = true;
        presenter.loadCashRecords(filterId, pageNo);
    }

    @Override
    public void showCashRecords(List<CashRecordBean.RowsBean> list) {
        // The first reply creates the adapter from its list; later replies reuse the adapter and
        // go through the flag checks below.
        if (adapter == null) {
            adapter = new CashAccountRecordAdapter(this, list);
            listView.setAdapter(adapter);

        }
        if (loadingMore) {
            adapter.appendItems(list);
            loadingMore = false;
        }
        if (refreshing) {
            adapter.replaceItems(list);
            refreshing = false;
        }

        // 不足一页说明已无更多数据，停止上拉加载
        if (list.size() < 10) {
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(loadMoreListener);
        }

        // Both completion calls are made because either a pull-down or a bottom load may have
        // started this request.
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void showBalanceFilters(List<BalanceFilterBean.Rows> data) {
        // filterList is what tells the right action that the popup exists, so it must be filled
        // before later taps.
        filterList.addAll(data);
        filterPopup = new BalanceFilterPopupWindow(this, data);

        filterPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        filterPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setOnFilterClickListener(new BalanceFilterPopupWindow.BalanceFilterListener() {
            @Override
            public void onFilterSelected(String filterName) {
                // A new filter starts again from page 1 and replaces the current rows.
                pageNo = 1;
                refreshing = true;
                filterId = filterName;
                presenter.loadCashRecords(filterId, pageNo);
            }
        });
        filterPopup.showAsDropDown(findViewById(R.id.right_tv), 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
