package com.bravivan.express.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.ExpressMarkerS;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity with the result of a WeiChatShareUtils share. A successful share
 * (errCode 0) posts ExpressMarkerS, which InviteFriendsActivity reports to the server; the
 * activity then finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads only the intent WeChat sent, so no app id is needed.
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
        // The app asks WeChat for nothing that comes back as a request; there is nothing to show.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            BusProvider.getBus().post(new ExpressMarkerS());
        }
        finish();
    }
}
