/*
 * Lets a courier top up a cash account. handleIntent injects the presenter, registers on the event
 * bus and requests the balance and the UnionPay configuration, whose replies come back through
 * showCashInfo and showCashUnionPayConfig. The amount field enables the pay button only for whole
 * amounts of 20 or more. onViewClicked marks one of three payment icons as chosen and, on pay,
 * passes the courier number saved from the balance reply to the matching presenter call. An
 * outcome arrives either as a result Intent with a pay_result extra or as a PaymentResult posted
 * on the bus, and a success reloads the balance.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.data.PaymentResult;
import com.bravivan.express.mvp.model.bean.CashInfoBean;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;
import com.bravivan.express.mvp.presenter3.RechargePresenter2;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.view.CashInfoView;
import com.bravivan.express.tip.CashAccountTipDialog;
import com.bravivan.express.tip.TipDialog2;

/**
 * 描述:  -现金账户充值-
 */

public class CashAccountRechargeActivity extends BaseActivity implements CashInfoView {

    @Inject
    RechargePresenter2 presenter;
    @BindView(R.id.llAccountBalance)
    LinearLayout llAccountBalance;
    @BindView(R.id.tvAccountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.ivAliPay)
    ImageView ivAliPay;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvTj)
    TextView tvTj;

    @BindView(R.id.tvFullDecrement)
    TextView tvFullDecrement;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivUnionPay)
    ImageView ivUnionPay;
    @BindView(R.id.llUnionPay)
    LinearLayout llUnionPay;
    @Inject
    Bus bus;

    /**
     * Set by showCashInfo and passed unchanged to every payment request, so it stays null until
     * the balance reply has arrived.
     */
    private String courierNo;
    /**
     * Assigned only when the UnionPay service status is "Y"; read when pay is tapped with UnionPay
     * chosen but its app is not installed.
     */
    private String promotionUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_cash;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectCashAccountRechargeActivity(this);
        presenter.attachView(this);
        // Registering here lets payResult receive PaymentResult events; onDestroy must unregister
        // to balance it.
        bus.register(this);
        showBackButton();
        setTitleText("现金账户充值");
        showRightAction("记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(CashAccountRecordActivity.class);
            }
        });

        // The balance reply also supplies courierNo, which the payment calls need.
        presenter.loadCashInfo();

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables pay only when the text is non-empty and parses to at least 20, e.g. "19"
                // leaves it disabled and "20" enables it.
                tvPay.setEnabled(!TextUtils.isEmpty(etPrice.getText().toString()) && Long.valueOf(etPrice.getText().toString()) >= 20);
            }
        });
        // The reply decides whether the UnionPay row is shown and which icon starts out selected.
        presenter.loadUnionPayConfig();
    }

    @Override
    public void showCashInfo(final CashInfoBean cashInfo) {
        this.courierNo = cashInfo.data.courierNo;
        // With a special balance the text reads "¥ general + special" and gains a question-mark
        // icon, and tapping the row opens a dialog built from the same bean; otherwise only the
        // general amount is shown.
        if (cashInfo.data.totalSpecialBalanceAmount > 0){
            tvAccountBalance.setText(String.format("¥ %s + %s",  CommonUtils.formatMoney(cashInfo.data.totalGeneralBalanceAmount),CommonUtils.formatMoney(cashInfo.data.totalSpecialBalanceAmount)));
            tvAccountBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_gray_wenhao,0);
            llAccountBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CashAccountTipDialog(CashAccountRechargeActivity.this,cashInfo).show();
                }
            });
        }else {
            tvAccountBalance.setText(String.format("¥ %s", CommonUtils.formatMoney(cashInfo.data.totalGeneralBalanceAmount)));
            // Passing 0 for every side removes any icon that an earlier reply with a special
            // balance set.
            tvAccountBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }
    }

    @Override
    public void showCashUnionPayConfig(UnionPayConfigBean.Data data) {
        // Only the exact status "Y" shows the UnionPay row; any other value hides it and makes
        // WeChat the preselected method.
        llUnionPay.setVisibility(data.serviceStatus.equals("Y") ? View.VISIBLE : View.GONE);
        if(data.serviceStatus.equals("Y")){
            promotionUrl = data.promotionUrl;
            tvFullDecrement.setText(data.promotionTip);
            // Each promotion line is hidden when its text is empty, so no blank rows remain.
            tvFullDecrement.setVisibility(!TextUtils.isEmpty(data.promotionTip)?View.VISIBLE:View.GONE);
            tvContent.setText(data.promotionSubTitle);
            tvContent.setVisibility(!TextUtils.isEmpty(data.promotionSubTitle)?View.VISIBLE:View.GONE);
            // Marks UnionPay as the default without clearing the other icons.
            ivUnionPay.setSelected(true);
        }else {
            ivWeChat.setSelected(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns silently when there is no result Intent or no pay_result extra.
        if (null == data) {
            return;
        }
        String str = data.getStringExtra("pay_result");
        if (str == null) {
            return;
        }
        // Values are compared ignoring case. A success counts only when a result_data extra is
        // also present, and only then is the balance reloaded. Any value other than success, fail
        // or cancel is ignored.
        if (str.equalsIgnoreCase("success")) {
            if (!data.hasExtra("result_data")) {
                return;
            }
            presenter.loadCashInfo();
            showToast(" 支付成功！ ");
        } else if (str.equalsIgnoreCase("fail")) {
            showToast(" 支付失败！ ");
        } else if (str.equalsIgnoreCase("cancel")) {
            showToast(" 你已取消了本次订单的支付！ ");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration and presenter attachment made in handleIntent.
        bus.unregister(this);
        presenter.detachView();
    }



    @OnClick({R.id.llUnionPay, R.id.rlWeChat, R.id.rlAliPay, R.id.tvPay})
    public void onViewClicked(View view) {
        // Tapping a payment row selects its icon and clears the other two; tvPay sends the request
        // for whichever icon is selected.
        switch (view.getId()) {
            case R.id.rlAliPay:
                ivUnionPay.setSelected(false);
                ivWeChat.setSelected(false);
                ivAliPay.setSelected(true);
                break;
            case R.id.rlWeChat:
                ivUnionPay.setSelected(false);
                ivWeChat.setSelected(true);
                ivAliPay.setSelected(false);
                break;
            case R.id.llUnionPay:
                ivUnionPay.setSelected(true);
                ivWeChat.setSelected(false);
                ivAliPay.setSelected(false);
                break;
            case R.id.tvPay:
                // Checked in the order UnionPay, WeChat, AliPay; if no icon is selected, tapping
                // pay does nothing.
                if(ivUnionPay.isSelected()){
                    // UnionPay needs its app installed under this package name. Without it, a
                    // non-empty promotionUrl opens in a browser chooser; a null or empty one gives
                    // a toast telling the user to download the app.
                    if(CommonUtils.isAppInstalled(this,"com.unionpay")){
                        // UnionPay receives the trimmed amount string, while WeChat and AliPay
                        // receive the text parsed as a Double.
                        presenter.payWithUnionPay(courierNo,etPrice.getText().toString().trim());
                    }else {
                        if(promotionUrl == null || promotionUrl.equals("")){
                            ToastUtils.showLong(this,"请到应用商店下载银联云闪付App");
                        }else {
                            Uri uri = Uri.parse(promotionUrl);
                            startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), "请选择浏览器"));
                        }
                    }
                }else if (ivWeChat.isSelected()) {
                    presenter.payWithWechat(courierNo, Double.valueOf(etPrice.getText().toString()));
                } else if (ivAliPay.isSelected()) {
                    presenter.payWithAlipay(courierNo, Double.valueOf(etPrice.getText().toString()));
                }
                break;
        }
    }


    /**
     * Called by Otto for each posted PaymentResult. A success reloads the balance; any other
     * status shows the event's error message. A dialog shows the message either way.
     */
    @Subscribe
    public void payResult(PaymentResult payment) {
        String message;
        if (payment.status == PaymentResult.STATUS_SUCCESS) {
            presenter.loadCashInfo();
            message = "支付成功";
        } else {
            message = payment.getErrorMessage();
        }

        TipDialog2.createPaymentResultDialog(this, message).show();
    }
}
