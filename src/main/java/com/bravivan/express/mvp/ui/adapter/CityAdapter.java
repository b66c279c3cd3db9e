/*
 * Binds each city entry to a row from item_choose_city and shows the city's name, with one name
 * getting an extra label. A recycled row is reused through the holder kept in its tag.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.CityListBean;

import java.util.List;

/**
 * 描述：选择城市adapter
 */
public class CityAdapter extends BaseListAdapter<CityListBean.City> {

    public CityAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        CityHolder holder;
        // Only a fresh row is inflated and searched for its name view; a recycled row brings its
        // holder in the tag.
        if (convertView == null) {
            holder = new CityHolder();
            convertView = inflater.inflate(R.layout.item_choose_city, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        // Only an exact match on the name 苏州 gets the parenthesised suffix; every other name is
        // shown unchanged.
        if(getItem(position).name.equals("苏州")){
            holder.nameView.setText("苏州（不含昆山）");
        }else{
            holder.nameView.setText(getItem(position).name);
        }

        return convertView;
    }

    class CityHolder {
        TextView nameView;
    }

}
