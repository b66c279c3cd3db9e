/*
 * Starts top-up payments through three channels and loads the data the cash screen needs. Each pay
 * method first asks the server to create an order, then hands the signed reply to the matching
 * client: PayHelper2 for WeChat, UPPayAssistEx for UnionPay, ZhifubaoPay for Alipay. The WeChat
 * and Alipay helpers are created on the first successful order and kept in fields for later
 * payments. Every callback casts view to Context, so the view must be an Android Context.
 */
package com.bravivan.express.mvp.presenter3;

import android.content.Context;

import com.bravivan.express.common.utils.pay.PayHelper2;
import com.bravivan.express.common.utils.pay.ZhifubaoPay;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.AliPayBean;
import com.bravivan.express.mvp.model.bean.CashInfoBean;
import com.bravivan.express.mvp.model.bean.UnionPayBean;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;
import com.bravivan.express.mvp.model.bean.WXPayBean;
import com.bravivan.express.mvp.ui.view.CashInfoView;
import com.unionpay.UPPayAssistEx;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class RechargePresenter2 extends BasePresenter<CashInfoView> {

    @Inject
    CourierApiModel apiService;

    /**
     * Built from the first order's appid and partnerid; later orders reuse it, so their appid and
     * partnerid are never read.
     */
    private PayHelper2 wxPayHelper;
    /**
     * Created once from the view context on the first Alipay order, then reused for later ones.
     */
    private ZhifubaoPay aliPayHelper;

    @Inject
    public RechargePresenter2() {
    }

    /**
     * money and amount go to the order call as given. The reply's prepayid, noncestr, timestamp
     * and sign are then passed to the client in that order.
     */
    public void payWithWechat(String money, double amount) {
        apiService.createWxPayOrder(money, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<WXPayBean>(view, true) {
                    @Override
                    public void onSuccess(WXPayBean wxPayBean) {
                        if (wxPayHelper == null) {
                            wxPayHelper = new PayHelper2((Context) view, wxPayBean.data.appid, wxPayBean.data.partnerid);
                        }

                        wxPayHelper.pay(wxPayBean.data.prepayid, wxPayBean.data.noncestr,
                                wxPayBean.data.timestamp, wxPayBean.data.sign);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * amount is a String here but a double in the other two pay methods, so callers must format it
     * themselves.
     */
    public void payWithUnionPay(String type, String amount) {
        apiService.createCashUnionPayOrder(type, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UnionPayBean>(view, true) {
                    // The server's data string is passed to UnionPay unchanged as the order
                    // payload, with the two middle arguments null.
                    @Override
                    public void onSuccess(UnionPayBean unionPayBean) {
                        //00  银联正式环境
                        UPPayAssistEx.startPay((Context) view, null, null, unionPayBean.data, "00");
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void payWithAlipay(String type, double amount) {
        apiService.createAliPayOrder(type, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AliPayBean>(view, true) {
                    @Override
                    public void onSuccess(AliPayBean aliPayBean) {
                        if (aliPayHelper == null) {
                            aliPayHelper = new ZhifubaoPay((Context) view);
                        }

                        // Only orderString from the reply is passed to the helper.
                        aliPayHelper.pay(aliPayBean.data.orderString);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void loadCashInfo() {
        apiService.getCashInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CashInfoBean>(view, true) {
                    @Override
                    public void onSuccess(CashInfoBean infoBean) {
                        view.showCashInfo(infoBean);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * This uses a plain Subscriber, so errors and completion are ignored. Only a reply with status
     * 200 reaches showCashUnionPayConfig; any other status leaves the view unchanged.
     */
    public void loadUnionPayConfig() {
        apiService.getUnionPayConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnionPayConfigBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UnionPayConfigBean configBean) {
                        if (configBean.status == 200) {
                            view.showCashUnionPayConfig(configBean.data);
                        }
                    }
                });
    }
}
