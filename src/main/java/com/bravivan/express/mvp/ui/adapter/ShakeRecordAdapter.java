/*
 * Shows shake records one per row: the creation time is formatted by DateUtils.formatDateTime and
 * the shake count is followed by a unit suffix. Rows are inflated once and then reused through the
 * holder kept in the view tag.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.DateUtils;
import com.bravivan.express.mvp.model.bean.ShakeRecordBean;

import java.util.List;

public class ShakeRecordAdapter extends BaseListAdapter<ShakeRecordBean.ShakeRecord> {

  /**
   * The list parameter is a raw List; its elements must be ShakeRecord, since getItem results are
   * used as that type.
   */
  public ShakeRecordAdapter(Context context, List items) {
    super(context, items);
  }

  @Override public View bindItemView(final LayoutInflater inflater, View convertView, int position) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_record_new, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    ShakeRecordBean.ShakeRecord item = getItem(position);
    holder.mShakeTimeTv.setText(DateUtils.formatDateTime(item.createTime));
    // The suffix is appended to the number, so a shakeNum of 3 shows as "3件".
    holder.mShakeCountTv.setText(item.shakeNum + "件");
    return convertView;
  }

  static class ViewHolder {
    @BindView(R.id.left_tv) TextView mShakeTimeTv;
    @BindView(R.id.right_tv) TextView mShakeCountTv;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
