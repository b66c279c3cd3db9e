/*
 * Binds each company entry to an item_choose_company row that shows its name and a round icon,
 * whose image CommonUtils.loadImage sets from the entry's url.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.view.CircleImageView;
import com.bravivan.express.mvp.model.bean.CompanyListBean;

import java.util.List;

/**
 * 描述：选择公司adapter
 */
public class CompanyAdapter extends BaseListAdapter<CompanyListBean.Company> {

    public CompanyAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        CompanyHolder holder;
        // A new row is inflated and its two views are looked up once; the holder kept in the row's
        // tag lets a recycled row skip these lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_company, null);
            holder = new CompanyHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.iconView = (CircleImageView) convertView.findViewById(R.id.ic_iv);
            convertView.setTag(holder);
        } else {
            holder = (CompanyHolder) convertView.getTag();
        }
        // Both text and image are set on every bind, because a recycled row still holds the values
        // of whichever entry used it before.
        holder.nameView.setText(getItem(position).name);
        CommonUtils.loadImage(holder.iconView, getItem(position).url);
        return convertView;
    }

    static class CompanyHolder {
        TextView nameView;
        CircleImageView iconView;
    }

}
