/*
 * Lists points records as rows of date, points type and signed score, reusing recycled views
 * through a tagged holder.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.IntegralRecordBean;

import java.util.List;

public class IntegralDetailAdapter extends BaseListAdapter<IntegralRecordBean.Rows> {
    public IntegralDetailAdapter(Context context, List<IntegralRecordBean.Rows> items) {
        super(context, items);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View view, int position) {
        IntegralRecordBean.Rows item = items.get(position);
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_integral_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Drops the first five characters, so "12345678" shows "678"; a value shorter than five
        // characters throws StringIndexOutOfBoundsException and a null one throws
        // NullPointerException.
        holder.tvDate.setText(item.countDate.substring(5, item.countDate.length()));
        holder.tvProject.setText(item.pointType);
        // Only positive values get an explicit plus: 5 shows 积分+5, while 0 shows 积分0 and -3 shows
        // 积分-3, its minus coming from the number itself.
        if (item.points > 0) {
            holder.tvScore.setText("积分+" + item.points + "");
        } else {
            holder.tvScore.setText("积分" + item.points + "");
        }


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_score)
        TextView tvScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
