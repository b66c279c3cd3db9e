package com.bravivan.express.common.utils.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat order that the server has already built and signed to the WeChat app. The result
 * comes back through wxapi.WXPayEntryActivity, which posts a PaymentResult.
 */
public class PayHelper2 {

    private final String appId;
    private final String partnerId;
    private final IWXAPI api;

    public PayHelper2(Context context, String appId, String partnerId) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.api = WXAPIFactory.createWXAPI(context, appId);
    }

    public void pay(String prepayId, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.registerApp(appId);
        api.sendReq(req);
    }
}
