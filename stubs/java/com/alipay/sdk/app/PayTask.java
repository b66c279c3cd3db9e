// Stand-in for the Alipay SDK's PayTask (billing, no payment network): every payment answers what Alipay
// answers for a user cancel (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
        // the stand-in shows no cashier screen, so it needs no activity
    }

    /** Keys resultStatus, memo and result, as Alipay answers a user cancel. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
