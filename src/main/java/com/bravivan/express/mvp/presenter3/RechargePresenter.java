/*
 * Handles top-ups for a RechargeView: it loads the recharge options and the UnionPay config, and
 * starts payment by WeChat, Alipay or UnionPay. Each request calls CourierApiModel, observes on
 * the main thread and passes its result to the view. WeChat orders are paid through a PayHelper2
 * that is built once and reused. Alipay first fetches a limit for the chosen option and lets the
 * view continue from there. UnionPay hands the returned order data to the view.
 */
package com.bravivan.express.mvp.presenter3;

import android.content.Context;

import com.bravivan.express.common.utils.pay.PayHelper2;
import com.bravivan.express.mvp.model.bean.RechargeListBean;
import com.bravivan.express.mvp.model.bean.UnionPayBean;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;
import com.bravivan.express.mvp.model.bean.WXPayBean;
import com.bravivan.express.mvp.model.bean.WhereLimitAlipayBean;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.RechargeView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class RechargePresenter extends BasePresenter<RechargeView> {
    @Inject
    CourierApiModel dataManager;
    
    /**
     * Created on the first successful WeChat order and reused after that, so the appid and
     * partnerid from that first response stay in effect for later payments.
     */
    private PayHelper2 payHelper;

    @Inject
    public RechargePresenter() {
    }

    /**
     * amount is sent to createWxPayRecharge. From the returned data, prepayid, noncestr, timestamp
     * and sign are passed to pay in that order.
     */
    public void payByWeChat(int amount) {
        dataManager.createWxPayRecharge(amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<WXPayBean>(view, true) {
                    @Override
                    public void onSuccess(WXPayBean wxPayBean) {
                        if (payHelper == null) {
                            // The view is cast to Context, so the view object must be a Context or
                            // this throws ClassCastException.
                            payHelper = new PayHelper2((Context) view, wxPayBean.data.appid, wxPayBean.data.partnerid);
                        }
                        payHelper.pay(wxPayBean.data.prepayid, wxPayBean.data.noncestr, wxPayBean.data.timestamp, wxPayBean.data.sign);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Shows loading first; every outcome of loadRechargeOrder hides it again.
     */
    public void payByAlipay(final RechargeListBean.RechargeBean rechargeBean) {
        view.showLoading();
        loadRechargeOrder(rechargeBean);
    }
    
    /**
     * Fetches the Alipay limit for rechargeBean.id, then gives the view both the chosen option and
     * that limit so it can go on with payment.
     */
    private void loadRechargeOrder(final RechargeListBean.RechargeBean rechargeBean) {
        dataManager.getAlipayLimit(rechargeBean.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WhereLimitAlipayBean>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading runs here and again in onNext, so a success hides it twice.
                        // An error hides it once and shows a fixed toast text.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast("网络连接失败");
                    }

                    @Override
                    public void onNext(WhereLimitAlipayBean whereLimit) {
                        view.hideLoading();
                        view.showRechargePayment(rechargeBean, whereLimit);
                    }
                });
    }
    
    /**
     * payType and orderNo go unchanged to createUnionPayOrder.
     */
    public void payByUnionPay(String payType, String orderNo) {
        dataManager.createUnionPayOrder(payType, orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UnionPayBean>(view, true) {
                    @Override
                    public void onSuccess(UnionPayBean unionPayBean) {
                        // Success passes the order data to startUnionPay. Failures do nothing
                        // here.
                        view.startUnionPay(unionPayBean.data);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Loading is shown before the request. Both onSuccess and onFailure hide it, and a failure
     * shows the server's message as a toast.
     */
    public void loadRechargeList() {
        view.showLoading();
        dataManager.getRechargeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RechargeListBean>() {
                    @Override
                    public void onSuccess(RechargeListBean rechargeListBean) {
                        view.hideLoading();
                        view.showRechargeList(rechargeListBean.rows);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                });
    }

    /**
     * Uses a plain Subscriber, so errors are dropped and nothing is shown. The config reaches the
     * view only when status is 200.
     */
    public void loadUnionPayConfig() {
        dataManager.getUnionPayConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnionPayConfigBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UnionPayConfigBean base) {
                        if (base.status == 200) {
                            view.showUnionPayConfig(base.data);
                        }
                    }
                });
    }
}
