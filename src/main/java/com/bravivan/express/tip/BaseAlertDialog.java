/*
 * AlertDialog using the dialog style, whose show and dismiss calls are skipped when the context is
 * null or its Activity is finishing.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.bravivan.express.R;

public class BaseAlertDialog extends AlertDialog{

    public Context context;

    public BaseAlertDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    public void dismiss() {
        // The context must be an Activity; any other non-null Context throws ClassCastException
        // here and in show.
        if(context != null && !((Activity)context).isFinishing()){
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if(context != null && !((Activity)context).isFinishing()){
            super.show();
        }
    }

}
