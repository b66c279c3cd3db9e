/*
 * Shows a paged, pull-to-refresh list of overdue parcels and handles the actions raised from that
 * list. handleIntent sets up the list and its header and requests page 1. The presenter answers
 * through the ExpressStatusSingleView callbacks, mainly showExpressStatusSingle, which builds or
 * extends the adapter. Item actions arrive as Otto bus events (long-click, resend code, favourite,
 * phone change) and are forwarded to the presenter. Ids, indexes and values needed by the later
 * callbacks are kept in fields until the presenter replies.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.data.ApiResult;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.presenter.ExpressStatusPresenter;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.NoTakeAdapter;
import com.bravivan.express.mvp.ui.view.ExpressStatusSingleView;
import com.bravivan.express.tip.TipDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

/**
 * Describe: 逾期自取页面
 */

public class OutTimePickExpressActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, ExpressStatusSingleView {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.ptr_lv)
    PullToRefreshListView ptrLv;
    @Inject
    ExpressStatusPresenter presenter;
    @Inject
    Bus bus;
    /**
     * Last page number delivered by the presenter; loadNextPage requests page + 1.
     */
    private int page;
    private View headerView;
    private TextView headerNumText;
    private NoTakeAdapter adapter;
    /**
     * True only while a next-page request is pending, so the next result is appended instead of
     * ignored.
     */
    private boolean loadingMore;
    private List<ExpressStatusBean.ExpressStatus> expressList;
    private PullToRefreshListView.OnScrollToBottomListener scrollToBottomListener;
    /**
     * Index into expressList of the item whose receiver phone is being changed, set in
     * setModifyPhone and read in onReceiverPhoneChanged.
     */
    private int position = -1;
    private Bundle extras;
    private int pendingExpressId;
    private ExpressStatusBean.ExpressStatus selectedExpress;
    private String mobile;
    private TipDialog2 dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_time;
    }

    @Override
    public void showExpressStatusSingle(int page, List<ExpressStatusBean.ExpressStatus> expressStatuses, int num) {
        this.page = page;
        headerNumText.setText("一 共" + num + "条 下拉刷新 一");
        if (adapter == null) {
            expressList = expressStatuses;
            adapter = new NoTakeAdapter(this, expressList, root, null);
            ptrLv.getRefreshableView().setAdapter(adapter);
            showEmptyResult(expressList);
        }
        if (loadingMore) {
            adapter.appendItems(expressStatuses);
            loadingMore = false;
        }
        updateScrollListener(expressStatuses);
        stopRefreshing();
    }

    @Override
    public void handleIntent(Intent intent) {
        showBackButton();
        setTitleText("");
        // Injection must come before attachView and loadExpressStatus, because presenter and bus
        // are only set by the component.
        component.injectOutTimePickExpressActivity(this);
        presenter.attachView(this);
        ptrLv.setOnRefreshListener(this);
        //禁用上拉加载更多
        ptrLv.setPullLoadEnabled(false);
        //启用下拉刷新数据
        ptrLv.setPullRefreshEnabled(true);
        //自定义分割线
        ptrLv.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        ptrLv.getRefreshableView().setDividerHeight(15);
        //滚动到底
        scrollToBottomListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                loadNextPage();
            }
        };
        // The header carries the total-count text that showExpressStatusSingle writes on every
        // result. It must exist before the first response arrives.
        headerView = LayoutInflater.from(this).inflate(R.layout.top_reflash, null);
        ptrLv.getRefreshableView().addHeaderView(headerView);
        headerNumText = (TextView) headerView.findViewById(R.id.tv_data_num);
        presenter.loadExpressStatus(1);
        bus.register(this);
        extras = new Bundle();
        dialog = new TipDialog2(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing the adapter makes the next result replace the list instead of being appended.
        adapter = null;
        loadingMore = false;
        presenter.loadExpressStatus(1);
    }

    @Override
    public void showRepeatCode(RepeatCodeBean repeatCodeBean) {
        TipDialog dialog;
        // Status 200 means the code was resent, and the dialog shows how many free resends are
        // left today. Otherwise points decide: with 25 points the user may confirm a paid resend
        // of pendingExpressId, while with 19 points only an information dialog is shown.
        if (repeatCodeBean.status == 200) {
            dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(repeatCodeBean.info, "(本日还可免费重发" + repeatCodeBean.repeatFetchCode + "条)", false, true, "好的，知道了");
        } else {
            if (repeatCodeBean.pts >= 20) {
                dialog = new TipDialog(this);
                dialog.show();
                dialog.setContent(repeatCodeBean.info + "(当前积分：" + repeatCodeBean.pts + ")", "", true, false, "确定");
                dialog.setConfirmListener(new TipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.buyCodeResend(pendingExpressId);
                    }
                });
            } else {
                dialog = new TipDialog(this);
                dialog.show();
                dialog.setContent(repeatCodeBean.info + "(当前积分：" + repeatCodeBean.pts + ")", "", false, false, "好的，知道了");
            }
        }
    }

    @Override
    public void onFavoriteAdded(int message) {
        // The int argument is used as an index into expressList; the adapter is then redrawn from
        // the changed item.
        expressList.get(message).isCollection = 1;
        refreshAdapter();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadNextPage();
    }

    @Override
    public void onFavoriteRemoved(int message) {
        expressList.get(message).isCollection = 0;
        refreshAdapter();
    }

    @Override
    public void showReceiverPhoneError(String string) {
        new TipDialog2(this).showInfoDialog("修改失败", string);
    }

    @Override
    public void onResendPaid() {
        // Second step of a paid resend: after buyCodeResend succeeds, the reminder is sent again
        // with the flag set to true.
        presenter.sendReminder(pendingExpressId, true);
    }

    @Override
    public void onCertificateIssued() {
        Intent intent = new Intent(this, ExpressCertificateActivity.class);
        // selectedExpress is set when the long-click dialog is confirmed, before generateCertificate is
        // requested.
        extras.putSerializable("expressDetailItem", selectedExpress);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onCertificateLimitReached() {
        dialog.showNoMoreDeliveryDialog();
    }

    @Override
    public void onExpressNotFound() {
        dialog.showOrderNotExistDialog();
    }

    @Override
    public void onReceiverPhoneChanged() {
        TipDialog2.createNoticeDialog(this, "修改成功", "系统已向收件人发送取件通知", new TipDialog2.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Applies the new number to the item recorded by setModifyPhone only when the user
                // confirms the notice.
                expressList.get(position).receiveMobile = mobile;
                expressList.get(position).modifyMobile = true;
                refreshAdapter();
            }
        }).show();
    }


    private void updateScrollListener(List<ExpressStatusBean.ExpressStatus> element) {
        // A page of 9 or fewer items is taken as the last one, so bottom-scroll loading is
        // switched off. For example, 9 items stop paging, while 10 keep the listener.
        if (element.size() <= 9) {
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(scrollToBottomListener);
        }
    }

    private void showEmptyResult(List<ExpressStatusBean.ExpressStatus> element) {
        // Runs only on the first load. An empty result opens a dialog whose confirm button closes
        // this screen.
        if (element.size() <= 0) {
            TipDialog2.createRewardDialog(this, "当前筛选条件下无结果", null, new TipDialog2.ConfirmListener() {
                @Override
                public void onCancel() {
                }
                @Override
                public void onConfirm() {
                    finish();
                }
            }).show();
        }
    }

    private void loadNextPage() {
        // loadingMore is set before the request so that showExpressStatusSingle appends the reply.
        int nextPage = page + 1;
        loadingMore = true;
        presenter.loadExpressStatus(nextPage);
    }

    private void stopRefreshing() {
        // Both completions are called because a result may answer either a pull-down or a
        // bottom-scroll load.
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds root and ptrLv, which handleIntent and the list callbacks read.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the presenter and leaves the bus, so later replies and events no longer
        // reach this activity.
        presenter.detachView();
        bus.unregister(this);
    }

    @Subscribe
    public void onItemLongClickCallBack(final ExpressStatusHolder holder) {
        new TipDialog2(this, null, "是否开具此快件的\n蓝店投递凭证？", 0, false, new TipDialog2.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Stored before the request so that onCertificateIssued can pass this item to the
                // certificate screen.
                selectedExpress = holder.getStatus();
                presenter.generateCertificate(holder.getStatus().id);
            }
        }).show();
    }

    @Override
    @Subscribe
    public void resendCode(ProgressHolder progressHolder) {
        presenter.sendReminder(progressHolder.getProgress(), false);
        // Kept for later resends from onResendPaid and from the points-confirm dialog.
        pendingExpressId = progressHolder.getProgress();
    }

    @Subscribe
    public void setFavourExpress(ExpressTrackItem expressTrackItem) {
        // The two presenter calls take their arguments in different orders. cancelFavorite takes
        // the description first.
        if (expressTrackItem.getTitle() != null) {
            presenter.addFavoriteWithNote(
                    expressTrackItem.getCode(),
                    expressTrackItem.getTitle(),
                    expressTrackItem.getDescription(),
                    expressTrackItem.getLevel(),
                    expressTrackItem.getStatus()
            );
        } else {
            presenter.cancelFavorite(
                    expressTrackItem.getDescription(),
                    expressTrackItem.getCode(),
                    expressTrackItem.getLevel(),
                    expressTrackItem.getStatus()
            );
        }
    }

    @Subscribe
    public void setModifyPhone(ApiResult apiResult) {
        presenter.modifyReceiverMobile(apiResult.getCode(), apiResult.getMessage());
        // The event's total field carries the list index, and its message field carries the new
        // mobile number.
        position = apiResult.getTotal();
        mobile = apiResult.getMessage();

    }
}
