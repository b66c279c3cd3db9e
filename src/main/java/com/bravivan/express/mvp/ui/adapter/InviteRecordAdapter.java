/*
 * Renders invite records as rows showing a logo, a name and a creation time, reusing recycled
 * views via their tagged holder.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.mvp.model.bean.InviteCourierRecordBean;

import java.util.List;

public class InviteRecordAdapter extends BaseListAdapter<InviteCourierRecordBean.Data> {
    public InviteRecordAdapter(Context context, List<InviteCourierRecordBean.Data> items) {
        super(context, items);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View view, int position) {
        InviteCourierRecordBean.Data item = getItem(position);
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_invite_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A null item binds nothing, leaving a recycled row with the previous record's content.
        if(item!=null){
            // iconUrl must be non-null. A non-empty URL has everything from its last dot onward
            // replaced by "_1.png", so "a/b.jpg" becomes "a/b_1.png"; a URL with no dot makes
            // lastIndexOf return -1 and substring throw.
            if (!item.iconUrl.equals("")) {
                CommonUtils.loadImage(holder.mIvLogo,item.iconUrl.substring(0,item.iconUrl.lastIndexOf("."))+"_1.png");
            }else{
                // The default image also overwrites any logo left from a recycled row.
                holder.mIvLogo.setImageResource(R.drawable.bg_img_default);
            }
            holder.mTvCourierName.setText(item.name);
            holder.mTvTime.setText(item.createDate);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_courier_name)
        TextView mTvCourierName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
