/*
 * Shows the express orders returned by a search or a date filter, split into four status tabs
 * (all, not taken, taken, returned), in one pull-to-refresh list. handleIntent wires the list and
 * tab clicks, then opens the "all" tab, which asks the presenter for page 1. The presenter answers
 * through the ExpressStatusView show* callbacks; each records the tab's page, builds or extends
 * that tab's adapter and decides whether scrolling to the bottom loads more. Event-bus messages
 * posted from list items (long press, resend, favourite, phone change) are passed to the
 * presenter, and its result callbacks then update expressList and redraw the adapters.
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

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ApiResult;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean.ExpressStatus;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.presenter.OrderListPresenter2;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.HasTakeAdapter;
import com.bravivan.express.mvp.ui.adapter.NoTakeAdapter;
import com.bravivan.express.mvp.ui.adapter.ReturnPieceAdapter;
import com.bravivan.express.mvp.ui.adapter.TotalAdapter;
import com.bravivan.express.mvp.ui.view.ExpressStatusView;
import com.bravivan.express.tip.RepeatCodeDialog;
import com.bravivan.express.tip.TipDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

public class SearchResultActivity extends BaseActivity implements ExpressStatusView, PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener {

    @Inject
    OrderListPresenter2 presenter;
    @Inject
    Bus bus;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.view_total)
    View viewTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_no_take)
    TextView tvNoTake;
    @BindView(R.id.view_no_take)
    View viewNoTake;
    @BindView(R.id.ll_no_take)
    LinearLayout llNoTake;
    @BindView(R.id.tv_has_take)
    TextView tvHasTake;
    @BindView(R.id.view_has_take)
    View viewHasTake;
    @BindView(R.id.ll_has_take)
    LinearLayout llHasTake;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.view_return)
    View viewReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.titleTitle)
    LinearLayout titleTitle;
    @BindView(R.id.ptr_lv)
    PullToRefreshListView ptrLv;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Tab codes sent to the presenter as currentTab; onClick assigns the same literal values, so
     * the return tab is 4, not 3.
     */
    private static final int TAB_TOTAL = 0;
    private static final int TAB_NO_TAKE = 1;
    private static final int TAB_HAS_TAKE = 2;
    private static final int TAB_RETURN = 4;

    /**
     * Null means a date-only filter: requestPage then calls loadOrders, and showEmptyDialog picks
     * the filter wording instead of the search wording.
     */
    private String keyWords;
    private String beginDate;
    private String endDate;
    private String extraText;
    private int extraCount;
    private RepeatCodeDialog extraDialog;

    /**
     * Last page number delivered for each tab; the next-page request asks for that number plus
     * one, and each show* callback overwrites its counter with the page it received.
     */
    private int currentTab = 0;
    private int totalPage = 1;
    private int hasTakePage = 1;
    private int noTakePage = 1;
    private int returnPage = 1;

    /**
     * Set by every tab click, so the next show* callback puts its adapter back on the ListView
     * even if the adapter already existed; that callback clears it.
     */
    private boolean needsRebind;
    /**
     * Set before a next-page request and cleared by the show* callback that appends the page, or
     * when page 1 is requested again.
     */
    private boolean loadingMore;
    /**
     * View id of the tab last clicked; onClick switches on it to choose the tab.
     */
    private int selectedViewId;

    private TotalAdapter totalAdapter;
    private NoTakeAdapter noTakeAdapter;
    private HasTakeAdapter hasTakeAdapter;
    private ReturnPieceAdapter returnPieceAdapter;

    /**
     * Header row above the list items; dataCountText inside it shows the total count reported by
     * each show* callback.
     */
    private View headerView;
    private TextView dataCountText;
    private PullToRefreshListView.OnScrollToBottomListener scrollToBottomListener;

    /**
     * The items list handed to the most recently built adapter; the favourite and phone callbacks
     * index into it by adapter position.
     */
    private List<ExpressStatus> expressList;
    //记录修改的手机号的item
    private int pendingPosition = -1;

    /**
     * Express chosen on long press, sent to the certificate screen by onCertificateIssued.
     */
    private ExpressStatus selectedExpress;
    private TipDialog2 confirmDialog;
    /**
     * Express id and new phone number held between a request and the presenter callback that
     * confirms it.
     */
    private int pendingExpressId;
    private String pendingMobile;
    private Bundle argsBundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void handleIntent(Intent intent) {
        setTitleText("");
        showBackButton();
        component.injectSearchResultActivity(this);
        presenter.attachView(this);
        ptrLv.setOnRefreshListener(this);
        ptrLv.setPullLoadEnabled(false);
        ptrLv.setPullRefreshEnabled(true);
        ptrLv.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#00000000")));  //把分割线设为透明色
        ptrLv.getRefreshableView().setDividerHeight(15);  //设置divider的高度
        // Scroll-to-bottom loading is only attached by updateLoadMoreState once a full page
        // arrives; pull-up loading stays disabled.
        scrollToBottomListener = new PullToRefreshListView.OnScrollToBottomListener() {

            @Override
            public void onScrollToBottom() {
                loadNextPage();
            }
        };
        llTotal.setOnClickListener(this);
        llNoTake.setOnClickListener(this);
        llHasTake.setOnClickListener(this);
        llReturn.setOnClickListener(this);
        // 顶部统计条
        headerView = LayoutInflater.from(this).inflate(R.layout.top_reflash, null);
        ptrLv.getRefreshableView().addHeaderView(headerView);
        dataCountText = (TextView) headerView.findViewById(R.id.tv_data_num);

        keyWords = getIntent().getStringExtra("keyWords");
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        selectedViewId = R.id.ll_total;
        onClick(llTotal);
        bus.register(this);
        argsBundle = new Bundle();
        confirmDialog = new TipDialog2(this);
    }
    /**
     * A page with 9 or fewer items is taken as the last one, so bottom-scroll loading is removed
     * and a toast says all data is loaded. For example, page 3 with 7 items removes the listener,
     * while page 2 with 10 items keeps it. An empty page 1 returns early with no toast and no
     * change.
     */
    private void updateLoadMoreState(int page, List<ExpressStatus> items) {
        // 第一页且无数据时不改变加载更多的状态
        if (page == 1 && items.size() == 0) {
            return;
        }
        if (items.size() <= 9) {
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(scrollToBottomListener);
        }
    }
    /**
     * Only acts on an empty list, showing a dialog whose confirm closes this screen. The text
     * depends on whether a keyword search or a date filter produced the empty result. Only
     * showAllExpresses calls it.
     */
    private void showEmptyDialog(List<ExpressStatus> items) {
        if (items.size() <= 0) {
            String contentHint;
            TipDialog2.ConfirmListener listener;
            if (keyWords != null) {
                contentHint = "未搜索到相关信息";
                listener = new TipDialog2.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                };
            } else {
                contentHint = "当前筛选条件下无结果";
                listener = new TipDialog2.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                };
            }
            TipDialog2.createRewardDialog(this, contentHint, null, listener).show();
        }
    }
    /**
     * With a keyword, dates are sent only when both are present, otherwise both go as null.
     * Without a keyword, loadOrders receives the dates as they are.
     */
    private void requestPage(int page) {
        if (keyWords != null) {
            if (beginDate != null && endDate != null) {
                presenter.loadOrdersFiltered(page, currentTab, keyWords, beginDate, endDate);
            }else{
                presenter.loadOrdersFiltered(page, currentTab, keyWords, null, null);
            }
        } else {
            presenter.loadOrders(page, currentTab, beginDate,endDate);
        }
    }

    /**
     * Picks the current tab's page counter plus one. For example, after "not taken" page 2
     * arrived, this requests page 3. loadingMore is set first, so the show* callback appends the
     * items instead of replacing the list.
     */
    private void loadNextPage() {
        int page;
        switch (currentTab) {
            case TAB_TOTAL:
                page = totalPage + 1;
                break;
            case TAB_NO_TAKE:
                page = noTakePage + 1;
                break;
            case TAB_HAS_TAKE:
                page = hasTakePage + 1;
                break;
            case TAB_RETURN:
                page = returnPage + 1;
                break;
            default:
                page = 1;
                break;
        }
        loadingMore = true;
        requestPage(page);
    }

    private void stopRefreshing() {
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    /**
     * Redraws every adapter that exists, since item flags are changed on expressList from
     * callbacks that do not know which tab is shown.
     */
    private void notifyAdapters() {
        if (totalAdapter != null) {
            totalAdapter.notifyDataSetChanged();
        }
        if (noTakeAdapter != null) {
            noTakeAdapter.notifyDataSetChanged();
        }
        if (hasTakeAdapter != null) {
            hasTakeAdapter.notifyDataSetChanged();
        }
        if (returnPieceAdapter != null) {
            returnPieceAdapter.notifyDataSetChanged();
        }
    }

    // PullToRefreshBase<ListView>
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> ptrListView) {
        switch (currentTab) {
            case TAB_TOTAL:

                totalAdapter = null;
                break;
            case TAB_NO_TAKE:
                noTakeAdapter = null;
                break;
            case TAB_HAS_TAKE:
                hasTakeAdapter = null;
                break;
            case TAB_RETURN:
                returnPieceAdapter = null;
                break;
        }
        loadingMore = false;
        requestPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> ptrListView) {
        int page;
        switch (currentTab) {
            case TAB_TOTAL:
                page = totalPage + 1;
                break;
            case TAB_NO_TAKE:
                page = noTakePage + 1;
                break;
            case TAB_HAS_TAKE:
                page = hasTakePage + 1;
                break;
            case TAB_RETURN:
                page = returnPage + 1;
                break;
            default:
                page = 1;
                break;
        }
        loadingMore = true;
        requestPage(page);
    }
    @Override
    public void showAllExpresses(int page, List<ExpressStatus> items, int totalCount) {
        totalPage = page;
        dataCountText.setText("一 共" + totalCount + "条 下拉刷新 一");
        if (totalAdapter == null) {
            expressList = items;
            totalAdapter = new TotalAdapter(this, expressList, root, null);
            ptrLv.getRefreshableView().setAdapter(totalAdapter);
            // The empty-result dialog is shown only when this tab's adapter is first built.
            showEmptyDialog(expressList);
        }
        if (loadingMore) {
            totalAdapter.appendItems(items);
            loadingMore = false;
        }
        if (needsRebind) {
            ptrLv.getRefreshableView().setAdapter(totalAdapter);
            needsRebind = false;
        }
        updateLoadMoreState(page, items);
        stopRefreshing();
    }
    @Override
    public void showNotTakenExpresses(int page, List<ExpressStatus> items, int totalCount) {
        noTakePage = page;
        dataCountText.setText("一 共" + totalCount + "条 下拉刷新 一");
        if (noTakeAdapter == null) {
            expressList = items;
            noTakeAdapter = new NoTakeAdapter(this, expressList, root, null);
            ptrLv.getRefreshableView().setAdapter(noTakeAdapter);
        }
        if (loadingMore) {
            noTakeAdapter.appendItems(items);
            loadingMore = false;
        }
        if (needsRebind) {
            ptrLv.getRefreshableView().setAdapter(noTakeAdapter);
            needsRebind = false;
        }
        updateLoadMoreState(page, items);
        stopRefreshing();
    }
    @Override
    public void showTakenExpresses(int page, List<ExpressStatus> items, int totalCount) {
        hasTakePage = page;
        dataCountText.setText("一 共" + totalCount + "条 下拉刷新 一");
        if (hasTakeAdapter == null) {
            expressList = items;
            hasTakeAdapter = new HasTakeAdapter(this, expressList, null);
            ptrLv.getRefreshableView().setAdapter(hasTakeAdapter);
        }

        if (loadingMore) {
            hasTakeAdapter.appendItems(items);
            loadingMore = false;
        }
        if (needsRebind) {
            ptrLv.getRefreshableView().setAdapter(hasTakeAdapter);
            needsRebind = false;
        }
        updateLoadMoreState(page, items);
        stopRefreshing();
    }
    @Override
    public void showReturnedExpresses(int page, List<ExpressStatus> items, int totalCount) {
        returnPage = page;
        dataCountText.setText("一 共" + totalCount + "条 下拉刷新 一");
        if (returnPieceAdapter == null) {
            expressList = items;
            returnPieceAdapter = new ReturnPieceAdapter(this, expressList, null);
            ptrLv.getRefreshableView().setAdapter(returnPieceAdapter);
        }
        if (loadingMore) {
            returnPieceAdapter.appendItems(items);
            loadingMore = false;
        }
        if (needsRebind) {
            ptrLv.getRefreshableView().setAdapter(returnPieceAdapter);
            needsRebind = false;
        }

        updateLoadMoreState(page, items);
        stopRefreshing();
    }
    // Presenter callback that displays repeat code status and points
    @Override
    public void showRepeatCode(RepeatCodeBean tipsBean) {
        // 短信提示是否发送
        if (200 == tipsBean.status) {
            TipDialog dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(tipsBean.info, "(本日还可免费重发" + tipsBean.repeatFetchCode + "条)", false, true, "好的，知道了");
        }else {
            if (tipsBean.pts >= 20) {
                TipDialog dialog = new TipDialog(this);
                dialog.show();
                dialog.setContent(tipsBean.info + "(当前积分：" + tipsBean.pts + ")", "", true, false, "确定");
                dialog.setConfirmListener(new TipDialog.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        presenter.buyCodeResend(pendingExpressId);
                    }
                });
            } else {
                TipDialog dialog = new TipDialog(this);
                dialog.show();
                dialog.setContent(tipsBean.info + "(当前积分：" + tipsBean.pts + ")", "", false, false, "好的，知道了");
            }
        }
    }
    // Presenter callback that marks the item at the position as not collected
    @Override
    public void onFavoriteRemoved(int position) {
        expressList.get(position).isCollection = 0;
        notifyAdapters();
    }
    @Override
    public void onFavoriteAdded(int position) {
        expressList.get(position).isCollection = 1;
        notifyAdapters();
    }
    // Presenter callback that shows the modify failure message
    @Override
    public void showReceiverPhoneError(String errorMessage) {
        TipDialog2 dialog = new TipDialog2(this);
        dialog.showInfoDialog("修改失败", errorMessage);
    }

    @Override
    public void onClick(View v) {
        needsRebind = true;
        selectedViewId = v.getId();
        setTextColorRes(tvTotal, R.color.color_33);
        viewTotal.setVisibility(View.INVISIBLE);
        setTextColorRes(tvNoTake, R.color.color_33);
        viewNoTake.setVisibility(View.INVISIBLE);
        setTextColorRes(tvHasTake, R.color.color_33);
        viewHasTake.setVisibility(View.INVISIBLE);
        setTextColorRes(tvReturn, R.color.color_33);
        viewReturn.setVisibility(View.INVISIBLE);

        switch (selectedViewId) {
            case R.id.ll_total: {
                setTextColorRes(tvTotal, R.color.color_11a1ff);
                viewTotal.setVisibility(View.VISIBLE);
                currentTab = 0;
                totalAdapter = null;
            }
            break;
            case R.id.ll_no_take: {
                setTextColorRes(tvNoTake, R.color.color_11a1ff);
                viewNoTake.setVisibility(View.VISIBLE);
                currentTab = 1;
                noTakeAdapter = null;
            }
            break;
            case R.id.ll_has_take: {
                setTextColorRes(tvHasTake, R.color.color_11a1ff);
                viewHasTake.setVisibility(View.VISIBLE);
                currentTab = 2;
                hasTakeAdapter = null;
            }
            break;
            case R.id.ll_return: {
                setTextColorRes(tvReturn, R.color.color_11a1ff);
                viewReturn.setVisibility(View.VISIBLE);
                currentTab = 4;
                returnPieceAdapter = null;
            }
            break;
            default:
                return;
        }
        loadingMore = false;
        requestPage(1);
        ptrLv.getRefreshableView().setSelection(0);
    }

    // Detach the presenter and unregister from the event bus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        bus.unregister(this);
    }
    // 长按item 响应的方法
    @Subscribe
    public void onItemLongClickCallBack(final ExpressStatusHolder holder) {
        // Asks before issuing a delivery certificate; nothing is requested unless the user
        // confirms.
        TipDialog2 plo = new TipDialog2(SearchResultActivity.this, null, "是否开具此快件的\n蓝店投递凭证？", 0, false, new TipDialog2.ConfirmListener() {

            @Override
            public void onConfirm() {
                // Kept for onCertificateIssued, which sends it to the certificate screen.
                selectedExpress = holder.getStatus();
                presenter.generateCertificate(holder.getStatus().id);

            }

            @Override
            public void onCancel() {

            }
        });
        plo.show();
    }

    // 更新一下数据
    @Override
    public void onStart() {
        // Redraws the lists when the screen becomes visible again, so flag changes made while it
        // was hidden show up.
        super.onStart();
        notifyAdapters();
    }
    @Override
    @Subscribe
    public void resendCode(ProgressHolder holder) {
        // The final false argument marks a free resend; onResendPaid repeats the call with true
        // after points were spent.
        presenter.sendReminder(holder.getProgress(), false);
        // Stored after the request; showRepeatCode's confirm and onResendPaid reuse it.
        pendingExpressId = holder.getProgress();
    }
    @Override
    @Subscribe
    public void setFavourExpress(ExpressTrackItem holder) {
        // A non-null title means adding a favourite with a note; a null title means cancelling it.
        // In the cancel call, description and code are passed in swapped order.
        if (holder.getTitle() != null) {
            presenter.addFavoriteWithNote(holder.getCode(), holder.getTitle(), holder.getDescription(), holder.getLevel(), holder.getStatus());
        }else {
            presenter.cancelFavorite(holder.getDescription(), holder.getCode(), holder.getLevel(), holder.getStatus());
        }
    }
    // 修改手机号码
    @Subscribe
    public void setModifyPhone(ApiResult holder) {
        // The holder's message field carries the new number, which is why it is also kept in
        // pendingMobile. Its total field carries the list position.
        presenter.modifyReceiverMobile(holder.getCode(), holder.getMessage());
        // Position and new number are held until onReceiverPhoneChanged confirms the change.
        pendingPosition = holder.getTotal();
        pendingMobile = holder.getMessage();
    }
    // 跳转到显示凭证的页面
    @Override
    public void onCertificateIssued() {
        Intent intent = new Intent(SearchResultActivity.this, ExpressCertificateActivity.class);
        argsBundle.putSerializable("expressDetailItem", selectedExpress);
        intent.putExtras(argsBundle);
        startActivity(intent);
    }

    @Override
    public void onCertificateLimitReached() {
        confirmDialog.showNoMoreDeliveryDialog();
    }

    @Override
    public void onExpressNotFound() {
        confirmDialog.showOrderNotExistDialog();
    }

    // 修改成功
    @Override
    public void onReceiverPhoneChanged() {
        // expressList is changed only when the user confirms this dialog; it writes the new number
        // at pendingPosition and marks the item as modified.
        TipDialog2 succesTip = TipDialog2.createNoticeDialog(SearchResultActivity.this, "修改成功", "系统已向收件人发送取件通知", new TipDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                expressList.get(pendingPosition).receiveMobile = pendingMobile;
                expressList.get(pendingPosition).modifyMobile = true;
                notifyAdapters();
            }

            @Override
            public void onCancel() {

            }
        });
        succesTip.show();

    }
    @Override
    public void onResendPaid() {
        presenter.sendReminder(pendingExpressId, true);
    }
}
