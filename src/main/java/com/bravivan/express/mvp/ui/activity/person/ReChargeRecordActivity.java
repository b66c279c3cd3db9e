/*
 * Shows a paged list of recharge records with pull-down refresh and pull-up loading. handleIntent
 * injects the presenter, attaches this activity as its view and requests the first page. The
 * presenter answers through showRechargeRecords, which creates the adapter, replaces its items or
 * appends to them. pageIndex holds the last page shown, so each pull-up asks for the page after
 * it. Pull-up loading is switched off once a later page comes back shorter than pageSize.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.presenter3.RechargeRecordPresenter;
import com.bravivan.express.mvp.model.bean.RechargeRecordBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.RechargeRecordAdapter;
import com.bravivan.express.mvp.ui.view.RechargeRecordView;

import java.util.List;

import javax.inject.Inject;

/**
 * 充值记录
 */
public class ReChargeRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, RechargeRecordView {
    private static final String titleText = "充值记录";
    private static final int firstPage = 1;
    /**
     * A later page with fewer items than this counts as the last one; for example, page 3
     * returning 7 items disables pull-up loading and shows the all-loaded toast.
     */
    private static final int pageSize = 15;
    @BindView(R.id.lv)
    PullToRefreshListView mLv;

    @Inject
    RechargeRecordPresenter presenter;

    private int pageIndex = firstPage;

    private RechargeRecordAdapter adapter;
    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record_new;
    }

    @Override
    public void handleIntent(Intent intent) {
        setTitleText(titleText);
        showBackButton();
        // Injection has to come before attachView, because presenter is null until the component
        // fills it.
        component.injectReChargeRecordActivity(this);
        presenter.attachView(this);
        listView = mLv.getRefreshableView();
        mLv.setOnRefreshListener(this);
        presenter.loadRechargeRecords(pageIndex);
    }

    @Override
    public void showRechargeRecords(int pageNum, List<RechargeRecordBean.RechargeRecord> data) {
        // Remembers the page just delivered, so the next pull-up requests pageNum + 1.
        pageIndex = pageNum;
        // The first delivery builds the adapter whatever pageNum is, and it does not check the
        // page length.
        if (adapter == null) {
            adapter = new RechargeRecordAdapter(this, data);
            listView.setAdapter(adapter);
            mLv.setPullLoadEnabled(true);
        } else {
            if (pageNum != firstPage) {
                adapter.appendItems(data);
                if (data.size() < pageSize) {
                    mLv.setPullLoadEnabled(false);
                    showToast("已加载全部数据");
                }
            } else {
                // A first-page result after a pull-down replaces the whole list and turns loading
                // back on, in case a short page had switched it off.
                adapter.replaceItems(data);
                mLv.setPullLoadEnabled(true);
            }
        }
        // Both indicators are reset because this one callback answers pulls in either direction.
        mLv.onPullDownRefreshComplete();
        mLv.onPullUpRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.loadRechargeRecords(firstPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.loadRechargeRecords(pageIndex + 1);
    }
}
