/*
 * A two-button authorize prompt. The dialog is sized to 80% of the screen width, with its height
 * wrapping the content. Either button closes it and then reports the choice to the optional
 * AuthorizeListener.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;

public class DotAuthorizeDialog extends BaseAlertDialog {

    private AuthorizeListener listener;
    private Context context3;

    public void setListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    public DotAuthorizeDialog(Context context) {
        super(context);
        this.context3 = context;
    }

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dot_authorize);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        // Example: a screen width of 1080 reported by CacheManager gives 864. The cast truncates
        // the float product toward zero.
        int width = (int) (CacheManager.getScreenWidth(context3) * 0.8f);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;
        // Applied after setContentView to the dialog window's own attributes, so the layout's size
        // is overridden for this window.
        dialogWindow.setAttributes(params);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Dismissing before the callback means the listener runs while the dialog is
                // already closing. With no listener set, both buttons just close the dialog.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public static interface AuthorizeListener {
        public void onCancel();
        public void onConfirm();
    }
}
