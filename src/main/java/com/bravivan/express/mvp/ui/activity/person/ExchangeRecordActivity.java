/*
 * Shows the user's exchange records as a paged list, with pull-down refresh, an empty-state text
 * view and loading of more pages on scroll to the bottom. handleIntent injects and attaches the
 * presenter and requests page 1. Each presenter answer arrives in showExchangeRecords, which reads
 * the isLoadingMore or isRefreshing flag set by the listener that made the request and then
 * appends or replaces rows. That callback also attaches or removes the bottom-scroll listener and
 * ends both refresh indicators.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.bean.ExchangeRecordBean;
import com.bravivan.express.mvp.presenter.shop.RecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.ExchangeRecordAdapter;
import com.bravivan.express.mvp.ui.view.ExchangeRecordView;

import java.util.List;

import javax.inject.Inject;

/**
 * 兑换记录
 */

public class ExchangeRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, ExchangeRecordView {
    @BindView(R.id.empty_view_exchangerecord)
    TextView emptyViewExchangeRecord;
    @Inject
    RecordPresenter presenter;
    @BindView(R.id.plv_ecchange_record)
    PullToRefreshListView plvEcchangeRecord;

    private int pageNumber = 1;
    private boolean isLoadingMore, isRefreshing;
    private ExchangeRecordAdapter adapter;
    private PullToRefreshListView.OnScrollToBottomListener loadMoreListener;


    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectExchangeRecordActivity(this);

        presenter.attachView(this);

        setTitleText("兑换记录");
        showBackButton();

        plvEcchangeRecord.setOnRefreshListener(this);
        plvEcchangeRecord.setPullLoadEnabled(false);
        plvEcchangeRecord.setPullRefreshEnabled(true);
        ListView lv = (ListView) plvEcchangeRecord.getRefreshableView();
        // While the adapter holds no rows, the list shows this text view in its place.
        lv.setEmptyView(emptyViewExchangeRecord);

        // The flag is set before the request so that its answer is appended instead of being
        // treated as a first load.
        loadMoreListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                isLoadingMore = true;
                pageNumber++;
                presenter.requestRecords(pageNumber);
            }
        };

        presenter.requestRecords(pageNumber);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        pageNumber = 1;
        isRefreshing = true;

        // Requests page 1 directly, matching the reset of pageNumber above.
        presenter.requestRecords(1);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void showExchangeRecords(List<ExchangeRecordBean.Rows> rows) {
        // Runs only on the first answer: the adapter takes these rows, and no flag is set, so they
        // are not added twice.
        if (adapter == null) {
            adapter = new ExchangeRecordAdapter(this, rows);

            ((ListView) plvEcchangeRecord.getRefreshableView()).setAdapter(adapter);
        }

        if (isLoadingMore) {
            adapter.appendItems(rows);
            isLoadingMore = false;
        }

        if (isRefreshing) {
            adapter.replaceItems(rows);
            isRefreshing = false;
        }

        // With 9 or fewer rows the list is taken as complete and paging stops; 10 or more rows
        // attach the listener again, so the next bottom scroll asks for pageNumber + 1.
        if (rows.size()<= 9) {
            showToast("已加载所有数据");
            plvEcchangeRecord.setOnListViewScrollToBottomListener(null);
        } else {
            plvEcchangeRecord.setOnListViewScrollToBottomListener(loadMoreListener);
        }

        // Both indicators are ended on every answer, whichever kind of request it came from.
        plvEcchangeRecord.onPullUpRefreshComplete();

        plvEcchangeRecord.onPullDownRefreshComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching stops presenter callbacks into the destroyed activity.
        presenter.detachView();
    }
}
