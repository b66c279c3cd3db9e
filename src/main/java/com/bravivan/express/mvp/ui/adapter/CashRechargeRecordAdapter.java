/*
 * Lists recharge entries by project name and amount. bindItemView inflates a row only when the
 * list offers no recycled view, keeps its ViewHolder in the view's tag, and reuses that holder to
 * refill both texts for each position.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.CashInfoBean;

import java.util.List;

public class CashRechargeRecordAdapter extends BaseListAdapter<CashInfoBean.DataBean.SpecialBalanceAmountList> {

    public CashRechargeRecordAdapter(Context context, List<CashInfoBean.DataBean.SpecialBalanceAmountList> items) {
        super(context, items);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, the root's layout attributes are not applied from the list.
            // Storing the holder in the tag lets later reuse skip the id lookups.
            convertView = inflater.inflate(R.layout.item_cash_account, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CashInfoBean.DataBean.SpecialBalanceAmountList recharge = getItem(position);
        holder.tvName.setText(recharge.projectName);
        // The amount follows a yuan sign, so 12.5 shows as "¥ 12.5"; %s prints a null amount as
        // "null".
        holder.tvMoney.setText(String.format("¥ %s", recharge.amount));


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
