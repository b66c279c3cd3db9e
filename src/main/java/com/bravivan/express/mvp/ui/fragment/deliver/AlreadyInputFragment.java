/*
 * Shows a four-tab list of express items with a search bar, a barcode-scan entry and a banner,
 * acting as the view for OrderListPresenter. A tab click, a pull-down or a reset asks the
 * presenter for page 1 of the current tab code (0, 1, 2 or 4). The matching show callback builds
 * or extends that tab's adapter, with per-tab page counters and the loadingMore flag deciding
 * between replacing the list and appending to it. expressList is replaced by whichever list a new
 * adapter is built from, and row updates from the presenter index into it by position. Otto bus
 * events from the rows reach this fragment only between onResume and onPause and are forwarded to
 * the presenter, whose callbacks show dialogs or patch rows.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.StringUtils;
import com.bravivan.express.common.view.BannerView;
import com.bravivan.express.common.view.ClearEditText;
import com.bravivan.express.common.view.TopViewScrollerView;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.data.ApiResult;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.mvp.model.bean.BannerBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.presenter.OrderListPresenter;
import com.bravivan.express.mvp.ui.activity.deliver.ExpressCertificateActivity;
import com.bravivan.express.mvp.ui.activity.deliver.ScanActivity;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivity;
import com.bravivan.express.mvp.ui.adapter.HasTakeAdapter;
import com.bravivan.express.mvp.ui.adapter.NoTakeAdapter;
import com.bravivan.express.mvp.ui.adapter.ReturnPieceAdapter;
import com.bravivan.express.mvp.ui.adapter.TotalAdapter;
import com.bravivan.express.mvp.ui.fragment.BaseFragment;
import com.bravivan.express.mvp.ui.view.BannerView2;
import com.bravivan.express.tip.TipDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 已录入Fragment
 */
public class AlreadyInputFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, BannerView2 {


    /**
     * Same value as Activity.RESULT_OK, which onActivityResult compares resultCode against;
     * REQUEST_SCAN tags the ScanActivity launch made by startScan.
     */
    public static final int RESULT_OK = -1;
    public static final int REQUEST_SCAN = 1;
    /**
     * Results with this request code and RESULT_OK are consumed in onActivityResult with no action
     * and are not passed to super.
     */
    private static final int REQUEST_CODE_ALT = 4097;

    /**
     * Tab codes passed to presenter.loadOrders and kept in currentTab; the returned-items tab uses
     * 4, not 3, so switches must use these constants rather than assume consecutive values.
     */
    private static final int TAB_TOTAL = 0;
    private static final int TAB_NO_TAKE = 1;
    private static final int TAB_HAS_TAKE = 2;
    private static final int TAB_RETURN_PIECE = 4;

    /**
     * Installed on the list by updateLoadMoreState only after a full page and calls
     * loadMoreExpress; init disables pull-up loading, so this listener is what requests further
     * pages.
     */
    private PullToRefreshListView.OnScrollToBottomListener scrollToBottomListener;

