/*
 * Binds each entry of a DpartListBean list to a row that shows only its name, reusing the
 * item_choose_city layout that the city list uses.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.DpartListBean;

import java.util.List;

/**
 * 描述：选择网点adapter
 */
public class DpartAdapter extends BaseListAdapter<DpartListBean.DpartBean> {

    public DpartAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        DpartHolder holder;
        // Inflate and look up the name view only for a fresh row; a recycled row brings its holder
        // in the tag.
        if (convertView == null) {
            holder = new DpartHolder();
            convertView = inflater.inflate(R.layout.item_choose_city, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            convertView.setTag(holder);
        } else {
            holder = (DpartHolder) convertView.getTag();
        }

        holder.nameView.setText(getItem(position).name);

        return convertView;
    }

    static class DpartHolder {
        TextView nameView;
    }

}
