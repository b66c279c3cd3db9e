/*
 * Renders each express-status entry as a list row and turns taps on that row into phone-call
 * dialogs, clipboard copies and bus events. bindItemView formats the two timestamps into shared
 * fields, reuses or creates a ViewHolder, fills text and icons, and attaches listeners that
 * capture the bound item. Collect-star taps post an ExpressTrackItem when no list type was given
 * and an ExpressDetail otherwise, and long presses post an ExpressStatusHolder. Both dialog
 * helpers reuse the single dialog field and need the adapter's context to be an Activity.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.ClipboardHelper;
import com.bravivan.express.data.ExpressDetail;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HasTakeAdapter extends BaseListAdapter<ExpressStatusBean.ExpressStatus> {

    /**
     * 列表类型
     */
    String listType, receiveTimeText, tookTimeText;

    private TipDialog2 dialog;

    /**
     * A null listType makes collect-star taps post ExpressTrackItem events; any non-null value
     * makes them post ExpressDetail events.
     */
    public HasTakeAdapter(Context context, List<ExpressStatusBean.ExpressStatus> items, String listType) {
        super(context, items);
        this.listType = listType;

    }

    /**
     * 显示收件人拨打电话对话框.
     * @param phone 收件人手机号码.
     */
    private void showReceiverDialog(String phone) {
        // The cast requires the adapter to have been built with an Activity context; any other
        // Context throws ClassCastException here when the number is tapped.
        dialog = TipDialog2.createCallDialogWithTitle((Activity) context, phone, "是否致电收件人？");
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 显示网点拨打电话对话框.
     * @param phone 网点电话.
     */
    private void showOutletDialog(String phone) {
        dialog = TipDialog2.createCallDialogWithTitle((Activity) context, phone, "是否致电网点？");
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View view, int position) {
        final ExpressStatusBean.ExpressStatus item = getItem(position);

        // A numeric string is read as epoch milliseconds and formatted in the device's default
        // time zone, so "60000" becomes the epoch plus one minute in the pattern below; anything
        // unparsable, including null, is shown as-is.
        try {
            final long s = Long.parseLong(item.receiveDate);
            receiveTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s));
        } catch (Exception e) {
            receiveTimeText = item.receiveDate;
        }

        // Same conversion and raw fallback for the pickup time.
        try {
            final long s = Long.parseLong(item.tookTime);
            tookTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s));
        } catch (Exception e) {
            tookTimeText = item.tookTime;
        }

        final ViewHolder holder;

        // A fresh row is inflated only when no recycled view is offered; recycled views carry
        // their holder in the tag, so every field set below must be reset on each call or a
        // previous item's data would stay visible.
        if (view == null) {
            view = inflater.inflate(R.layout.take_express_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 没有收件人昵称
        if (item.nickName == null) {
            holder.llNickname.setVisibility(View.GONE);
            holder.tvPhoneNumber.setText(item.receiverMobile);
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReceiverDialog(item.receiverMobile);
                }
            });
        } else {
            holder.llNickname.setVisibility(View.VISIBLE);
            holder.tvReceivingPart.setText(item.nickName);
            // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing
            // has to be switched back on right after.
            holder.tvReceivingPart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.tvReceivingPart.getPaint().setAntiAlias(true);
            holder.tvPhoneNumber.setText(item.receiveMobile);
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReceiverDialog(item.receiveMobile);
                }
            });
            holder.tvReceivingPart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 电话不存在则优先使用手机号码
                    String phone;
                    // A null or empty telephone falls back to mobile, which is passed on even if
                    // it is null as well.
                    if (item.telephone != null && !item.telephone.equals("")) {
                        phone = item.telephone;
                    } else {
                        phone = item.mobile;
                    }
                    showOutletDialog(phone);
                }
            });
        }

        holder.tvNumber.setText(item.expressNo);

        holder.tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardHelper.getInstance().copyText(context, item.expressNo);
            }
        });


        holder.tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvPhoneNumber.getPaint().setAntiAlias(true);

        holder.tvReceivingTime.setText(receiveTimeText);
        holder.tvReceivingOrReturn.setText(tookTimeText);

        // Values other than 0 and 1 leave the star as the recycled row last showed it.
        if (item.isCollection == 1) {
            holder.ivCollectTwo.setImageResource(R.drawable.collect_star_selected);
        } else if (item.isCollection == 0) {
            holder.ivCollectTwo.setImageResource(R.drawable.collect_star_unselected);
        }

        holder.ivCollectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object event;
                if (listType == null) {
                    ExpressTrackItem item1;
                    // isCollection is re-read through getItem(position) at click time, while the
                    // rest of the data comes from the item captured at bind time. An uncollected
                    // entry gets a title (the nickname here, the fixed marker "no_nickname" in the
                    // detail branch); a collected one gets none. Level carries the row position,
                    // e.g. 3 for the fourth row.
                    if (getItem(position).isCollection == 0) {
                        item1 = new ExpressTrackItem();
                        item1.setCode(item.id);
                        item1.setTitle(item.nickName);
                    } else {
                        item1 = new ExpressTrackItem();
                        item1.setCode(item.id);
                    }
                    item1.setDescription(item.expressNo);
                    item1.setLevel(position);
                    item1.setStatus(item);
                    event = item1;
                } else {
                    ExpressDetail detail;
                    if (getItem(position).isCollection == 0) {
                        detail = new ExpressDetail();
                        detail.setCode(item.id);
                        detail.setLevel(position);
                        detail.setDescription(item.expressNo);
                        detail.setTitle("no_nickname");
                    } else {
                        detail = new ExpressDetail();
                        detail.setCode(item.id);
                        detail.setDescription(item.expressNo);
                        detail.setLevel(position);
                    }
                    detail.setStatus(item);
                    event = detail;
                }
                // Exactly one event is posted per tap, and its class depends only on whether
                // listType is null.
                BusProvider.getBus().post(event);
            }
        });

        holder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ExpressStatusHolder holder = new ExpressStatusHolder();
                holder.setStatus(item);
                BusProvider.getBus().post(holder);
                // Returning false leaves the long press unconsumed, so Android may still deliver a
                // click to this view on release.
                return false;
            }
        });

        // Switching on a null String throws NullPointerException, so a missing value is mapped to
        // the empty string, which matches no case and falls to the default.
        String expressNoAfter5 = item.expressNoAfter5 == null ? "" : item.expressNoAfter5;

        switch (expressNoAfter5) {
            case "WX":
                holder.ivSendType.setImageResource(R.drawable.ic_send_weixin);
                break;
            case "DX":
                holder.ivSendType.setImageResource(R.drawable.ic_send_message);
                break;
            case "WX-UN":
                holder.ivSendType.setImageResource(R.drawable.icon_send_wx_gray);
                break;
            case "DX-UN":
                holder.ivSendType.setImageResource(R.drawable.icon_send_ms_gray);
                break;
            // Clearing the image keeps a recycled row from showing the previous item's icon.
            default:
                holder.ivSendType.setImageDrawable(null);
                break;
        }

        return view;
    }

    /**
     * Caches a row's child views so recycled rows skip the lookups; the fields are package-private
     * so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_n)
        TextView tvN;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.ll_receivemobile)
        LinearLayout llReceivemobile;
        @BindView(R.id.textView6)
        TextView textView6;
        @BindView(R.id.tv_receiving_time)
        TextView tvReceivingTime;
        @BindView(R.id.ll_receivetime)
        RelativeLayout llReceivetime;
        @BindView(R.id.textView7)
        TextView textView7;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_receiving_part)
        TextView tvReceivingPart;
        @BindView(R.id.ll_nickname)
        LinearLayout llNickname;
        @BindView(R.id.textView5)
        TextView textView5;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.tv_receiving_or_return)
        TextView tvReceivingOrReturn;
        @BindView(R.id.iv_collect_two)
        ImageView ivCollectTwo;
        @BindView(R.id.ll_receiving_or_return)
        RelativeLayout llReceivingOrReturn;
        @BindView(R.id.ll_longclick)
        LinearLayout llLongClick;
        @BindView(R.id.send_type_iv)
        ImageView ivSendType;


        ViewHolder(View view) {
            // ButterKnife resolves the binding class from this class's name and fills every
            // @BindView field from view.
            ButterKnife.bind(this, view);
        }
    }
}
