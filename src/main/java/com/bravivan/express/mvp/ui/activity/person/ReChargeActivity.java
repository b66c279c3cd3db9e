/*
 * Lists recharge packages and pays for the chosen one through UnionPay, WeChat or Alipay.
 * handleIntent injects dependencies, attaches the presenter, requests the package list and the
 * UnionPay config, and registers on the bus. Tapping a package stores it and calls
 * presenter.payByAlipay with it. showRechargePayment then records the package's id, name, price
 * and description and opens a PayChooserWindow, which calls back into this activity as its
 * listener. The payment callbacks start payment with those recorded values. UnionPay results come
 * back through onActivityResult, and PaymentResult events from the bus show a result dialog.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.common.utils.pay.PayHelper;
import com.bravivan.express.data.PaymentResult;
import com.bravivan.express.mvp.model.bean.RechargeListBean;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;
import com.bravivan.express.mvp.model.bean.WhereLimitAlipayBean;
import com.bravivan.express.mvp.presenter3.RechargePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.RechargeListAdapter;
import com.bravivan.express.mvp.ui.view.RechargeView;
import com.bravivan.express.tip.PayChooserWindow;
import com.bravivan.express.tip.TipDialog2;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 充值界面
 */
public class ReChargeActivity extends BaseActivity implements RechargeView, PayChooserWindow.PayChooserListener {
    @BindView(R.id.lv)
    ListView mLv;
    private static final String rechargeTitle = "充值";

    @Inject
    RechargePresenter presenter;
    @Inject
    PayHelper payHelper;
    @Inject
    Bus bus;

    /**
     * Set when a package's button is tapped, before the presenter is called.
     */
    private RechargeListBean.RechargeBean selectedRecharge;
    /**
     * selectedId, selectedName and selectedPrice are set in showRechargePayment and read by the
     * pay-method callbacks, so they always describe the package last shown in the chooser.
     */
    private int selectedId;
    private String selectedName;
    private double selectedPrice;
    private String selectedDesc;
    /**
     * Null until showUnionPayConfig runs; it is passed to the chooser in whatever state it is in.
     */
    private UnionPayConfigBean.Data payConfig;
    private TipDialog2 messageDialog;
    private int requestCode = 1001;
    /**
     * Empty until the config arrives; onUnionPayClick uses it as the download link when the
     * UnionPay app is not installed.
     */
    private String promotionUrl = "";

    private void noop(String msg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_new;
    }

    @Override
    public void handleIntent(Intent intent) {
        setTitleText(rechargeTitle);
        showBackButton();
        showRightAction(getResources().getString(R.string.recharge_record), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(ReChargeRecordActivity.class);
            }
        });

        // Injection must come before attachView and the loads because presenter and bus are
        // injected fields.
        component.injectReChargeActivity(this);
        presenter.attachView(this);
        presenter.loadRechargeList();
        presenter.loadUnionPayConfig();
        bus.register(this);

        // Inflated with no parent, so layout_ attributes on the header's root element are not
        // applied.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_item_de, null);
        mLv.addHeaderView(headView);
    }

    @Override
    public void showRechargePayment(RechargeListBean.RechargeBean recharge, WhereLimitAlipayBean payBean) {
        // The chooser is built before the selection fields are set. Its callbacks fire only after
        // the user picks a method, and by then the fields below hold this package.
        PayChooserWindow payChooser = new PayChooserWindow(this, recharge.name, payConfig, payBean.flag, this);
        selectedId = recharge.id;
        selectedName = recharge.name;
        selectedPrice = recharge.payPrice;
        // For example, number 10 and giveNumber 2 give "10件另赠2件".
        selectedDesc = recharge.number + "件另赠" + recharge.giveNumber + "件";
        payChooser.showAtBottom(this, getWindow().getDecorView());
    }

    @Override
    public void showUnionPayConfig(UnionPayConfigBean.Data data) {
        payConfig = data;
        promotionUrl = data.promotionUrl;
    }

    @Override
    public void showRechargeList(List<RechargeListBean.RechargeBean> recharges) {
        // Each list response builds a new adapter with its own click listener and replaces the old
        // one.
        RechargeListAdapter adapter = new RechargeListAdapter(this, recharges);
        adapter.setOnRechargeBtnClickListener(new RechargeListAdapter.OnRechargeBtnClickListener() {
            @Override
            public void onRechargeClick(RechargeListBean.RechargeBean bean) {
                selectedRecharge = bean;
                presenter.payByAlipay(selectedRecharge);
            }
        });
        mLv.setAdapter(adapter);


    }

    @Override
    public void startUnionPay(String tn) {
        // "00" is the mode argument. The outcome comes back through onActivityResult.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    @Override
    public void onUnionPayClick() {
        // Checks whether the package com.unionpay is installed on the device.
        if (CommonUtils.isAppInstalled(this, "com.unionpay")) {
            // The same three details, the user id, the constant "1" and the package id, also go
            // with "ls" to the Alipay call below, so the two lists must stay in step.
            List<String> details = new ArrayList<>();
            details.add(String.valueOf(AppConstants.currentUser.userInfo.id));
            details.add("1");
            details.add(String.valueOf(selectedId));
            // The price is formatted by CommonUtils.formatMoney before it goes to the presenter.
            presenter.payByUnionPay(CommonUtils.buildSignString("ls", details), CommonUtils.formatMoney(selectedPrice));
        } else {
            // With no download link, the user is told to get the app from a store. Otherwise the
            // link opens through a chooser titled for picking a browser.
            if (promotionUrl == null || promotionUrl.equals("")) {
                ToastUtils.showLong(this, "请到应用商店下载银联云闪付App");
                return;
            }
            Uri apkUri = Uri.parse(promotionUrl);
            Intent installAppIntent = new Intent(Intent.ACTION_VIEW, apkUri);
            startActivity(Intent.createChooser(installAppIntent, "请选择浏览器"));
        }

    }

    @Override
    public void onWeixinClick() {
        presenter.payByWeChat(selectedId);
    }

    @Override
    public void onAlipayClick() {
        List<String> details = new ArrayList<>();
        details.add(String.valueOf(AppConstants.currentUser.userInfo.id));
        details.add("1");
        details.add(String.valueOf(selectedId));
        payHelper.payZhifubao(selectedName, selectedPrice, true, "ls", details);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or without a pay_result extra are ignored, and no toast is shown.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getStringExtra("pay_result");
        if (str == null) {
            return;
        }
        if (str.equalsIgnoreCase("success")) {
            // A success without a result_data extra returns silently, so no toast is shown.
            if (!data.hasExtra("result_data")) {
                return;
            }
            msg = " 支付成功！ ";

        } else if (str.equalsIgnoreCase("fail")) {
            msg = " 支付失败！ ";

        } else if (str.equalsIgnoreCase("cancel")) {
            msg = " 你已取消了本次订单的支付！ ";

        } else {
            return;
        }
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        bus.unregister(this);
    }

    @Subscribe
    public void payResult(PaymentResult message) {
        // A success status shows "支付成功"; any other status shows the event's error message.
        TipDialog2.createPaymentResultDialog(this, message.status == PaymentResult.STATUS_SUCCESS ? "支付成功" : message.getErrorMessage()).show();
    }
}
