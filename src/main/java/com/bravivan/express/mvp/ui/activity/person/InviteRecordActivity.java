/*
 * Lists invite records one page at a time. Pulling down reloads from page 1, and scrolling to the
 * bottom fetches the next page. page, refreshing and loadingMore record which request is pending,
 * so showInviteCourierRecords knows whether to append results or replace the list. The first load
 * sets neither flag and only creates the adapter. Each result also attaches the scroll-to-bottom
 * listener after a full page or removes it after a short one.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.bean.InviteCourierRecordBean;
import com.bravivan.express.mvp.presenter3.InviteRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.InviteRecordAdapter;
import com.bravivan.express.mvp.ui.view.InviteCourierRecordView;

import java.util.List;

import javax.inject.Inject;

/**
 * 显示 邀请记录
 */
public class InviteRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, InviteCourierRecordView {
    @BindView(R.id.plv_invite_record)
    PullToRefreshListView mPlvInviteRecord;
    @Inject
    InviteRecordPresenter presenter;

    /**
     * Set by pull-down; tells the next result to replace the list and close the pull-down header.
     */
    private boolean refreshing;
    /**
     * Set while a next-page request is pending; it blocks further fetches and tells the next
     * result to append.
     */
    private boolean loadingMore;
    /**
     * Page numbers start at 1, and a pull-down resets the page to 1.
     */
    private int page = 1;
    private InviteRecordAdapter adapter;
    /**
     * Kept in a field so it can be attached again after a short page has removed it.
     */
    private PullToRefreshListView.OnScrollToBottomListener loadMoreListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectInviteRecordActivity(this);
        presenter.attachView(this);
        showBackButton();
        setTitleText("邀请记录");

        mPlvInviteRecord.setOnRefreshListener(this);
        // Pull-up is turned off, so onPullUpToRefresh stays empty and more rows load only through
        // the scroll-to-bottom listener.
        mPlvInviteRecord.setPullLoadEnabled(false);
        mPlvInviteRecord.setPullRefreshEnabled(true);
        mPlvInviteRecord.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#00000000")));//设置分割线透明色
        mPlvInviteRecord.getRefreshableView().setDividerHeight(2);//设置分割线高度

        loadMoreListener =new PullToRefreshListView.OnScrollToBottomListener() {//上拉加载的监听
            @Override
            public void onScrollToBottom() {
                // While a next-page request is pending, more bottom hits are ignored, so page
                // moves forward once per request.
                if (loadingMore) {
                    return;
                }
                page++;
                loadingMore = true;
                presenter.loadInviteRecords(page);
            }
        };
        // The first request runs with no listener attached; its result attaches one only if it
        // fills a page.
        presenter.loadInviteRecords(page);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // After a reload, the next bottom scroll asks for page 2.
        page = 1;
        refreshing = true;
        presenter.loadInviteRecords(page);
    }

    @Override
    public void showInviteCourierRecords(List<InviteCourierRecordBean.Data> results) {
        // The first response builds the adapter from its own rows. With both flags false on that
        // call, the rows are neither appended nor replaced a second time.
        if (adapter == null) {
            adapter = new InviteRecordAdapter(this, results);
            mPlvInviteRecord.getRefreshableView().setAdapter(adapter);//设置adapter
        }
        if (loadingMore) {
            loadingMore = false;
            adapter.appendItems(results);//上拉加载的请求结果，会添加在原有数据的后面
            mPlvInviteRecord.onPullUpRefreshComplete();//隐藏 上拉加载视图
        }
        if (refreshing) {
            refreshing = false;
            adapter.replaceItems(results);//下拉刷新的请求结果，会将原来的数据清空，只显示新请求的数据
            mPlvInviteRecord.onPullDownRefreshComplete();//隐藏 下拉刷新视图
        }
        // The page size is 15. For example, 15 rows keep the listener so the next bottom scroll
        // fetches page + 1, while 7 rows show the toast and remove it until a pull-down brings
        // back a full page.
        if (results.size() < 15) {//判断是否已经加载了所有数据（请求回来的数据小于一页数据的个数时）
            showToast("已加载所有数据");
            mPlvInviteRecord.setOnListViewScrollToBottomListener(null);//防止滑到列表底部时不停的去进行上拉加载的请求
        } else {
            mPlvInviteRecord.setOnListViewScrollToBottomListener(loadMoreListener);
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
}
