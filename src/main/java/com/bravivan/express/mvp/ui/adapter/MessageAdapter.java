/*
 * Fills the rows of a message list from MessageModel items and reuses inflated rows through a
 * ViewHolder kept in each view's tag. Each row shows a separator only on the first position, an
 * unread marker when the item is unread, a type label, a formatted time and content text. Type 0
 * shows content with a detail link. Other types show imgUrl instead. Tapping the content posts an
 * ItemCount holding the row position on the shared bus. For type 1 the tap also opens a call
 * dialog for the digits found in the text, and those digits are coloured and underlined.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.DateUtils;
import com.bravivan.express.data.ItemCount;
import com.bravivan.express.db.model.MessageModel;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

/**
 * items and context are not declared here; they come from BaseListAdapter and are filled by the
 * super constructor call.
 */
public class MessageAdapter extends BaseListAdapter<MessageModel> {


    public MessageAdapter(Context context, List<MessageModel> items) {
        super(context, items);
    }


    @Override
    public View bindItemView(LayoutInflater layoutInflater, View v, final int position) {
        ViewHolder holder;
        // A null v means there is no recycled row, so a new one is inflated and its holder is
        // stored as the tag. Later calls cast the tag back and skip the view lookups.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.item_message,null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Rows are recycled, so both visibility states are set explicitly. Otherwise a reused row
        // would keep the separator from whichever position it showed before.
        if(position == 0)
            holder.firstView.setVisibility(View.VISIBLE);
        else
            holder.firstView.setVisibility(View.GONE);

        final MessageModel messageModel = items.get(position);


        // Type 0 shows content and its detail link. Any other type hides the link and shows imgUrl
        // as the text.
        if (messageModel.type == 0) {
            holder.mContentTv.setText(messageModel.content);
            holder.toDetailTv.setVisibility(View.VISIBLE);
        } else {
            holder.toDetailTv.setVisibility(View.GONE);
            holder.mContentTv.setText(messageModel.imgUrl);
        }
        holder.mTimeTv.setText(DateUtils.formatDefault(messageModel.createDate));
        // Any isRead above 0 hides the unread marker; 0 or a negative value shows it.
        if (messageModel.isRead > 0) {
            holder.mTipIv.setVisibility(View.GONE);
        } else {
            holder.mTipIv.setVisibility(View.VISIBLE);
        }
        holder.mTitleTv.setText(messageModel.getTypeDesc()+":");
        // The listener is replaced on every bind, so it posts the current position rather than the
        // one from an earlier use of this row.
        holder.mContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemCount item = new ItemCount();
                item.setTotal(position);
                BusProvider.getBus().post(item);
            }
        });
        // Every digit in the trimmed text is joined into phone, and j ends at the index of the
        // last digit. The span covers up to 11 characters ending there: for "Call 13800138000",
        // j = 15 and the span is 5..16. With no digit there is no span.
        if(messageModel.type == 1) {
            // This branch replaces the text and click listener set above. Span offsets count from
            // the trimmed string, so leading spaces do not shift them.
            String msg = messageModel.imgUrl.trim();
            String phone = "";
            int j = -1;
            for (int i = 0; i < msg.length(); i++)
                if(msg.charAt(i)>='0'&&msg.charAt(i)<='9') {
                    phone = phone + msg.charAt(i);
                    j = i;
                }
            SpannableString sp = new SpannableString(msg);
            if (j >= 0) {
                // Both spans share one range. Math.max keeps the start at 0 when the last digit
                // sits before index 10.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#11a1ff")), Math.max(0, j - 10), j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new UnderlineSpan(), Math.max(0, j - 10), j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.mContentTv.setText(sp);
            final String phoneNumber = phone;
            holder.mContentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the adapter to have been built with an Activity as its
                    // context; any other Context throws ClassCastException here.
                    TipDialog2.createCallDialog((Activity)context,phoneNumber).show();
                    ItemCount item = new ItemCount();
                    item.setTotal(position);
                    BusProvider.getBus().post(item);
                }
            });
        }
        return v;
    }



    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class, so each id
     * must exist in item_message.
     */
    static class ViewHolder{

        @BindView(R.id.tip_iv)
        ImageView mTipIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.first_v)
        View firstView;
        @BindView(R.id.to_detail_tv)
        TextView toDetailTv;
        @BindView(R.id.tv_click)
        TextView tvClick;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
