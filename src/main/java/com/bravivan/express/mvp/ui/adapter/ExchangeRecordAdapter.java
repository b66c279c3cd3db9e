/*
 * Fills each row of a list of exchange records with a product image, name, points spent and
 * exchange date. The date is formatted into a field just before the holder is fetched or created,
 * then read when the texts are set. Rows are reused through the holder kept in the view's tag.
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
import com.bravivan.express.mvp.model.bean.ExchangeRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExchangeRecordAdapter extends BaseListAdapter<ExchangeRecordBean.Rows> {
    /**
     * Overwritten on every bind before it is read, so it only holds the latest row's date.
     */
    String exchangeDateText;
    public ExchangeRecordAdapter(Context context, List<ExchangeRecordBean.Rows> resBeans) {
        super(context, resBeans);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, int position) {
        ExchangeRecordBean.Rows resBean = items.get(position);
        ViewHolder holder;
        SimpleDateFormat sdf   =   new   SimpleDateFormat("yyyy-MM-dd");

        // exchangeDate is treated as epoch milliseconds, and the pattern drops the time of day;
        // for example 86400000 formats as 1970-01-02 in a zone at or ahead of UTC.
        exchangeDateText=sdf.format(new Date(resBean.exchangeDate));
        // Only a fresh row is inflated; a reused one brings its holder through the tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_exchange_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Image loading is handed to CommonUtils.loadImage with the raw imgUrl.
        CommonUtils.loadImage(holder.ivIcon, resBean.imgUrl);
        holder.tvCordName.setText(resBean.prodName);
        // Shows the points number followed by a fixed suffix; for example 120 becomes "120" plus
        // the suffix.
        holder.tvCordIntegral.setText(resBean.usePoints+"积分");
        holder.tvCordDate.setText(exchangeDateText);

        return convertView;
    }

    /**
     * ButterKnife fills these through the matching binding class, so they must stay non-private.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)        ImageView ivIcon;
        @BindView(R.id.tv_cord_name)     TextView tvCordName;
        @BindView(R.id.tv_cord_integral) TextView tvCordIntegral;
        @BindView(R.id.tv_cord_date)     TextView tvCordDate;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
