/*
 * Reports the result of a pickup-code resend. The status line is chosen by matching the message
 * text, and the count is shown as plain text.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bravivan.express.R;

public class RepeatCodeDialog extends BaseAlertDialog {

    TextView statusView;
    TextView numberView;
    private int count;
    private String message;

    public RepeatCodeDialog(Context context, int count, String message) {
        super(context);
        this.count = count;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_repeatcode);
        numberView = (TextView) findViewById(R.id.tv_number);
        statusView = (TextView) findViewById(R.id.tv_code_status);
        // Only the exact success and no-attempts-left messages change the status text. Any other
        // message keeps the layout's default, and message must not be null.
        if (message.equals("重发取件码发送成功")) {
            statusView.setText("取件码已重发");
        } else if (message.equals("已经没有可用次数")) {
            statusView.setText("取件码重发失败");
        }
        numberView.setText(count + "");

    }
}
