// Stand-in for the UnionPay plugin's UPPayAssistEx (billing, no payment network): startPay opens
// UPPayActivity, which answers "cancel" (unpaid).
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    static final int REQUEST_CODE = 10;

    /** The result comes back to the calling activity's onActivityResult with a "pay_result" extra. */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(context, UPPayActivity.class)
                .putExtra("tn", tn)
                .putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
