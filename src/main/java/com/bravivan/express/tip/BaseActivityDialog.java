package com.bravivan.express.tip;

import android.app.Activity;
import android.app.Dialog;

import com.bravivan.express.R;

/**
 * Dialog that only shows or dismisses while its owning activity is still alive.
 */
public class BaseActivityDialog extends Dialog {

    public Activity activity;

    public BaseActivityDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    /**
     * While the activity is finishing, dismiss does nothing, so the dialog stays as it is.
     */
    @Override
    public void dismiss() {
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        // A show request on a finishing activity is ignored rather than attempted.
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
