/*
 * Shows the parcels of one delivery task in a pull-to-refresh list split into four tabs (total,
 * not taken, taken, returned), each with its own adapter and page counter. Tab clicks, pull-down
 * and scroll-to-bottom all call presenter.loadTasks with a page, the task id from the launching
 * intent and the current tab code, and results arrive through the ExpressTaskView show methods,
 * which build, extend or reattach that tab's adapter. Otto bus events from list rows start resend,
 * favourite, phone-change and certificate requests and store the id, position or item that the
 * later callbacks read. The presenter and bus are attached in handleIntent and released in
 * onDestroy.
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
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.data.ApiResult;
import com.bravivan.express.data.ExpressDetail;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean.ExpressStatus;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.presenter.TaskPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.HasTakeAdapter;
import com.bravivan.express.mvp.ui.adapter.NoTakeAdapter;
import com.bravivan.express.mvp.ui.adapter.ReturnPieceAdapter;
import com.bravivan.express.mvp.ui.adapter.TotalAdapter;
import com.bravivan.express.mvp.ui.view.ExpressTaskView;
import com.bravivan.express.tip.RepeatCodeDialog;
import com.bravivan.express.tip.TipDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

/**
 * 任务详情
 *
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, ExpressTaskView {
    /**
     * Tab codes stored in currentTab and sent unchanged to presenter.loadTasks; every switch in
     * this class branches on them.
     */
    private static final int TAB_TOTAL = 0;
    private static final int TAB_NO_TAKE = 1;
    private static final int TAB_HAS_TAKE = 2;
    private static final int TAB_RETURN = 4;
    //总列表
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.view_total)
    View viewTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    //未取列表
    @BindView(R.id.tv_no_take)
    TextView tvNoTake;
    @BindView(R.id.view_no_take)
    View viewNoTake;
    @BindView(R.id.ll_no_take)
    LinearLayout llNoTake;

    //已取
    @BindView(R.id.tv_has_take)
    TextView tvHasTake;
    @BindView(R.id.view_has_take)
    View viewHasTake;
    @BindView(R.id.ll_has_take)
    LinearLayout llHasTake;

    //退件列表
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
     * Reused for the certificate-limit and not-found notices; it is created at the end of
     * handleIntent.
     */
    private TipDialog2 noticeDialog;

    private View headerView;//下拉刷新头部
    /**
     * Count label inside the list header; every show method writes the count argument here, so it
     * is looked up in handleIntent before the first load is started.
     */
    private TextView dataCountView;//数据条数

    @Inject
    TaskPresenter presenter;
    @Inject
    Bus bus;

    /**
     * Read from the intent in handleIntent, passed to every loadTasks call and parsed as an int
     * when a favourite is added.
     */
    private String taskId;

    /**
     * Intent extra handed unchanged to every adapter constructor.
     */
    private String taskDetail;

    private String nickname;

    private String telephone;//用于拨号
    private TotalAdapter totalAdapter;
    private NoTakeAdapter noTakeAdapter;
    private HasTakeAdapter hasTakeAdapter;
    private ReturnPieceAdapter returnPieceAdapter;

    private PullToRefreshListView.OnScrollToBottomListener scrollToBottomListener;
    private Bundle extras;
    private ExpressStatus selectedExpress;

    /**
     * Express id from the last resendCode event; read by the paid option in showRepeatCode and by
     * onResendPaid.
     */
    private int expressId;
    private int pageSize;
    /**
     * List position and new number kept by setModifyPhone; the position is -1 until that event
     * arrives, so onReceiverPhoneChanged depends on it having run first.
     */
    private int modifyPosition = -1;
    private String newMobile;
    /**
     * Holds one of the TAB_ codes and chooses which page counter and adapter the load and refresh
     * paths use.
     */
    private int currentTab = 0;
    /**
     * Last page number reported for each tab by its show method; the next-page paths request one
     * past it, e.g. hasTakePageNo 2 gives page 3. Counters of other tabs are kept across tab
     * switches.
     */
    private int totalPageNo = 1;
    private int hasTakePageNo = 1;
    private int noTakePageNo  = 1;
    private int returnPageNo  = 1;
    /**
     * True only while a next-page request is pending; the show method that receives the result
     * appends the items and clears it. Tab clicks and pull-down set it false so their results
     * replace the list.
     */
    private boolean loadingMore;
    /**
     * The list handed to the most recently created adapter, whichever tab it belongs to; the
     * favourite and phone callbacks index into it by position.
     */
    private List<ExpressStatus> expressStatuses;
    private int selectedTabId;
    /**
     * Set on every tab click so the next show method reattaches its adapter to the ListView, then
     * cleared there.
     */
    private boolean needAdapterReset;
    private RepeatCodeDialog tipPopup;


    /**
     * A page of 9 or fewer items counts as the last one: the toast is shown and scroll-to-bottom
     * paging is switched off, while 10 or more items install the listener again. An empty page
     * also counts as the last.
     */
    private void updateLoadMoreListener(List<ExpressStatus> statuses) {
        if (statuses.size() <= 9) {
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(scrollToBottomListener);
        }
    }

    /**
     * Adds a title-bar action that opens a call dialog for the telephone extra; the dialog closes
     * on a touch outside it.
     */
    private void showCallBranchDialog() {
        showRightAction("致电网点", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog2 d = TipDialog2.createCallDialogWithTitle(TaskDetailActivity.this, telephone, "是否致电网点？");
                d.setCanceledOnTouchOutside(true);
                d.show();
            }
        });
    }

    /**
     * Run by scrollToBottomListener; picks the page after the current tab's counter and marks the
     * request as load-more so the show method appends. An unknown tab code leaves the page at 1.
     */
    private void loadNextPage() {
        int page = 1;
        switch (currentTab) {
            case TAB_TOTAL:
                page = totalPageNo + 1;
                break;
            case TAB_NO_TAKE:
                page = noTakePageNo + 1;
                break;
            case TAB_HAS_TAKE:
                page = hasTakePageNo + 1;
                break;
            case TAB_RETURN:
                page = returnPageNo + 1;
                break;
        }
        loadingMore = true;
        presenter.loadTasks(page, taskId, currentTab);
    }

    /**
     * Ends both pull states, so each show method can call it whatever started the load.
     */
    private void stopRefreshing() {
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    /**
     * Refreshes each adapter that exists, not only the current tab's.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    /**
     * 展示任务详情列表
     */
    @Override
    public void showAllExpresses(int totalPage, List<ExpressStatus> list, int count) {
        // The first argument becomes the total tab's counter, which loadNextPage adds one to for
        // the next request.
        this.totalPageNo = totalPage;
        // The label shows the count argument, not the size of the list.
        dataCountView.setText("一 共" + count + "条 下拉刷新 一");
        // A null adapter means a first load, a tab click or a pull-down: the returned list becomes
        // expressStatuses and a new adapter is set on the ListView.
        if (totalAdapter == null) {
            expressStatuses = list;
            totalAdapter = new TotalAdapter(this, expressStatuses, root, taskDetail);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(totalAdapter);
        }
        if (loadingMore) {
            //如果是上拉加载，则添加列表到原有列表之后
            totalAdapter.appendItems(list);
            loadingMore = false;
        }
        if (needAdapterReset) {
            //需要重置adapter时，重新设置adapter
            ((ListView) ptrLv.getRefreshableView()).setAdapter(totalAdapter);
            needAdapterReset = false;
        }
        // This page's size decides whether scrolling to the bottom fetches another page.
        updateLoadMoreListener(list);
        stopRefreshing();
    }

    @Override
    public void handleIntent(Intent intent) {

        showBackButton();
        // Injection has to come before attachView and bus.register, which use the injected
        // presenter and bus.
        component.injectTaskDetailActivity(this);
        presenter.attachView(this);
        ptrLv.setOnRefreshListener(this);
        // Pull-up loading is off; further pages are requested through scrollToBottomListener.
        ptrLv.setPullLoadEnabled(false);
        ptrLv.setPullRefreshEnabled(true);
        ((ListView) ptrLv.getRefreshableView()).setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        ((ListView) ptrLv.getRefreshableView()).setDividerHeight(15);

        // Installed or removed after each page by updateLoadMoreListener.
        scrollToBottomListener = () -> loadNextPage();
        llTotal.setOnClickListener(this);
        llNoTake.setOnClickListener(this);
        llHasTake.setOnClickListener(this);
        llReturn.setOnClickListener(this);
        // The header carries the count label and is added before onClick(llTotal) sets the first
        // adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.top_reflash, null);
        ((ListView) ptrLv.getRefreshableView()).addHeaderView(headerView);
        dataCountView = (TextView) headerView.findViewById(R.id.tv_data_num);
        // The extras are read before onClick(llTotal), because that call starts the first load
        // with taskId and the adapters take taskDetail.
        taskDetail = getIntent().getStringExtra("taskDetail");
        taskId = getIntent().getStringExtra("taskId");
        nickname = getIntent().getStringExtra("nickname");
        telephone = getIntent().getStringExtra("telephone");

        setTitleText(nickname);
        // Selects the total tab through the same path as a user click, which highlights it and
        // loads page 1.
        selectedTabId = R.id.ll_total;
        onClick(llTotal);
        showCallBranchDialog();
        // Row events reach this activity from here until onDestroy unregisters it.
        bus.register(this);
        // Bundle reused for the certificate screen's extras.
        extras = new Bundle();
        noticeDialog = new TipDialog2(this);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the current tab's adapter is dropped, so the page 1 result builds a new one and
        // replaces expressStatuses while the other tabs keep theirs.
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
        // Cleared so the page 1 result is not appended to the old list.
        loadingMore = false;
        presenter.loadTasks(1, taskId, currentTab);
    }

    @Override
    public void showRepeatCode(RepeatCodeBean bean) {
        // The second line shows the remaining free count taken from repeatFetchCode.
        if (bean.status == 200) { // 免费重发
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.show();
            String info2 = "(本日还可免费重发" + bean.repeatFetchCode + "条)";
            tipDialog.setContent(bean.info, info2, false, true, "好的，知道了");
        } else { // 已经没有免费重发条数
            // With no free resends left, points decide the dialog: pts 25 shows a confirm that
            // calls buyCodeResend with the stored expressId, while pts 19 only shows the info.
            if (bean.pts >= 20) { // 积分>=20
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.show();
                String info3 = bean.info + "(当前积分：" + bean.pts + ")";
                tipDialog.setContent(info3, "", true, false, "确定");
                tipDialog.setConfirmListener(() -> {
                    presenter.buyCodeResend(expressId);
                });
            } else {
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.show();
                String info = bean.info + "(当前积分：" + bean.pts + ")";
                tipDialog.setContent(info, "", false, false, "好的，知道了");
            }
        }
    }

    @Override
    public void onFavoriteAdded(int position) {
        // position indexes expressStatuses, the list of the most recently created adapter.
        expressStatuses.get(position).isCollection = 1;
        notifyAdapters();
    }

    /**
     * 显示未取件列表
     */
    @Override
    public void showNotTakenExpresses(int page, List<ExpressStatus> list, int count) {
        // Same flow as showAllExpresses, using the not-taken adapter and counter.
        this.noTakePageNo = page;
        dataCountView.setText("一 共" + count + "条 下拉刷新 一");
        if (noTakeAdapter == null) {
            expressStatuses = list;
            noTakeAdapter = new NoTakeAdapter(this, expressStatuses, root, taskDetail);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(noTakeAdapter);
        }
        if (loadingMore) {
            noTakeAdapter.appendItems(list);
            loadingMore = false;
        }

        if (needAdapterReset) {
            ((ListView) ptrLv.getRefreshableView()).setAdapter(noTakeAdapter);
            needAdapterReset = false;
        }
        updateLoadMoreListener(list);
        stopRefreshing();
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Same page choice as loadNextPage; handleIntent calls setPullLoadEnabled(false), so
        // paging normally goes through scrollToBottomListener.
        int page = 1;
        switch (currentTab) {
            case TAB_TOTAL:
                page = totalPageNo + 1;
                break;
            case TAB_NO_TAKE:
                page = noTakePageNo + 1;
                break;
            case TAB_HAS_TAKE:
                page = hasTakePageNo + 1;
                break;
            case TAB_RETURN:
                page = returnPageNo + 1;
                break;
        }
        loadingMore = true;

        presenter.loadTasks(page, taskId, currentTab);
    }

    @Override
    public void onFavoriteRemoved(int seconds) {
        // Clears the flag at that index of expressStatuses, then redraws every adapter.
        expressStatuses.get(seconds).isCollection = 0;
        notifyAdapters();
    }

    /**
     * 显示已取列表
     */
    @Override
    public void showTakenExpresses(int page, List<ExpressStatus> ret, int count) {
        // Same flow for the taken tab; this adapter is built without root.
        this.hasTakePageNo = page;
        dataCountView.setText("一 共" + count + "条 下拉刷新 一");
        if (hasTakeAdapter == null) {
            expressStatuses = ret;
            hasTakeAdapter = new HasTakeAdapter(this, expressStatuses, taskDetail);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(hasTakeAdapter);
        }
        if (loadingMore) {
            hasTakeAdapter.appendItems(ret);
            loadingMore = false;
        }

        if (needAdapterReset) {
            ((ListView) ptrLv.getRefreshableView()).setAdapter(hasTakeAdapter);
            needAdapterReset = false;
        }
        updateLoadMoreListener(ret);
        stopRefreshing();
    }

    @Override
    public void showReceiverPhoneError(String msg) {
        TipDialog2 tipDialog2 = new TipDialog2(this);
        tipDialog2.showInfoDialog("修改失败", msg);
    }

    /**
     * 显示退件列表
     */
    @Override
    public void showReturnedExpresses(int page, List<ExpressStatus> ret, int count) {
        // Same flow for the returned tab, also built without root.
        this.returnPageNo = page;
        dataCountView.setText("一 共" + count + "条 下拉刷新 一");
        if (returnPieceAdapter == null) {
            expressStatuses = ret;
            returnPieceAdapter = new ReturnPieceAdapter(this, expressStatuses, taskDetail);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(returnPieceAdapter);
        }
        if (loadingMore) {
            returnPieceAdapter.appendItems(ret);
            loadingMore = false;
        }

        if (needAdapterReset) {
            ((ListView) ptrLv.getRefreshableView()).setAdapter(returnPieceAdapter);
            needAdapterReset = false;
        }
        updateLoadMoreListener(ret);
        stopRefreshing();
    }

    @Override
    public void onResendPaid() {
        // Repeats the reminder for the expressId kept from resendCode, this time passing true.
        presenter.sendReminder(expressId, true);
    }

    @Override
    public void onCertificateIssued() {
        // selectedExpress is set in the long-click confirm handler before generateCertificate is called.
        Intent intent = new Intent(this, ExpressCertificateActivity.class);
        // The key is written into the shared Bundle, so each issue overwrites the previous item.
        extras.putSerializable("expressDetailItem", selectedExpress);
        intent.putExtras(extras);
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }

    @Override
    public void onCertificateLimitReached() {
        noticeDialog.showNoMoreDeliveryDialog();
    }

    @Override
    public void onExpressNotFound() {
        noticeDialog.showOrderNotExistDialog();
    }

    @Override
    public void onReceiverPhoneChanged() {
        // The row is changed only when this notice is confirmed; cancelling leaves it as it was.
        TipDialog2 tipDialog2 = TipDialog2.createNoticeDialog(this, "修改成功", "系统已向收件人发送取件通知", new TipDialog2.ConfirmListener() {
            @Override
            public void onCancel() {

            }
            @Override
            public void onConfirm() {
                // modifyPosition indexes expressStatuses, so the list must still be the one shown
                // when setModifyPhone ran.
                expressStatuses.get(modifyPosition).receiverMobile = newMobile;
                expressStatuses.get(modifyPosition).modifyMobile = true;
                notifyAdapters();
            }
        });
        tipDialog2.show();
    }

    @Override
    public void onClick(View view) {
        // Every click, even one with an unknown id, flags the adapter for reattachment and greys
        // all four tabs before the chosen tab is highlighted.
        needAdapterReset = true;
        selectedTabId = view.getId();
        setTextColorRes(tvTotal, R.color.color_33);
        viewTotal.setVisibility(View.INVISIBLE);
        setTextColorRes(tvNoTake, R.color.color_33);
        viewNoTake.setVisibility(View.INVISIBLE);
        setTextColorRes(tvHasTake, R.color.color_33);
        viewHasTake.setVisibility(View.INVISIBLE);
        setTextColorRes(tvReturn,R.color.color_33);
        viewReturn.setVisibility(View.INVISIBLE);
        switch (selectedTabId) {
            case R.id.ll_total:
                setTextColorRes(tvTotal, R.color.color_11a1ff);
                viewTotal.setVisibility(View.VISIBLE);
                currentTab = TAB_TOTAL;
                // Dropping the tab's adapter makes the page 1 result rebuild it.
                totalAdapter = null;
                break;
            case R.id.ll_no_take:
                setTextColorRes(tvNoTake, R.color.color_11a1ff);
                viewNoTake.setVisibility(View.VISIBLE);
                currentTab = TAB_NO_TAKE;
                noTakeAdapter = null;
                break;
            case R.id.ll_has_take:
                setTextColorRes(tvHasTake, R.color.color_11a1ff);
                viewHasTake.setVisibility(View.VISIBLE);
                currentTab = TAB_HAS_TAKE;
                hasTakeAdapter = null;
                break;
            case R.id.ll_return:
                setTextColorRes(tvReturn, R.color.color_11a1ff);
                viewReturn.setVisibility(View.VISIBLE);
                currentTab = TAB_RETURN;
                returnPieceAdapter = null;
                break;
            default:
                // An unknown id returns here with every tab greyed and nothing loaded.
                return;
        }
        // Page 1 replaces the list, and its result overwrites the tab's page counter.
        loadingMore = false;
        presenter.loadTasks(1, taskId, currentTab);
        ((ListView) ptrLv.getRefreshableView()).setSelection(0);
    }

    @Override
    protected void onDestroy() {
        // Undoes attachView and bus.register from handleIntent.
        super.onDestroy();
        presenter.detachView();
        bus.unregister(this);
    }

    @Subscribe
    public void onItemLongClickCallBack(ExpressStatusHolder holder) {

        // Otto subscriber. The chosen item is kept so onCertificateIssued can hand it to
        // ExpressCertificateActivity.
        new TipDialog2(this, null, "是否开具此快件的\n蓝店投递凭证？", 0, false, new TipDialog2.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                selectedExpress = holder.getStatus();
                presenter.generateCertificate(holder.getStatus().id);
            }
        }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws every existing adapter on each start; before the first load it does nothing.
        notifyAdapters();
    }

    @Override
    @Subscribe
    public void resendCode(ProgressHolder holder) {
        // onResendPaid later repeats this call for the same id with true.
        presenter.sendReminder(holder.getProgress(), false);
        // Assigned after the request is issued. showRepeatCode and onResendPaid read it later.
        expressId = holder.getProgress();
    }

    @Override
    @Subscribe
    public void setFavourExpressByTask(ExpressDetail holder) {
        // A null title selects cancelFavorite. Otherwise taskId must parse as an int, or parseInt
        // throws NumberFormatException.
        if (holder.getTitle() == null) {
            presenter.cancelFavorite(holder.getDescription(), holder.getCode(),
                    holder.getLevel(), holder.getStatus());
        } else {
            presenter.addFavorite(holder.getCode(), Integer.parseInt(taskId),
                    holder.getDescription(), holder.getLevel(), holder.getStatus());
        }
    }

    @Subscribe
    public void setModifyPhone(ApiResult holder) {
        // The message carries the new number and total carries the list position. Both are kept
        // for onReceiverPhoneChanged.
        presenter.modifyReceiverMobile(holder.getCode(), holder.getMessage());
        modifyPosition = holder.getTotal();
        newMobile = holder.getMessage();
    }
}
