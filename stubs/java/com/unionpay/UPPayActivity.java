// Stand-in for the UnionPay plugin's payment screen: finishes at once with the payment's outcome in
// "pay_result" ("cancel", or "success" with "result_data" when a test set UPPayAssistEx.setPaid(true)).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (UPPayAssistEx.paid) {
            data.putExtra("pay_result", "success");
            data.putExtra("result_data", getIntent().getStringExtra("tn"));
            setResult(RESULT_OK, data);
        } else {
            data.putExtra("pay_result", "cancel");
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
