/*
 * Shows cash account records in a list view built on BaseListAdapter, reusing the ViewHolder kept
 * as the row view's tag. Each row shows the change time formatted by CommonUtils, the user
 * nickname, the project name and a signed, coloured amount.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.mvp.model.bean.CashRecordBean;

import java.util.List;

public class CashAccountRecordAdapter extends BaseListAdapter<CashRecordBean.RowsBean> {

    public CashAccountRecordAdapter(Context context, List<CashRecordBean.RowsBean> items) {
        super(context, items);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_record_cash, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CashRecordBean.RowsBean item = getItem(position);
        // A null item skips every text update for this row.
        if (item != null) {
            holder.tvTime.setText(CommonUtils.formatMonthDayTime(item.changeTime));
            holder.tvDot.setText(item.userNickname);
            holder.tvExp.setText(item.changeProjectName);
            // Only changeType 0 gets color_ff2d47 and a plus sign. Every other value gets
            // color_13D87D and a minus sign, prefixed to the text that formatMoney returns.
            holder.tvMoney.setTextColor(item.changeType == 0 ? context.getResources().getColor(R.color
                            .color_ff2d47)
                    : context.getResources().getColor(R.color.color_13D87D));
            holder.tvMoney.setText(item.changeType == 0 ? String.format("+%s", CommonUtils
                    .formatMoney(item.changeAmount)) : String.format("-%s", CommonUtils
                    .formatMoney(item.changeAmount)));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDot)
        TextView tvDot;
        @BindView(R.id.tvExp)
        TextView tvExp;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
