/*
 * Asks the user to confirm or cancel a delete. Both buttons go through one click handler that
 * closes the dialog and then tells an optional listener which button was pressed.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravivan.express.R;

public class DeleteFavourDialog extends BaseAlertDialog implements View.OnClickListener {

    private DeleteFavourListener listener;

    TextView cancelView;
    TextView confirmView;

    public DeleteFavourDialog(Context context, DeleteFavourListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the two buttons falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.cancel:
                // For both buttons the dialog is already closing when the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            case R.id.comfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_deletefavour);
        cancelView = (TextView) findViewById(R.id.cancel);
        confirmView = (TextView) findViewById(R.id.comfirm);
        // Both buttons share this instance as their listener, and onClick tells them apart by view
        // id.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public interface DeleteFavourListener {
        void onCancel();
        void onConfirm();
    }
}
