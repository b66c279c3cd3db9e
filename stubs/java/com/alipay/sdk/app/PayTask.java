// Stand-in for the Alipay SDK's PayTask (billing, no payment network): every payment answers what Alipay
// answers for a user cancel (resultStatus "6001") unless a test itself called setPaid(true) ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Keys resultStatus, memo and result; result carries the order string when paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户取消");
        result.put("result", paid ? orderInfo : "");
        return result;
    }

    /** The same answer as payV2 in the string form resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        Map<String, String> r = payV2(orderInfo, showLoading);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={" + r.get("result") + "}";
    }
}
