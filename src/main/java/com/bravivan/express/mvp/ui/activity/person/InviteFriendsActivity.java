/*
 * Shows the user's invite code, opens a share popup that carries it, and reports points earned
 * from sharing. handleIntent injects dependencies, attaches the presenter, registers on the Otto
 * bus, colours part of the tip text and requests the invite code. showInviteCode stores the code.
 * When an ExpressMarkerS event arrives on the bus, sharedSuccess asks the presenter for share info
 * using the app version code, and showShareResult shows the outcome in a dialog. onDestroy
 * detaches the presenter and unregisters from the bus.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.data.ExpressMarkerS;
import com.bravivan.express.mvp.model.bean.SharedBean;
import com.bravivan.express.mvp.presenter3.SharePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.view.ShareView;
import com.bravivan.express.tip.SharePopWindow;
import com.bravivan.express.tip.TipDialog;

import javax.inject.Inject;

/**
 * 邀请好友界面
 */
public class InviteFriendsActivity extends BaseActivity implements ShareView {
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_tip)
    TextView mTvTip;


    private SharePopWindow sharePopup;
    /**
     * Null until showInviteCode runs, so a popup built before then carries a null code.
     */
    private String inviteCode;
    @Inject
    SharePresenter presenter;

    @Inject
    Bus bus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectInviteFriendsActivity(this);
        presenter.attachView(this);
        // The bus is injected, so registration must follow injection. It is paired with unregister
        // in onDestroy so the bus stops holding this activity.
        bus.register(this);
        showBackButton();
        setTitleText("邀请好友");
        showRightAction("邀请记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(InviteRecordActivity.class);
            }
        });

        //设置提示文字颜色
        SpannableString str1 = new SpannableString(mTvTip.getText());
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ff2d47"));
        // Colours characters 26 to 30 of the layout's tip text, since the end index 31 is
        // exclusive. If that text is shorter than 31 characters, setSpan throws
        // IndexOutOfBoundsException.
        str1.setSpan(span1, 26, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTip.setText(str1);

        presenter.loadInviteCode();
    }

    @OnClick(R.id.tv_invite)
    public void onViewClicked() {
        // The popup captures inviteCode when it is created. A code that arrives later clears the
        // popup, so the next tap builds it again with that code.
        if (sharePopup == null) {
            sharePopup = new SharePopWindow(this, inviteCode);
        }
        sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Subscribe
    public void sharedSuccess(ExpressMarkerS markerE) {
        // The version code is an int here and is sent to the presenter as a decimal string.
        presenter.loadShareInfo(String.valueOf(CacheManager.getVersionCode(this)));
    }

    @Override
    public void showShareResult(SharedBean bean) {
        // A pts value of -1 means there are no points to report, so the dialog shows only info.
        // Otherwise the balance goes in the second line; for example, pts 120 gives "(当前积分：120)".
        if (bean.pts != -1) {//判断分享积分结果
            TipDialog dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(bean.info, "(当前积分：" + bean.pts + ")", false, true, "好的，知道了");
        } else {
            TipDialog dialog = new TipDialog(this);
            dialog.show();
            dialog.setContent(bean.info, "", false, true, "好的，知道了");
        }
    }

    @Override
    public void showInviteCode(String inviteCode) {
        mTvInviteCode.setText(inviteCode);
        this.inviteCode = inviteCode;
        sharePopup = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        bus.unregister(this);
    }
}
