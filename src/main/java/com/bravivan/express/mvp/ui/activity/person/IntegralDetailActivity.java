/*
 * Shows the user's points history as a list that loads more pages on scroll to the bottom.
 * handleIntent injects and attaches the presenter and requests page 1. Results come back through
 * showIntegralRecords, which builds or extends the adapter and uses the page size to decide
 * whether to keep paging. Failures come back through showIntegralRecordsFailed, which undoes the
 * page step. isLoadingMore both marks an answer as a next page and stops a second bottom scroll
 * from sending another request before the first one is answered.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.bean.IntegralRecordBean;
import com.bravivan.express.mvp.presenter.shop.IntegralRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.IntegralDetailAdapter;
import com.bravivan.express.mvp.ui.view.IntegralRecordView;

import java.util.List;

import javax.inject.Inject;

/**
 * 积分详情
 */

public class IntegralDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, IntegralRecordView {


    @BindView(R.id.empty_view_integraldetail)
    TextView emptyViewIntegralDetail;
    @Inject
    IntegralRecordPresenter presenter;
    @BindView(R.id.plv_integral_detail)
    PullToRefreshListView plvIntegralDetail;

    /**
     * Last requested page; it goes up on each bottom scroll and back down if that request fails.
     */
    private int pageNumber = 1;
    private boolean isLoadingMore, isRefreshing;
    private IntegralDetailAdapter adapter;
    private PullToRefreshListView.OnScrollToBottomListener loadMoreListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectIntegralDetailActivity(this);

        presenter.attachView(this);

        setTitleText("积分详情");
        showBackButton();

        plvIntegralDetail.setOnRefreshListener(this);
        plvIntegralDetail.setPullLoadEnabled(false);
        // Pull-down is disabled and onPullDownToRefresh is empty, so isRefreshing is never set in this
        // class. Rows arrive only from the first load and from paging.
        plvIntegralDetail.setPullRefreshEnabled(false);
        ListView lv = (ListView) plvIntegralDetail.getRefreshableView();
        // While the adapter holds no rows, the list shows this text view instead.
        lv.setEmptyView(emptyViewIntegralDetail);

        loadMoreListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                // While one next-page request is pending, more bottom scrolls send nothing, so
                // pageNumber cannot skip ahead.
                if (isLoadingMore) {
                    return;
                }
                isLoadingMore = true;
                pageNumber++;
                presenter.requestIntegralRecords(pageNumber);
            }
        };

        presenter.requestIntegralRecords(pageNumber);
    }

    /**
     * A failed next page is asked for again on the next scroll to the bottom.
     */
    @Override
    public void showIntegralRecordsFailed() {
        // Example: if page 2 fails, pageNumber returns to 1 and the flag clears, so the next
        // bottom scroll requests page 2 again; a failed first load changes nothing here.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNumber--;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void showIntegralRecords(List<IntegralRecordBean.Rows> rows) {
        // The first answer builds the adapter from its rows; isLoadingMore is false then, so those
        // rows are not appended a second time.
        if (adapter == null) {
            adapter = new IntegralDetailAdapter(this, rows);

            ((ListView) plvIntegralDetail.getRefreshableView()).setAdapter(adapter);
        }

        if (isLoadingMore) {
            adapter.appendItems(rows);
            isLoadingMore = false;
        }

        if (isRefreshing) {
            adapter.replaceItems(rows);
            isRefreshing = false;
        }

        // 9 or fewer rows end paging with a toast and remove the listener; 10 or more rows keep it
        // attached for the next page.
        if (rows.size() <= 9) {
            showToast("已加载所有数据");
            plvIntegralDetail.setOnListViewScrollToBottomListener(null);
        } else {
            plvIntegralDetail.setOnListViewScrollToBottomListener(loadMoreListener);
        }

        // Both indicators are ended on every successful answer.
        plvIntegralDetail.onPullUpRefreshComplete();

        plvIntegralDetail.onPullDownRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching stops presenter callbacks into the destroyed activity.
        presenter.detachView();
    }
}
