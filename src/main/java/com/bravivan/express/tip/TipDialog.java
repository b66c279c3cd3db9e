/*
 * General confirmation dialog whose text views are bound by ButterKnife in onCreate and filled in
 * by setContent. Because binding happens in onCreate, setContent must run after the dialog has
 * been created, for example after show. The confirm button closes the dialog and then notifies an
 * optional listener, cancel only closes it, and back presses and outside touches are disabled.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;

public class TipDialog extends BaseActivityDialog {

    @BindView(R.id.tv_main_content)
    TextView mTvMainContent;
    @BindView(R.id.tv_secondary_content)
    TextView mTvSecondaryContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private ConfirmListener listener;

    public TipDialog(Activity activity) {
        super(activity);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * This method only hides views or centres text and never undoes either. A later call with
     * hasCancel true or isMainCenter false keeps the earlier state.
     */
    public void setContent(String mainContent,
                           String secondaryContent,
                           boolean hasCancel,
                           boolean isMainCenter,
                           final String confirmContent) {
        mTvMainContent.setText(mainContent);
        mTvConfirm.setText(confirmContent);

        if (isMainCenter) {
            mTvMainContent.setGravity(Gravity.CENTER);
        }
        if (!hasCancel) {
            mTvCancel.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.this.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // secondaryContent must be non-null. An empty string hides the secondary line instead of
        // leaving a blank line.
        if (secondaryContent.equals("")) {
            mTvSecondaryContent.setVisibility(View.GONE);
        } else {
            mTvSecondaryContent.setText(secondaryContent);
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With both set to false, only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the cached screen width: 1080 gives 864.
        lp.width = (int) (CacheManager.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);
    }
}
