/*
 * Shows a paged list of recommendation records, with pull-down refresh and loading of more pages
 * on scroll to the bottom. handleIntent injects the presenter, attaches this view and requests
 * page 1. The presenter answers through showRecommendRecords, which uses the isLoadingMore and
 * isRefreshing flags to decide whether to append or replace rows, then attaches or removes the
 * bottom-scroll listener. pageNumber and both flags are shared by the listeners and that callback,
 * so each request sets its flag before it calls the presenter. Pull-down and onNewIntent both
 * restart from page 1.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.bean.RecommendRecordBean;
import com.bravivan.express.mvp.presenter3.RecommendRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.DotRecommendRecordAdapter;
import com.bravivan.express.mvp.ui.view.RecommendRecordView;

import java.util.List;

import javax.inject.Inject;

/**
 * 推荐记录
 */

public class DotRecommendRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, RecommendRecordView {


    @BindView(R.id.plv_record)
    PullToRefreshListView ptrLv;
    @Inject
    RecommendRecordPresenter presenter;

    /**
     * Next page to request; it starts at 1, goes up once per bottom scroll, and returns to 1 on
     * refresh or a new intent.
     */
    private int pageNumber = 1;
    /**
     * These flags mark which kind of request the next showRecommendRecords answers; both false
     * means the first load, which only fills the new adapter.
     */
    private boolean isLoadingMore, isRefreshing;
    private DotRecommendRecordAdapter adapter;
    /**
     * Created once in handleIntent, but attached to the list only by showRecommendRecords after a
     * page of 10 or more rows.
     */
    private PullToRefreshListView.OnScrollToBottomListener loadMoreListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dotrecommend_record;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectDotRecommendRecordActivity(this);

        presenter.attachView(this);

        setTitleText("推荐记录");
        showBackButton();

        ptrLv.setOnRefreshListener(this);
        ptrLv.setPullLoadEnabled(false);
        ptrLv.setPullRefreshEnabled(true);
        ListView lv = (ListView) ptrLv.getRefreshableView();
        // An ARGB colour with zero alpha, so the divider is transparent and its 12 pixel height
        // shows only as a gap between rows.
        Drawable drawable = new ColorDrawable(Color.parseColor("#00000000"));
        lv.setDivider(drawable);
        lv.setDividerHeight(12);

        loadMoreListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                pageNumber++;
                isLoadingMore = true;

                presenter.loadRecommendRecords(pageNumber);
            }
        };

        presenter.loadRecommendRecords(pageNumber);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNumber = 1;
        isRefreshing = true;

        presenter.loadRecommendRecords(pageNumber);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void showRecommendRecords(List<RecommendRecordBean.Data> rows) {

        // On the first response the adapter is built from these rows; no flag is set then, so
        // neither branch below adds them again.
        if (adapter == null) {
            adapter = new DotRecommendRecordAdapter(this, rows);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(adapter);
        }

        if (isLoadingMore) {
            adapter.appendItems(rows);
            isLoadingMore = false;
            ptrLv.onPullUpRefreshComplete();
        }

        if (isRefreshing) {
            adapter.replaceItems(rows);
            isRefreshing = false;
            ptrLv.onPullDownRefreshComplete();
        }

        // A page with 9 or fewer rows is taken as the last one: 10 rows keep the listener
        // attached, while 9 rows show the toast and remove it, so scrolling stops requesting
        // pages.
        if (rows.size()<= 9) {
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(loadMoreListener);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching stops the presenter from calling back into a destroyed view.
        presenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a running instance is reused, it reloads from page 1 and the answer replaces the
        // whole list.
        pageNumber = 1;
        isRefreshing = true;

        presenter.loadRecommendRecords(pageNumber);
    }
}
