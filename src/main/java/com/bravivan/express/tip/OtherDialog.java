/*
 * Dialog that collects free text. Confirm checks that the trimmed input is non-empty, passes it to
 * the TextConfirmListener and closes the dialog, while cancel simply closes it. ButterKnife
 * injects the views in onCreate, and the constructor applies the dialog style.
 */
package com.bravivan.express.tip;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.ToastUtils;

public class OtherDialog extends Dialog {

    private TextConfirmListener listener;
    private Context context;

    public void setListener(TextConfirmListener listener) {
        this.listener = listener;
    }

    public OtherDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.edit_text)
    EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    // Whitespace-only input counts as empty: the toast is shown and the dialog
                    // stays open for another try.
                    if (mEditText.getText().toString().trim().equals("")) {
                        ToastUtils.showLong(context, "请输入文字");
                        return;
                    }
                    // Example: "  abc " is delivered as "abc".
                    listener.onTextConfirmed(mEditText.getText().toString().trim());
                    this.dismiss();
                }
                break;
        }
    }

    public interface TextConfirmListener {
        void onTextConfirmed(String text);
    }
}
