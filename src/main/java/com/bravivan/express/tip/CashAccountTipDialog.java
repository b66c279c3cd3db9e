/*
 * Shows a cash account breakdown in a dialog. During onCreate it fills a list header with the
 * general and directional balance totals from the given bean, and lists the bean's special balance
 * entries below it through a recharge-record adapter. The close row only dismisses the dialog, and
 * ButterKnife injects the view fields during onCreate.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.CashInfoBean;
import com.bravivan.express.mvp.ui.adapter.CashRechargeRecordAdapter;

/**
 * 现金账户明细提示框
 */
public class CashAccountTipDialog extends BaseAlertDialog {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;

    private Context context2;
    /**
     * Must be non-null, with a non-null data member, when onCreate runs, because the totals and
     * the list are read there without checks.
     */
    private CashInfoBean info;

    public CashAccountTipDialog(Context context, CashInfoBean info) {
        super(context);
        this.context2 = context;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_account);
        // Has to follow setContentView so that the lv and llDelete ids exist, since binding looks
        // them up as required views.
        ButterKnife.bind(this);

        View head = LayoutInflater.from(context2).inflate(R.layout.head_account_dialog, null);
        TextView tvGeneralBalance = (TextView) head.findViewById(R.id.tvGeneralBalance);
        TextView tvDirectionalBalance = (TextView) head.findViewById(R.id.tvDirectionalBalance);
        tvGeneralBalance.setText(String.format("¥ %s", info.data.totalGeneralBalanceAmount));
        tvDirectionalBalance.setText(String.format("¥ %s", info.data.totalSpecialBalanceAmount));

        // Added before setAdapter, which is the order older ListView versions require for header
        // views.
        lv.addHeaderView(head);

        CashRechargeRecordAdapter adapter = new CashRechargeRecordAdapter(context2, info.data.specialBalanceAmountList);
        lv.setAdapter(adapter);
    }

    @OnClick(R.id.llDelete)
    public void onViewClicked() {
        dismiss();
    }
}
