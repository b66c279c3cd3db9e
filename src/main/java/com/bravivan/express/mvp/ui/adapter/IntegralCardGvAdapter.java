/*
 * Shows product cells, each with a name, a points value and an image, reusing recycled views
 * through their tagged ViewHolder.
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
import com.bravivan.express.mvp.model.bean.IntegralProductBean;

import java.util.List;

public class IntegralCardGvAdapter extends BaseListAdapter<IntegralProductBean.Rows> {
    public IntegralCardGvAdapter(Context context, List<IntegralProductBean.Rows> items) {
        super(context, items);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View view, int position) {
        // Reads the backing list directly, so position must lie within items.
        IntegralProductBean.Rows item = items.get(position);
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_gv_integral_card, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvCardName.setText(item.prodName);
        // Appending an empty string hands setText text, so the number is never taken as a resource
        // id.
        holder.tvCardScore.setText(item.points + "");
        // Runs on every bind, recycled cells included, with whatever imgUrl the row has.
        CommonUtils.loadImage(holder.ivPicture, item.imgUrl);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_score)
        TextView tvCardScore;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
