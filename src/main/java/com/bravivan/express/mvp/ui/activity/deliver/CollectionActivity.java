/*
 * Shows the courier's favourited parcels in a list and turns row actions into presenter calls,
 * then shows the presenter's results as dialogs, list updates or a new screen. handleIntent
 * injects dependencies, attaches this view to the presenter and asks it for the history;
 * showFavourExpressList then installs the adapter. Row actions arrive as Otto events only while
 * the activity is resumed, because it registers on the bus in onResume and unregisters in onPause.
 * Each handler forwards to the presenter and stores context in fields (pendingExpressId,
 * selectedPosition, newReceiveMobile, selectedExpress) that the matching presenter callback reads
 * later.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.data.ApiResult;
import com.bravivan.express.data.ExpressDetail;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.presenter.ExpressListPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.CollectionAdapter;
import com.bravivan.express.mvp.ui.view.FavourExpressView;
import com.bravivan.express.tip.RepeatCodeDialog;
import com.bravivan.express.tip.TipDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

public class CollectionActivity extends BaseActivity implements FavourExpressView {
    @Inject
    ExpressListPresenter presenter;
    @Inject
    Bus bus;
    /**
     * Null until showFavourExpressList runs; onFavoriteRemoved and onReceiverPhoneChanged change
     * it in place and then call notifyDataSetChanged on the adapter built from it.
     */
    private List<ExpressStatusBean.ExpressStatus> expressList;

    @BindView(R.id.empty_view_collection)
    View emptyView;
    private RepeatCodeDialog tipDialog;
    private CollectionAdapter adapter;
    /**
     * Holds 0 until the first resendCode event arrives.
     */
    private int pendingExpressId;
    /**
     * Set only when the user confirms the certificate dialog; onCertificateIssued serializes it
     * into the intent for the certificate screen.
     */
    private ExpressStatusBean.ExpressStatus selectedExpress;
    private TipDialog2 noticeDialog;
    /**
     * Created once and reused for every certificate launch, so each launch overwrites the same
     * "expressDetailItem" key.
     */
    private Bundle extras;
    private String newReceiveMobile;
    /**
     * Stays -1 until a setModifyPhone event stores a position. Confirming the onReceiverPhoneChanged dialog
     * before that event would index expressList with -1 and throw.
     */
    private int selectedPosition = -1;

    @BindView(R.id.ptr_lv)
    ListView ptrLv;
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection must come first: presenter and bus are null until the component fills them.
        component.injectCollectionActivity(this);
        presenter.attachView(this);
        setTitleText("收藏");
        showBackButton();

        // The header is added here, before showFavourExpressList sets an adapter, so it sits above
        // every row.
        View head = LayoutInflater.from(this).inflate(R.layout.express_head_view, null);
        ptrLv.addHeaderView(head);
        // A fully transparent divider 15 pixels high leaves a blank gap between rows.
        ptrLv.setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        ptrLv.setDividerHeight(15);

        // With no adapter yet, or an empty list, the list view hides itself and shows emptyView
        // instead.
        ptrLv.setEmptyView(emptyView);
        presenter.loadHistory();
        addDeletedDotButton();

        // Set up front so that the calling screen gets RESULT_OK however this screen is closed.
        setResult(Activity.RESULT_OK);
        extras = new Bundle();
        // One dialog instance serves both the limit-reached and the not-found notices.
        noticeDialog = new TipDialog2(this);
    }

    @Override
    public void showRepeatCode(RepeatCodeBean bean) {
        // A status of 200 shows the remaining free resends. Otherwise, with at least 20 pts, the
        // user may confirm buyCodeResend; below that the dialog is only informational.
        if (bean.status == 200) {
            TipDialog dialog = new TipDialog(this);
            dialog.show();
            // With repeatFetchCode 3, for example, the second line reads that 3 free resends
            // remain today.
            dialog.setContent(bean.info, "(本日还可免费重发" + bean.repeatFetchCode + "条)", false, true, "好的，知道了");
        } else if (bean.pts >= 20) {
            TipDialog dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(bean.info + "(当前积分：" + bean.pts + ")", "", true, false, "确定");
            dialog.setConfirmListener(new TipDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.buyCodeResend(pendingExpressId);
                }
            });
        } else {
            TipDialog dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(bean.info + "(当前积分：" + bean.pts + ")", "", false, false, "好的，知道了");
        }
    }

    @Override
    public void showFavourExpressList(List<ExpressStatusBean.ExpressStatus> expressStatuses) {
        // Every item is flagged before display; an empty list gives an empty adapter, so the empty
        // view shows.
        for (int i = 0; i < expressStatuses.size(); i++) {
            expressStatuses.get(i).isFavourite = true;
        }
        this.expressList = expressStatuses;
        // Each call builds a new adapter and replaces the previous one, so a reload does not add
        // rows to the old list.
        adapter = new CollectionAdapter(this, expressList, root, null);

        ptrLv.setAdapter(adapter);
    }

    @Override
    public void onFavoriteAdded(int count) {

    }

    @Override
    public void showFavourExpressPage(List<ExpressStatusBean.ExpressStatus> expressStatuses) {

    }

    @Override
    public void onFavoriteRemoved(int position) {
        // position must be a valid index into expressList, which is the list the adapter shows.
        expressList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView();

    }

    @Override
    public void showReceiverPhoneError(String text) {
        // A fresh dialog is built per error, so noticeDialog stays free for its own notices.
        new TipDialog2(this).showInfoDialog("修改失败", text);
    }


    @Override
    public void onResendPaid() {
        // true marks this as the paid resend; resendCode passes false for the first attempt.
        presenter.sendReminder(pendingExpressId, true);
    }

    @Override
    public void onCertificateIssued() {
        Intent intent = new Intent(this, ExpressCertificateActivity.class);
        // selectedExpress must already hold the item from the long-click confirm; otherwise null
        // is stored under the key.
        extras.putSerializable("expressDetailItem", selectedExpress);
        intent.putExtras(extras);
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
        // The list changes only when the user confirms the success dialog; cancelling leaves the
        // old number shown.
        TipDialog2 dialog2 = TipDialog2.createNoticeDialog(this, "修改成功", "系统已向收件人发送取件通知", new TipDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                expressList.get(selectedPosition).receiveMobile = newReceiveMobile;
                expressList.get(selectedPosition).modifyMobile = true;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog2.show();
    }

    private void addDeletedDotButton() {
        // Adds a title-bar action that opens the deleted-outlet screen.
        showRightAction("网点已删", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(DeletedDotActivity.class);
            }
        });
    }

    @Subscribe
    public void setModifyPhone(ApiResult result) {
        // Remembers total as the list position and message as the new number for onReceiverPhoneChanged to
        // apply.
        presenter.modifyReceiverMobile(result.getCode(), result.getMessage());
        selectedPosition = result.getTotal();
        newReceiveMobile = result.getMessage();
    }

    @Subscribe
    @Override
    public void resendCode(ProgressHolder progressHolder) {
        presenter.sendReminder(progressHolder.getProgress(), false);
        // The id is kept so that onResendPaid and the pts confirm dialog act on the same item.
        pendingExpressId = progressHolder.getProgress();
    }

    @Override
    @Subscribe
    public void setFavourExpress(ExpressTrackItem expressTrackItem) {
        // Both favourite events pass description, code, level and status to cancelFavorite in the
        // same order.
        presenter.cancelFavorite(expressTrackItem.getDescription(), expressTrackItem.getCode(), expressTrackItem.getLevel(), expressTrackItem.getStatus());

    }

    @Override
    @Subscribe
    public void setFavourByTaskExpress(ExpressDetail detailExpressBean) {
        presenter.cancelFavorite(detailExpressBean.getDescription(), detailExpressBean.getCode(), detailExpressBean.getLevel(), detailExpressBean.getStatus());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the register in onResume so that events are handled only while this screen
        // is in front.
        bus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Subscribe
    public void onItemLongClickCallBack(final ExpressStatusHolder expressStatusHolder) {
        // A confirm dialog guards certificate issuing; cancel does nothing and leaves
        // selectedExpress unchanged.
        new TipDialog2(this, null, "是否开具此快件的\n橙驿投递凭证？", 0, false, new TipDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The item is captured before generateCertificate so that onCertificateIssued can pass it to
                // the certificate screen.
                selectedExpress = expressStatusHolder.getStatus();
                presenter.generateCertificate(expressStatusHolder.getStatus().expressId);
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

}
