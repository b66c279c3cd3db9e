package com.bravivan.express.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.PaymentResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity with the result of a PayHelper2 payment. errCode 0 is paid; any
 * other code (-1 error, -2 cancelled) is a failure. The result is posted as a PaymentResult and the
 * activity finishes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads only the intent WeChat sent, so no app id is needed (WeixinPay
        // creates its api the same way).
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // WeChat sends no requests to the pay entry; there is nothing to show.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        PaymentResult paymentResult = new PaymentResult();
        paymentResult.status = resp.errCode == BaseResp.ErrCode.ERR_OK
                ? PaymentResult.STATUS_SUCCESS : PaymentResult.STATUS_FAILED;
        BusProvider.getBus().post(paymentResult);
        finish();
    }
}
