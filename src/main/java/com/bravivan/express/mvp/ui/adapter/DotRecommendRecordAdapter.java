/*
 * Fills each row of a list of recommendation records: date, shop name, contact, address, a status
 * label, a reason or message line, and a reward indicator. The status code picks both the status
 * text and which reason field is shown. The isReward code sets the reward indicator's text, colour
 * and icon, and the same code decides what a tap on it does: a conditions dialog or
 * RewardReceiveActivity. Tapping the phone number asks first and dials only on the right button.
 * Dialogs cast the context to Activity, so the adapter needs an Activity context.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.view.FillTextView;
import com.bravivan.express.mvp.model.bean.RecommendRecordBean;
import com.bravivan.express.mvp.ui.activity.person.RewardReceiveActivity;
import com.bravivan.express.tip.MessageDialog;
import com.bravivan.express.tip.RewardConditionDialog;

import java.util.List;

public class DotRecommendRecordAdapter extends BaseListAdapter<RecommendRecordBean.Data> {

    public DotRecommendRecordAdapter(Context context, List<RecommendRecordBean.Data> beans) {
        super(context, beans);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        final RecommendRecordBean.Data item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dotrecommend_record, null);
            holder      = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item skips all filling and listener setup, and the row is returned as it was.
        if (item != null) {

            // Each of the four label views is passed mFtv2 as its width reference.
            holder.mFtv1.setTitleWidth(holder.mFtv2);
            holder.mFtv2.setTitleWidth(holder.mFtv2);
            holder.mFtv3.setTitleWidth(holder.mFtv2);
            holder.mFtv4.setTitleWidth(holder.mFtv2);
            holder.mTvDate.setText(item.createTime);
            holder.mTvStoreName.setText(item.shopName);
            // Person and address get a colon prefix here, while the phone text is set bare.
            holder.mTvContactPerson.setText("：" + item.contactPerson);
            holder.mTvContactPhone.setText(item.contactTel);
            holder.mTvContactAddress.setText("：" + item.address);

            // Status chooses the reason row: 0 shows remark under one label, 1 and 2 show
            // description under another, 3 hides the row. Other codes leave the row as the reused
            // view had it.
            if (item.status == 0) {
                holder.mLlLyReason.setVisibility(View.VISIBLE);
                holder.mFtv4.setText("无效原因");
                // An empty string is replaced by placeholder text; for example remark "" shows the
                // placeholder while remark "x" shows x.
                holder.mTvLyReason.setText(item.remark.equals("") ? "暂无" : item.remark);
            } else if (item.status == 1 || item.status == 2) {
                holder.mLlLyReason.setVisibility(View.VISIBLE);
                holder.mFtv4.setText("留言");
                holder.mTvLyReason.setText(item.description.equals("") ? "暂无" : item.description);
            } else if (item.status == 3) {
                holder.mLlLyReason.setVisibility(View.GONE);
            }

            // Same 0 to 3 codes as above; any other code leaves the previous status text in place.
            switch (item.status) {
                case 0:
                    holder.mTvStatus.setText("无效");
                    break;
                case 1:
                    holder.mTvStatus.setText("已登记");
                    break;
                case 2:
                    holder.mTvStatus.setText("跟进中");
                    break;
                case 3:
                    holder.mTvStatus.setText("已开通");
                    break;
            }

            /**
             * isReward 0=不显示 1=显示“未达成”2=显示“点击领奖”3=显示“已领奖”
             */
            switch (item.isReward) {
                // Each visible case below sets text, colour and top drawable together, because a
                // reused row may still carry another case's colour and icon.
                case 0:
                    holder.mTvCondition.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.mTvCondition.setText("未达成");
                    holder.mTvCondition.setVisibility(View.VISIBLE);
                    // Codes 1 and 3 share the grey colour and grey icon and differ only in text.
                    holder.mTvCondition.setTextColor(context.getResources().getColor(R.color.color_99));
                    holder.mTvCondition.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_reward_gray), null, null);
                    break;
                case 2:
                    holder.mTvCondition.setText("点击领奖");
                    holder.mTvCondition.setVisibility(View.VISIBLE);
                    holder.mTvCondition.setTextColor(context.getResources().getColor(R.color.color_ff2d47));
                    holder.mTvCondition.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_reward_red), null, null);
                    break;
                case 3:
                    holder.mTvCondition.setText("已领奖");
                    holder.mTvCondition.setVisibility(View.VISIBLE);
                    holder.mTvCondition.setTextColor(context.getResources().getColor(R.color.color_99));
                    holder.mTvCondition.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_reward_gray), null, null);
                    break;
            }

            // Reads item.isReward when tapped: 1 opens the conditions dialog, 2 starts
            // RewardReceiveActivity, and every other code does nothing.
            holder.mTvCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isReward == 1) {
                        RewardConditionDialog conditionDialog = new RewardConditionDialog((Activity) context);
                        conditionDialog.show();
                    } else if (item.isReward == 2) {
                        Intent intent = new Intent(context, RewardReceiveActivity.class);
                        context.startActivity(intent);
                    }
                }
            });

            // The number is shown in a confirm dialog first; the right button dials only when
            // KeyboardUtils.canCall returns true, and the left button has no action of its own.
            holder.mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageDialog messageDialog = new MessageDialog((Activity) context, "是否致电？", item.contactTel, true);
                    messageDialog.setOnButtonClickListener(new MessageDialog.ButtonClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            if (KeyboardUtils.canCall(context)) {
                                KeyboardUtils.callPhone((Activity) context, item.contactTel);
                            }
                        }
                    });
                    messageDialog.show();
                }
            });
        }

        return convertView;
    }

    /**
     * Filled by ButterKnife.bind through the matching binding class, so fields must stay
     * non-private and every id must exist in the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_date)           TextView mTvDate;
        @BindView(R.id.tv_status)         TextView mTvStatus;
        @BindView(R.id.tv_store_name)     TextView mTvStoreName;
        @BindView(R.id.ftv_1)             FillTextView mFtv1;
        @BindView(R.id.tv_contact_person) TextView mTvContactPerson;
        @BindView(R.id.ftv_2)             FillTextView mFtv2;
        @BindView(R.id.tv_contact_phone)  TextView mTvContactPhone;
        @BindView(R.id.ftv_3)             FillTextView mFtv3;
        @BindView(R.id.tv_contact_address)TextView mTvContactAddress;
        @BindView(R.id.ftv_4)             FillTextView mFtv4;
        @BindView(R.id.tv_ly_reason)      TextView mTvLyReason;
        @BindView(R.id.ll_ly_reason)      LinearLayout mLlLyReason;

        @BindView(R.id.tv_condition)       TextView mTvCondition;//领奖

        /**
         * Binding in the constructor means each holder is complete as soon as it is created.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
