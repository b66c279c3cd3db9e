/*
 * Shows a user's three balance counts in a dialog sized to 70% of the screen width, with a delete
 * control that closes it. The person bean passed to the constructor is read only in onCreate, so
 * it must be non-null by the time the dialog is first shown.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.DimenUtils;
import com.bravivan.express.mvp.model.bean.PersonBean;

import java.util.Locale;

public class AdjustableBalanceDialog extends BaseAlertDialog {

    private TextView adjustNumView;
    private TextView giveNumView;
    private TextView unAdjustNumView;
    private LinearLayout deleteLayout;
    /**
     * Source of the three counts. It is read once when the dialog is created, so later changes to
     * the bean do not show in an open dialog.
     */
    private PersonBean.PersonInfoBean personInfo;

    public AdjustableBalanceDialog(Context context, PersonBean.PersonInfoBean personInfo) {
        super(context);
        this.personInfo = personInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adjustable_balance);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width scales with the screen: a 1080 px wide screen gives (int) (1080 * 0.7) = 756 px.
        lp.width = (int) (DimenUtils.getScreenWidth(context) * 0.7f);
        window.setAttributes(lp);

        deleteLayout = (LinearLayout) findViewById(R.id.llDelete);
        adjustNumView = (TextView) findViewById(R.id.tvAdjustNum);
        giveNumView = (TextView) findViewById(R.id.tvGiveNum);
        unAdjustNumView = (TextView) findViewById(R.id.tvUnAdjustNum);

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each %d needs an integral field, or formatting throws. The plus sign is literal text, so
        // it is printed whatever the value.
        adjustNumView.setText(String.format(Locale.getDefault(), "可调件余额：+%d件", personInfo.expressNum));
        giveNumView.setText(String.format(Locale.getDefault(), "活动赠送余额：+%d件", personInfo.giveBlance));
        unAdjustNumView.setText(String.format(Locale.getDefault(), "不可调件余额：+%d件", personInfo.unAdjustNum));
    }
}
