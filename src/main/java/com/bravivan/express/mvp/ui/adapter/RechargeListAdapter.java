/*
 * Shows recharge plans as item_recharge rows and reuses each row through a ViewHolder kept in the
 * row's tag. For each position, bindItemView fills the holder from that position's bean: piece
 * count, bonus count, price without decimals, title, subtitle, an app-only marker and a
 * surge-pricing note. Taps on a row's recharge view pass that row's bean to the listener set
 * through setOnRechargeBtnClickListener. With no listener set, a tap does nothing.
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
import com.bravivan.express.mvp.model.bean.RechargeListBean;

import java.util.List;
import java.util.Locale;

public class RechargeListAdapter extends BaseListAdapter<RechargeListBean.RechargeBean> {
    private static final String PIECE_UNIT = "件";
    private static final String GIFT_LABEL = "另赠";
    private static final String YUAN_UNIT = "元";
    /**
     * Read at click time, not at bind time, so a listener set after rows are drawn still receives
     * later taps.
     */
    public OnRechargeBtnClickListener rechargeClickListener;

    public RechargeListAdapter(Context context, List<RechargeListBean.RechargeBean> list) {
        super(context, list);
    }


    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        final RechargeListBean.RechargeBean bean;
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder is stored in the tag for later getTag calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recharge, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = getItem(position);
        // For example, number 10 gives "10件", and giveNumber 2 on the next line gives "另赠2件".
        holder.tvCount.setText(String.format(Locale.getDefault(), "%d%s", bean.number, PIECE_UNIT));
        holder.tvPresent.setText(String.format(Locale.getDefault(), "%s%d%s", GIFT_LABEL, bean.giveNumber, PIECE_UNIT));
        holder.tvTotalPrice.setText(String.format("%s",CommonUtils.formatNoDecimals(bean.price)));
        holder.tvTitle.setText(bean.name);
        holder.tvSubtitle.setText(bean.subtitle);
        // Only schemeType 1 shows the marker. GONE, unlike INVISIBLE, also gives up the marker's
        // space.
        holder.tvOnlyApp.setVisibility(bean.schemeType == 1 ? View.VISIBLE : View.GONE);
        // A rate of 1 or less empties the note. A rate of 1.5 appends "1.5" after the label text.
        holder.tvAdjustTip.setText(bean.rate <= 1d ? "" : String.format("高峰期动态调价套餐价格x%s", bean.rate));
        // A fresh listener is attached on every bind, so a recycled row reports the bean of its
        // current position, not the bean it showed before.
        holder.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != rechargeClickListener) {
                    rechargeClickListener.onRechargeClick(bean);
                }
            }
        });
        return convertView;
    }

    public void setOnRechargeBtnClickListener(OnRechargeBtnClickListener listener) {
        rechargeClickListener = listener;
    }

    /**
     * Its fields are filled through ButterKnife.bind, which uses the
     * RechargeListAdapter$ViewHolder_ViewBinding class for this holder.
     */
    class ViewHolder {
        @BindView(R.id.tvPresent)
        TextView tvPresent;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvTotalPrice)
        TextView tvTotalPrice;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubtitle)
        TextView tvSubtitle;
        @BindView(R.id.tvAdjustTip)
        TextView tvAdjustTip;
        @BindView(R.id.tvRecharge)
        TextView tvRecharge;
        @BindView(R.id.tvOnlyApp)
        TextView tvOnlyApp;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRechargeBtnClickListener {
        void onRechargeClick(RechargeListBean.RechargeBean bean);
    }
}
