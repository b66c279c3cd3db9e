/*
 * Dialog with one text field for entering a new phone number. It opens the soft keyboard on
 * creation and hides it on every dismiss. On confirm it checks the trimmed input, and on success
 * it closes and passes the constructor's type and the number to an optional listener.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.ToastUtils;

public class ModifyPhoneDialog extends BaseActivityDialog {

    private Context context;
    private PhoneInputListener listener;
    /**
     * Caller-supplied value that is passed back unchanged in onPhoneInput.
     */
    private int type;

    public interface PhoneInputListener {
        void onPhoneInput(int type, String phone);
    }

    public ModifyPhoneDialog(Activity activity, int type) {
        super(activity);
        this.context = activity;
        this.type = type;
    }

    private EditText phoneInput;

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away. Cancel and a successful confirm both
        // close through here.
        KeyboardUtils.hideSoftInput(phoneInput, context);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_phone);
        phoneInput = (EditText) findViewById(R.id.et_input);
        KeyboardUtils.showSoftInput(phoneInput, context);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = phoneInput.getText().toString().trim();
                // Checks run in order. Empty input shows one toast, and any length other than 11
                // characters shows another: " 12345 " trims to 5 characters and gets the second
                // toast. The dialog stays open in both cases, and only length is checked.
                if (phoneNumber.equals("")) {
                    ToastUtils.showLong(context, "请输入号码");
                } else if (phoneNumber.length() != 11) {
                    ToastUtils.showLong(context, "请输入正确的手机号");
                } else {
                    dismiss();
                    if (listener != null) {
                        listener.onPhoneInput(type, phoneNumber);
                    }
                }
            }
        });
    }

    public void setOnDialogListener(PhoneInputListener listener) {
        this.listener = listener;
    }
}
