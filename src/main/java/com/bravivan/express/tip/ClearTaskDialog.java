/*
 * Asks the user to confirm clearing tasks. Cancel only closes the dialog, while confirm closes it
 * and then notifies the optional ConfirmListener. The listener is read at click time, so it may be
 * set before or after the dialog is shown.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravivan.express.R;

public class ClearTaskDialog extends BaseAlertDialog {

    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ClearTaskDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_task);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        TextView comfirm = (TextView) findViewById(R.id.comfirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the callback runs while it is already closing.
                // With no listener set, confirm behaves like cancel.
                dismiss();
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });
    }

    public static interface ConfirmListener {
        public void onConfirm();
    }
}
