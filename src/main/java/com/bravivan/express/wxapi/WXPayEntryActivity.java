package com.bravivan.express.wxapi;

import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.PaymentResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat opens this activity with the result of a PayHelper2 payment. errCode 0 is paid; any
 * other code (-1 error, -2 cancelled) is a failure. The result is posted as a PaymentResult and the
 * activity finishes at once. Taking the intent in is the same as for a share result.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        PaymentResult paymentResult = new PaymentResult();
        paymentResult.status = resp.errCode == BaseResp.ErrCode.ERR_OK
                ? PaymentResult.STATUS_SUCCESS : PaymentResult.STATUS_FAILED;
        BusProvider.getBus().post(paymentResult);
        finish();
    }
}
