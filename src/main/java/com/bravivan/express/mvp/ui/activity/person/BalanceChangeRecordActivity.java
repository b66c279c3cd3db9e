/*
 * Shows the account's balance change records as a paged list, with pull-down refresh, load-more at
 * the bottom and an optional type filter. Requests go to BalanceRecordPresenter with a page
 * number, plus the type when a filter is active. Responses arrive through showBalanceChanges,
 * which reads the isRefreshing and isLoadingMore flags set before each request to decide whether
 * to replace the rows or append them. A short page turns load-more off, and a full page turns it
 * back on.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.bean.BalanceChangeRecordBean;
import com.bravivan.express.mvp.model.bean.RecordFilterBean;
import com.bravivan.express.mvp.presenter3.BalanceRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.BalanceChangeRecordAdapter;
import com.bravivan.express.mvp.ui.view.BalanceChangeView;
import com.bravivan.express.tip.BalanceRecordFilterWindow;

import java.util.List;

import javax.inject.Inject;

public class BalanceChangeRecordActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ListView>,
        BalanceChangeView {

    @BindView(R.id.plv_balancechange_record)
    PullToRefreshListView ptrLv;
    @BindView(R.id.layoutTitle)
    FrameLayout layoutTitle;
    /**
     * The 1-based page last requested; refresh and filter changes reset it to 1, and each
     * load-more raises it by one.
     */
    private int page = 1;
    /**
     * The type chosen in the filter window; null for all types (the start and 全部).
     */
    private String filterType;
    @Inject
    BalanceRecordPresenter presenter;
    /**
     * These flags are set just before a request and cleared by showBalanceChanges, and they tell
     * it whether to append or replace. When neither is set, only the first-page adapter creation
     * applies.
     */
    private boolean isLoadingMore;
    private boolean isRefreshing;
    private BalanceChangeRecordAdapter adapter;
    private BalanceRecordFilterWindow filterWindow;
    private PullToRefreshListView.OnScrollToBottomListener scrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balancechange_record;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectBalanceChangeRecordActivity(this);
        presenter.attachView(this);

        setTitleText("余额变动记录");
        showRightAction(
                "筛选",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The filter window is built only when the presenter returns the types,
                        // through showBalanceFilterTypes.
                        presenter.loadRecordFilters();
                    }
                }
        );
        showBackButton();

        ptrLv.setOnRefreshListener(this);
        // Pull-up loading is off. Load-more comes from the scroll-to-bottom listener instead, and
        // that listener is attached only after a full page arrives.
        ptrLv.setPullLoadEnabled(false);
        ptrLv.setPullRefreshEnabled(true);
        scrollListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                isLoadingMore = true;
                // The pre-increment makes the request ask for the next page: after page 1,
                // scrolling to the bottom loads page 2.
                loadRecords(++page);
            }
        };

        presenter.loadBalanceRecords(page);
    }

    @Override
    public void showBalanceChanges(List<BalanceChangeRecordBean.Rows> rows) {
        // The first response builds the adapter from its rows; later responses change the list
        // only through the flags below.
        if (adapter == null) {
            adapter = new BalanceChangeRecordAdapter(this, rows);
            ptrLv.getRefreshableView().setAdapter(adapter);
        }

        if (isLoadingMore) {
            adapter.appendItems(rows);
            isLoadingMore = false;
        }

        if (isRefreshing) {
            adapter.replaceItems(rows);
            isRefreshing = false;
        }

        //少于15条时不再加载更多
        if (rows.size() < 15) {
            // rows must be non-null, because its size is read without a check. If page 1 brings 15
            // rows, the listener stays, so scrolling loads page 2. If page 2 then brings 7 rows,
            // they are appended, this toast shows, and the listener is removed until a refresh or
            // filter change returns 15 or more rows.
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(scrollListener);
        }

        // Both refresh indicators are stopped on every response, whichever gesture started it.
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    @Override
    public void showBalanceFilterTypes(List<RecordFilterBean.TypeList> types) {
        showFilterWindow(types);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Refresh starts again from page 1 but keeps the current filter, because loadRecords reads
        // filterType.
        page = 1;
        isRefreshing = true;
        loadRecords(page);
    }

    /** Loads a page of the chosen type, or of all types when none is chosen. */
    private void loadRecords(int page) {
        if (filterType == null) {
            presenter.loadBalanceRecords(page);
        } else {
            presenter.filterBalanceRecords(page, filterType);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void showFilterWindow(List<RecordFilterBean.TypeList> types) {
        // A new window is built each time the types arrive, and it drops down under the view with
        // id right_tv.
        filterWindow = new BalanceRecordFilterWindow(this, types);
        filterWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        filterWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterWindow.setOutsideTouchable(true);
        filterWindow.setFocusable(true);
        filterWindow.setOnFilterClickListener(new BalanceRecordFilterWindow.FilterClickListener() {
            @Override
            public void onFilterSelected(String type) {//查询所有 刷新
                // Clearing filterType makes later refresh and load-more requests cover all types
                // again.
                filterType = null;
                page = 1;
                isRefreshing = true;
                presenter.loadBalanceRecords(page);
            }

            @Override
            public void onFilterItemSelected(String type, int position) {
                // An empty type is ignored, which leaves the current filter and list unchanged.
                if (!TextUtils.isEmpty(type)) {
                    filterType = type;
                    page = 1;
                    isRefreshing = true;
                    presenter.filterBalanceRecords(page, type);
                }
            }
        });
        filterWindow.showAsDropDown(findViewById(R.id.right_tv), 0, 0);
    }
}
