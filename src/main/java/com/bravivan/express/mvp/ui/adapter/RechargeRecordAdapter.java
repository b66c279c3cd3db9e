/*
 * Lists past recharges as item_recharge_record rows and recycles each row's ViewHolder through the
 * view tag. For each position, bindItemView formats the amount with CommonUtils.formatMoney and
 * the date with DateUtils. It writes the added balance and the balance before recharging as
 * labelled integers.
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
import com.bravivan.express.common.utils.DateUtils;
import com.bravivan.express.mvp.model.bean.RechargeRecordBean;

import java.util.List;
import java.util.Locale;

public class RechargeRecordAdapter extends BaseListAdapter<RechargeRecordBean.RechargeRecord> {

  public RechargeRecordAdapter(Context context, List list) {
    super(context, list);
  }


  @Override
  public View bindItemView(LayoutInflater inflater, View convertView, int position) {
    ViewHolder vh;
    // Without a row to recycle, a new one is inflated and its holder is stored in the tag for
    // reuse.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_recharge_record, null);
      vh = new ViewHolder(convertView);
      convertView.setTag(vh);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }
    RechargeRecordBean.RechargeRecord item = getItem(position);
    // A null item skips every setText, so a recycled row keeps the text it showed before.
    if (item != null) {
      vh.mTvRechargeMoney.setText(CommonUtils.formatMoney(item.price));
      vh.mTvDate.setText(DateUtils.formatDateTime(item.rchargeDate));
      // For example, expressNum 5 gives "余额+5", and userBalance 12 on the next line gives
      // "充值前余额12".
      vh.mTvBalanceAdd.setText(String.format(Locale.getDefault(), "余额+%d", item.expressNum));
      vh.mTvBalanceBefore.setText(String.format(Locale.getDefault(), "充值前余额%d", item.userBalance));
    }
    return convertView;
  }


  /**
   * Being static, the holder keeps no reference to the adapter. Its fields are filled through
   * ButterKnife.bind.
   */
  static class ViewHolder {
    @BindView(R.id.tv_recharge_money) TextView mTvRechargeMoney;
    @BindView(R.id.tv_yuan) TextView mTvYuan;
    @BindView(R.id.tv_date) TextView mTvDate;
    @BindView(R.id.tv_balance_add) TextView mTvBalanceAdd;
    @BindView(R.id.tv_balance_before) TextView mTvBalanceBefore;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
