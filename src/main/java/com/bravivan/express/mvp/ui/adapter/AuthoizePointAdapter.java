/*
 * Lists authorised points in a list view built on BaseListAdapter, which supplies items and
 * getItem; each row shows a nickname and an address. Tapping a row's underlined delete text posts
 * a KeyValuePair to the event bus. The pair holds the comma-joined user ids of every other item
 * and the tapped item's nickname. getSelectedUserIds joins the ids of the positions marked true in
 * checkedStates.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.KeyValuePair;
import com.bravivan.express.mvp.model.bean.AuthorizePointBean;

import java.util.List;

public class AuthoizePointAdapter extends BaseListAdapter<AuthorizePointBean
        .AuthorizePointResult> {

    /**
     * Positions marked as checked, read by getSelectedUserIds. A new empty array replaces it each
     * time a row view is inflated.
     */
    SparseBooleanArray checkedStates;

    public AuthoizePointAdapter(Context context, List<AuthorizePointBean
            .AuthorizePointResult> items) {
        super(context, items);
    }

    public interface PointSelectionListener {

    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            checkedStates = new SparseBooleanArray();
            convertView = inflater.inflate(R.layout.item_authorize_point, null);
            holder = new ViewHolder(convertView);
            // ORs in the underline flag so the paint's existing flags are kept.
            holder.delTv.getPaint().setFlags(holder.delTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Text and the click handler are set on every call, so a recycled view shows its current
        // position.
        final AuthorizePointBean.AuthorizePointResult item = getItem(position);
        holder.mNameTv.setText(item.nickname);
        holder.mAddressTv.setText(item.address);

        holder.delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids of every item whose userId differs from the tapped one. For
                // example, ids 3, 7 and 9 with 7 tapped give ",3,9" here.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).userId != item.userId) {
                        sb.append(",");
                        sb.append(items.get(i).userId);
                    }
                }
                // replaceFirst strips only the leading comma, turning ",3,9" into "3,9". When no
                // other item remains, the first value is an empty string.
                KeyValuePair pair = new KeyValuePair(sb.toString().replaceFirst(",", ""), item.nickname);
                BusProvider.getBus().post(pair);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.address_tv)
        TextView mAddressTv;
        @BindView(R.id.del_tv)
        TextView delTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the same joining as the delete handler. With ids 5, 6 and 8 and positions 0 and 2
     * checked, the result is "5,8"; with none checked it is an empty string.
     */
    public String getSelectedUserIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates.get(i, false)) {
                sb.append(",");
                sb.append(items.get(i).userId);
            }
        }
        return sb.toString().replaceFirst(",", "");
    }
}
