/*
 * Gives callers one injected entry point for payments. The constructor builds one WeixinPay and
 * one ZhifubaoPay from the same Context, and each pay method passes its arguments unchanged to one
 * of them. The fee stays a double here; WeixinPay turns it into an integer total by multiplying by
 * 100.
 */
package com.bravivan.express.common.utils.pay;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

/**
 * @className: PayHelper
 */
public class PayHelper {

    public static final String PARTNER_ID = "";
    public static final String SELLER_ID = "";
    public static final String PRIVATE_KEY = "";

    private Context context;
    private WeixinPay weixinPay;
    private ZhifubaoPay zhifubaoPay;

    /**
     * Built by the dependency injector, which must be able to supply a Context.
     */
    @Inject
    public PayHelper(Context context) {
        this.context = context;
        this.weixinPay = new WeixinPay(this.context);
        this.zhifubaoPay = new ZhifubaoPay(this.context);
    }

    /**
     * 微信支付
     *
     * @param body：       商品描述
     * @param fee：        支付金额，单位：元
     * @param withTime：   单号是否包含创建时间
     * @param outTradeNoPrefix: 单号前缀
     * @param orderParts： 单号id部分
     */
    public void payWeixin(String body, double fee, boolean withTime, String outTradeNoPrefix, List<String> orderParts) {
        weixinPay.pay(body, fee, withTime, outTradeNoPrefix, orderParts);
    }

    /**
     * 支付宝支付
     */
    public void payZhifubao(String body, double fee, boolean withTime, String outTradeNoPrefix, List<String> orderParts){
        zhifubaoPay.pay(body, fee, withTime, outTradeNoPrefix, orderParts);
    }
}
