/*
 * Fills balance change rows in a list view built on BaseListAdapter: a time, a change name and a
 * signed, coloured amount. bindItemView reuses the ViewHolder stored as the row view's tag when
 * the list recycles a view. It then chooses the sign and colour from changeProject first and
 * changeType second.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.BalanceChangeRecordBean;

import java.util.List;
import java.util.Locale;

public class BalanceChangeRecordAdapter extends BaseListAdapter<BalanceChangeRecordBean.Rows> {

    public BalanceChangeRecordAdapter(Context context, List<BalanceChangeRecordBean.Rows> items) {
        super(context, items);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_balancechange_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry the holder that was set as their tag on first inflation.
            holder = (ViewHolder) convertView.getTag();
        }
        final BalanceChangeRecordBean.Rows item = getItem(position);
        holder.mTvBcrTime.setText(item.changeTime);
        holder.mTvBcrProject.setText(item.changeName);

        // changeProject 9 is tested first and shows a minus in color_36c704 whatever changeType
        // holds. Otherwise type 0 shows a plus in color_ff2d47 and type 1 a minus in color_36c704.
        // For example, changeNumber 50 with type 0 shows "+50".
        if (item.changeProject == 9) {
            holder.mTvBcrNum.setTextColor(context.getResources().getColor(R.color.color_36c704));
            // The default locale decides how the digits are written.
            holder.mTvBcrNum.setText(String.format(Locale.getDefault(), "-%d", item
                    .changeNumber));
        } else if (item.changeType == 0) {
            holder.mTvBcrNum.setTextColor(context.getResources().getColor(R.color.color_ff2d47));
            holder.mTvBcrNum.setText(String.format(Locale.getDefault(), "+%d", item
                    .changeNumber));
        } else if (item.changeType == 1) {
            holder.mTvBcrNum.setTextColor(context.getResources().getColor(R.color.color_36c704));
            holder.mTvBcrNum.setText(String.format(Locale.getDefault(), "-%d", item
                    .changeNumber));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_bcr_time)
        TextView mTvBcrTime;
        @BindView(R.id.tv_bcr_project)
        TextView mTvBcrProject;
        @BindView(R.id.tv_bcr_num)
        TextView mTvBcrNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