    /**
     * Stays 0 until the first resendCode event arrives.
     */
    private int expressId;
    @Inject
    OrderListPresenter presenter;
    @BindView(R.id.editText)
    ClearEditText editText;
    @BindView(R.id.cancel_or_search)
    TextView cancelOrSearch;
    @BindView(R.id.editText1)
    ClearEditText editText1;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_edit_first)
    LinearLayout llEditFirst;
    @BindView(R.id.ll_edit_second)
    LinearLayout llEditSecond;
    //合计按钮
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    //库存按钮
    @BindView(R.id.ll_no_take)
    LinearLayout llNoTake;
    @BindView(R.id.ll_has_take)
    LinearLayout llHasTake;
    //退件
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.view_total)
    View viewTotal;
    @BindView(R.id.view_no_take)
    View viewNoTake;
    @BindView(R.id.view_has_take)
    View viewHasTake;
    @BindView(R.id.view_return)
    View viewReturn;
    @BindView(R.id.titleTitle)
    LinearLayout titleTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_no_take)
    TextView tvNoTake;
    @BindView(R.id.tv_has_take)
    TextView tvHasTake;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.ptr_lv)
    PullToRefreshListView ptrLv;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.top_view_sv)
    TopViewScrollerView topViewSv;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @Inject
    Bus bus;
    private TextWatcher textWatcher;
    private TotalAdapter totalAdapter;
    private NoTakeAdapter noTakeAdapter;
    private HasTakeAdapter hasTakeAdapter;
    private ReturnPieceAdapter returnPieceAdapter;
    private View headerView;
    private TextView dataNumText; //共计多少条
    /**
     * Only onClick changes it, always to one of the TAB_ constants; loads, pulls, resets and
     * next-page requests all read it.
     */
    private int currentTab = 0; //当前的tab
    /**
     * Layout id of the clicked tab view, not a TAB_ code; saved in onSaveInstanceState and mapped
     * back to a tab view in init.
     */
    private int selectedTabId;

    /**
     * Last page number each tab's show callback received, starting at 1; the next-page request is
     * this plus one, so totalPage 3 asks for page 4. Every response overwrites it, including
     * page-1 reloads.
     */
    private int totalPage = 1;
    private int hasTakePage = 1;
    private int noTakePage = 1;
    private int returnPage = 1;
    /**
     * True while a next-page request is pending, telling the show callbacks to append instead of
     * replace.
     */
    private boolean loadingMore;
    private ExpressStatusBean.ExpressStatus selectedExpress;
    /**
     * Replaced by the list a new adapter is built from, in whichever show callback builds it;
     * position-based updates from the presenter and the bus index into it.
     */
    private List<ExpressStatusBean.ExpressStatus> expressList = new ArrayList<>();
    /**
     * Created once in init and reused for every certificate launch, so a previous item's extra is
     * overwritten rather than cleared.
     */
    private Bundle extras;
    private TipDialog2 noticeDialog;

    /**
     * Returns true only when the camera is already granted; otherwise it requests the permission
     * with code 10002 and returns false, and onRequestPermissionsResult starts the scan if the
     * user grants it.
     */
    private boolean checkCameraPermission() {
        boolean canUseCamera = false;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            canUseCamera = false;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 10002);
        } else {
            canUseCamera = true;
        }
        return canUseCamera;
    }

    /**
     * Set by each tab click and cleared by the first show callback that follows, which then
     * attaches its adapter to the list again.
     */
    private boolean needsAdapterReset;

    /**
     * Called from scrollToBottomListener; computes the next page exactly like onPullUpToRefresh,
     * and the default branch keeps page 1 for a code outside the four constants.
     */
    private void loadMoreExpress() {
        int page = 1;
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
            case TAB_RETURN_PIECE:
                page = returnPage + 1;
                break;
            default:
                break;
        }

        // Set before the request so the matching show callback appends the page instead of
        // replacing the list.
        loadingMore = true;
        presenter.loadOrders(page, currentTab);
    }

    /**
     * Row position and mobile number from the latest setModifyPhone event; modifyPosition stays -1
     * until such an event arrives.
     */
    private int modifyPosition = -1;
    private String pendingMobile;


    private void bindListeners() {
        // Focusing the first search field swaps in the second bar and moves focus and the keyboard
        // to editText1, which holds the query that is searched.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llEditSecond.setVisibility(View.VISIBLE);
                    llEditFirst.setVisibility(View.GONE);
                    editText1.requestFocus();
                    KeyboardUtils.showSoftInput(editText1, getActivity());
                }
            }
        });

        cancelOrSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's action follows its label, which textWatcher keeps in step with
                // editText1: empty field means 取消 and closes the bar, any text means a search with
                // the trimmed text.
                if (cancelOrSearch.getText().toString().equals("取消")) {
                    //退出软键盘
                    llEditSecond.setVisibility(View.GONE);
                    llEditFirst.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(editText1, getActivity());
                } else {
                    //跳转到SearchResultActivity进行搜索
                    navigateWithExtra(SearchResultActivity.class, "keyWords", editText1.getText().toString().trim());

                    //退出软键盘
                    KeyboardUtils.hideSoftInput(editText1, getActivity());
                    //清空搜索框
                    editText1.setText("");
                }

            }
        });

        // textWatcher is null until createTextWatcher runs, so this must come before the two
        // addTextChangedListener calls.
        createTextWatcher();

        // Both fields share one watcher, which only reads editText1, whichever field fired the
        // change.
        editText.addTextChangedListener(textWatcher);
        editText1.addTextChangedListener(textWatcher);

        // When the permission is missing, the click only triggers the permission request; the scan
        // then starts from onRequestPermissionsResult.
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到扫码界面
                if (checkCameraPermission())
                    startScan();
            }
        });
    }

    private void startScan() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        // The scanned text comes back in onActivityResult under REQUEST_SCAN.
        startActivityForResult(intent, REQUEST_SCAN);
    }

    private void createTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: typing "12" into editText1 sets the label to 搜索; deleting it back to
                // empty sets 取消.
                if (!StringUtils.isEmpty(editText1.getText().toString())) {
                    //搜索
                    cancelOrSearch.setText("搜索");
                } else {
                    cancelOrSearch.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Ends both the pull-down and pull-up indicators, whichever one started the load.
     */
    private void finishRefresh() {
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    /**
     * Refreshes every adapter that exists, because a changed row in expressList may belong to any
     * tab's adapter; adapters dropped to null are skipped.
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


    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(editText1, getActivity());
    }

    @Override
    public void onResendPaid() {
        // true marks the paid resend, unlike the false sent by resendCode.
        presenter.sendReminder(expressId, true);
    }

    @Override
    public void onCertificateIssued() {
        Intent intent = new Intent(getActivity(), ExpressCertificateActivity.class);
        // selectedExpress comes from the long-click confirmation in onItemLongClickCallBack.
        extras.putSerializable("expressDetailItem", selectedExpress);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onCertificateLimitReached() {
        // noticeDialog is created at the end of init, so this and onExpressNotFound depend on init
        // having run.
        noticeDialog.showNoMoreDeliveryDialog();
    }

    @Override
    public void onExpressNotFound() {
        noticeDialog.showOrderNotExistDialog();
    }

    @Override
    public void onReceiverPhoneChanged() {
        // The row is changed only when the user confirms; cancelling leaves expressList untouched
        // even though the presenter already reported success.
        TipDialog2.createNoticeDialog(getActivity(), "修改成功", "系统已向收件人发送取件通知", new TipDialog2.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
//显示手机号
                expressList.get(modifyPosition).receiveMobile = pendingMobile;
                // modifyPosition must be a valid index into the current expressList, which holds
                // when setModifyPhone ran for a row of the tab still shown.
                expressList.get(modifyPosition).modifyMobile = true;
                notifyAdapters();
            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_input;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Attached before the tab click below issues the first loadOrders, so the presenter has a
        // view for the response.
        presenter.attachView(this);
        //设置刷新事件监听
        ptrLv.setOnRefreshListener(this);
        ptrLv.setPullLoadEnabled(false);
        ptrLv.setPullRefreshEnabled(true);
        ((ListView) ptrLv.getRefreshableView()).setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        // 去掉item 分割线
        ((ListView) ptrLv.getRefreshableView()).setDividerHeight(15);

        scrollToBottomListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {

                loadMoreExpress();
            }
        };

        llTotal.setOnClickListener(this);
        llNoTake.setOnClickListener(this);
        llHasTake.setOnClickListener(this);
        llReturn.setOnClickListener(this);
//添加头部的header置顶刷新功能
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.top_reflash, null);
        topViewSv.setIsHome(true);
        ((ListView) ptrLv.getRefreshableView()).addHeaderView(headerView);

        // Waits for the first layout pass so topView has a measured height, hands that height to
        // topViewSv, then removes itself so later layouts don't reset it.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topViewSv.setScrollerHeight(topView.getHeight());
                root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Looked up before the tab click below, since each show callback writes the total into
        // this header text.
        dataNumText = (TextView) headerView.findViewById(R.id.tv_data_num);
//默认选择合计
        selectedTabId = savedInstanceState != null ? savedInstanceState.getInt("alread_input_selected") :
                R.id.ll_total;
        // Highlights the selected tab and loads its first page.
        onClick(selectedTabId == R.id.ll_no_take ? llNoTake : selectedTabId == R.id.ll_has_take ? llHasTake
                : selectedTabId == R.id.ll_return ? llReturn : llTotal);

        bindListeners();

        presenter.loadBanners();

        extras = new Bundle();
        noticeDialog = new TipDialog2(getActivity());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Dropping this tab's adapter makes the next show callback build a new one from the page-1
        // list and replace expressList, instead of appending.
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

            case TAB_RETURN_PIECE:
                returnPieceAdapter = null;
                break;
        }

        // Cleared so the page-1 response replaces the list rather than being appended.
        loadingMore = false;
        presenter.loadOrders(1, currentTab);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With noTakePage 2 on TAB_NO_TAKE this requests page 3; unknown tab codes request page 1.
        int page = 1;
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
            case TAB_RETURN_PIECE:
                page = returnPage + 1;
                break;
            default:
                break;
        }

        loadingMore = true;
        presenter.loadOrders(page, currentTab);
    }


    @Override
    public void showRepeatCode(RepeatCodeBean data) {

        // Status 200 shows the remaining free resends for the day. Otherwise, with 20 points or
        // more, confirming calls buyCodeResend on the stored expressId. Below 20 only a notice is
        // shown.
        if (data.status == 200) {

            TipDialog dialog = new TipDialog(getActivity());
            dialog.show();
            dialog.setContent(data.info, "(本日还可免费重发" + data.repeatFetchCode + "条)", false, true, "好的，知道了");
        } else if (data.pts >= 20) {

            TipDialog dialog = new TipDialog(getActivity());
            dialog.show();
            dialog.setContent(data.info + "(当前积分：" + data.pts + ")", "", true, false, "确定");
            dialog.setConfirmListener(new TipDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.buyCodeResend(expressId);
                }
            });
        } else {
            TipDialog dialog = new TipDialog(getActivity());
            dialog.show();
            dialog.setContent(data.info + "(当前积分：" + data.pts + ")", "", false, false, "好的，知道了");
        }
    }

    @Override
    public void showBanners(List<BannerBean.Banner> data) {
        bannerView.setBanner(data);
    }

    /**
     * progress is a row position in expressList; the row's isCollection is set to 1 here and back
     * to 0 in onFavoriteRemoved.
     */
    @Override
    public void onFavoriteAdded(int progress) {
        expressList.get(progress).isCollection = 1;
        notifyAdapters();
    }

    @Override
    public void onFavoriteRemoved(int progress) {
        expressList.get(progress).isCollection = 0;
        notifyAdapters();
    }

    @Override
    public void showReceiverPhoneError(String error) {
        // A new dialog for each error, unlike noticeDialog, which is reused.
        new TipDialog2(getActivity()).showInfoDialog("修改失败", error);
    }

    /**
     * The ApiResult total is used as the row position and its message as the new mobile number.
     * Both are kept until onReceiverPhoneChanged's dialog is confirmed.
     */
    @Subscribe
    public void setModifyPhone(ApiResult apiResult) {
        presenter.modifyReceiverMobile(apiResult.getCode(), apiResult.getMessage());

        modifyPosition = apiResult.getTotal();
        pendingMobile = apiResult.getMessage();
    }

    /**
     * The progress value is used both as the reminder id and as the stored expressId later used by
     * onResendPaid and the points branch of showRepeatCode.
     */
    @Override
    @Subscribe
    public void resendCode(ProgressHolder progressHolder) {
        presenter.sendReminder(progressHolder.getProgress(), false);
        expressId = progressHolder.getProgress();
    }

    @Override
    public void injectDependencies() {
        component.inject(this);
    }

    @Subscribe
    public void onItemLongClickCallBack(final ExpressStatusHolder status) {
        // Nothing happens until the user confirms; cancel leaves selectedExpress unchanged and
        // sends no request.
        new TipDialog2(getActivity(), null, "是否开具此快件的\n蓝店投递凭证？", 0, false,
                new TipDialog2.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Stored before generateCertificate so that onCertificateIssued can attach this item to
                        // the certificate screen.
                        selectedExpress = status.getStatus();
                        presenter.generateCertificate(status.getStatus().id);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results for REQUEST_SCAN or REQUEST_CODE_ALT stop here; cancelled scans
        // and all other requests go to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SCAN) {
                // A null Intent on a successful scan leaves the search bar as it was.
                if (data != null) {
                    //将扫码结果填充到编辑框中
                    String result = data.getStringExtra("result");
                    // Opens the second search bar and fills editText1, whose watcher then switches
                    // the button label to 搜索 for a non-empty result.
                    llEditFirst.setVisibility(View.GONE);
                    llEditSecond.setVisibility(View.VISIBLE);
                    editText1.setText(result);
                }
                return;
            }
            if (requestCode == REQUEST_CODE_ALT) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // 重置 adapter
        needsAdapterReset = true;
        selectedTabId = v.getId();
        // All four tabs are first reset to color_33 with hidden indicators, so only the clicked
        // one ends up highlighted.
        setTextColorRes(tvTotal, R.color.color_33);
        viewTotal.setVisibility(View.INVISIBLE);
        setTextColorRes(tvNoTake, R.color.color_33);
        viewNoTake.setVisibility(View.INVISIBLE);
        setTextColorRes(tvHasTake, R.color.color_33);
        viewHasTake.setVisibility(View.INVISIBLE);
        setTextColorRes(tvReturn, R.color.color_33);
        viewReturn.setVisibility(View.INVISIBLE);
        // Each branch sets currentTab to its code, drops that tab's adapter so the response
        // rebuilds it, clears loadingMore, requests page 1 and jumps the list to the top; an id
        // outside the four tabs only resets the styling.
        switch (selectedTabId) {
            case R.id.ll_total:
                topViewSv.smoothScrollToEnd();
                setTextColorRes(tvTotal, R.color.color_11a1ff);
                viewTotal.setVisibility(View.VISIBLE);
                currentTab = 0;
                totalAdapter = null;
                loadingMore = false;
                presenter.loadOrders(1, currentTab);
                ((ListView) ptrLv.getRefreshableView()).setSelection(0);

                break;
            case R.id.ll_no_take:
                topViewSv.smoothScrollToEnd();
                setTextColorRes(tvNoTake, R.color.color_11a1ff);
                viewNoTake.setVisibility(View.VISIBLE);
                currentTab = 1;
                noTakeAdapter = null;
                loadingMore = false;
                presenter.loadOrders(1, currentTab);
                ((ListView) ptrLv.getRefreshableView()).setSelection(0);
                break;
            case R.id.ll_has_take:
                topViewSv.smoothScrollToEnd();
                setTextColorRes(tvHasTake, R.color.color_11a1ff);
                viewHasTake.setVisibility(View.VISIBLE);
                currentTab = 2;
                hasTakeAdapter = null;
                loadingMore = false;
                presenter.loadOrders(1, currentTab);
                ((ListView) ptrLv.getRefreshableView()).setSelection(0);
                break;
            case R.id.ll_return:
                topViewSv.smoothScrollToEnd();
                setTextColorRes(tvReturn, R.color.color_11a1ff);
                viewReturn.setVisibility(View.VISIBLE);
                currentTab = 4;
                returnPieceAdapter = null;
                loadingMore = false;
                presenter.loadOrders(1, currentTab);
                ((ListView) ptrLv.getRefreshableView()).setSelection(0);
                break;
        }


        // Runs on every click, including the one init makes on startup.
        KeyboardUtils.hideSoftInput(editText1, getActivity());
    }

    @Override
    public void showAllExpresses(int page, List<ExpressStatusBean.ExpressStatus> filteredList, int total) {
        // Keeps the page the presenter reports, so the next scroll to bottom asks for that page
        // plus one.
        totalPage = page;
        // The header shows the total passed in by the presenter, not the number of rows loaded so
        // far.
        dataNumText.setText("一 共" + total + "条 下拉刷新 一");

        if (totalAdapter == null) {
            expressList = filteredList;
            totalAdapter = new TotalAdapter(getActivity(), expressList, root, null);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(totalAdapter);
            // Building the adapter from this list also makes it the new expressList, so
            // position-based updates such as onFavoriteAdded and onReceiverPhoneChanged index into the current
            // tab's rows.
            totalAdapter.setInputField(editText1);
        }

        // loadingMore is set only by loadMoreExpress and onPullUpToRefresh, so a first page or
        // pull-down replaces the list and only a next-page load appends to it. The flag is cleared
        // here, once per response, and whenever page 1 is requested.
        if (loadingMore) {
            totalAdapter.appendItems(filteredList);
            loadingMore = false;
        }

        if (needsAdapterReset) {
            ((ListView) ptrLv.getRefreshableView()).setAdapter(totalAdapter);
            needsAdapterReset = false;
        }
        // Decided from this response's row count alone.
        updateLoadMoreState(filteredList);
        finishRefresh();
    }


    @Override
    public void showBannerRepeatCode(RepeatCodeBean data) {

    }

    @Override
    public void showNotTakenExpresses(int page, List<ExpressStatusBean.ExpressStatus> noTakeList, int total) {
        // Same build, append and reattach steps as showAllExpresses, applied to the TAB_NO_TAKE
        // adapter.
        noTakePage = page;
        dataNumText.setText("一 共" + total + "条 下拉刷新 一");

        if (noTakeAdapter == null) {
            expressList = noTakeList;
            noTakeAdapter = new NoTakeAdapter(getActivity(), expressList, root, null);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(noTakeAdapter);
            // Like TotalAdapter, this adapter receives editText1; the adapters of the other two
            // tabs are built without it.
            noTakeAdapter.setEditText(editText1);
        }

        if (loadingMore) {
            noTakeAdapter.appendItems(noTakeList);
            loadingMore = false;
        }

        if (needsAdapterReset) {
            ((ListView) ptrLv.getRefreshableView()).setAdapter(noTakeAdapter);
            needsAdapterReset = false;
        }

        updateLoadMoreState(noTakeList);
        finishRefresh();

    }

    @Override
    public void showTakenExpresses(int page, List<ExpressStatusBean.ExpressStatus> hasTakeList, int total) {
        // Same steps as showAllExpresses; this adapter is built without the root view or the
        // search field.
        hasTakePage = page;
        dataNumText.setText("一 共" + total + "条 下拉刷新 一");
        if (hasTakeAdapter == null) {
            expressList = hasTakeList;
            hasTakeAdapter = new HasTakeAdapter(getActivity(), expressList, null);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(hasTakeAdapter);
        }

        if (loadingMore) {
            hasTakeAdapter.appendItems(hasTakeList);
            loadingMore = false;
        }

        if (needsAdapterReset) {
            ((ListView) ptrLv.getRefreshableView()).setAdapter(hasTakeAdapter);
            needsAdapterReset = false;
        }

        updateLoadMoreState(hasTakeList);
        finishRefresh();
    }

    @Override
    public void showReturnedExpresses(int page, List<ExpressStatusBean.ExpressStatus> returnPieceList, int total) {
        // Same steps as showTakenExpresses, for the TAB_RETURN_PIECE tab and its page counter.
        returnPage = page;
        dataNumText.setText("一 共" + total + "条 下拉刷新 一");

        if (returnPieceAdapter == null) {
            expressList = returnPieceList;
            returnPieceAdapter = new ReturnPieceAdapter(getActivity(), expressList, null);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(returnPieceAdapter);
        }

        if (loadingMore) {
            returnPieceAdapter.appendItems(returnPieceList);
            loadingMore = false;
        }

        if (needsAdapterReset) {
            ((ListView) ptrLv.getRefreshableView()).setAdapter(returnPieceAdapter);
            needsAdapterReset = false;
        }

        updateLoadMoreState(returnPieceList);
        finishRefresh();
    }

    private void updateLoadMoreState(List<ExpressStatusBean.ExpressStatus> dataList) {
        // 已加载所有数据
        if (dataList.size() <= 9) {
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(scrollToBottomListener);
        }
    }

    /**
     * Same reset as a pull-down: drops this tab's adapter and reloads page 1, so the response
     * replaces the list.
     */
    public void resetCurrentAdapter() {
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

            case TAB_RETURN_PIECE:
                returnPieceAdapter = null;
                break;
        }

        loadingMore = false;
        presenter.loadOrders(1, currentTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscriber methods receive events only while registered, so events posted while
        // paused don't reach this fragment.
        bus.register(this);
        // Banner rotation likewise runs only between onResume and onPause.
        bannerView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        bannerView.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the layout id; init maps it back to a tab view, and any id other than the three
        // named ones falls back to the total tab.
        outState.putInt("alread_input_selected", selectedTabId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches attachView in init.
        presenter.detachView();
    }

    @Override
    @Subscribe
    public void setFavourExpress(ExpressTrackItem data) {
        // A non-null title adds a favourite with a note; a null title cancels it, passing the
        // description before the code.
        if (data.getTitle() != null) {
            presenter.addFavoriteWithNote(data.getCode(), data.getTitle(), data.getDescription(), data.getLevel(),
                    data.getStatus());
        } else {
            presenter.cancelFavorite(data.getDescription(), data.getCode(), data.getLevel(), data.getStatus());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {

        // Matches the request code used in checkCameraPermission; an empty grantResults, as when
        // the request is interrupted, is treated as a denial.
        if (requestCode == 10002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                showToast("请在系统设置中开启摄像头权限");
            }
        }
    }
}
