/*
 * Fills each row of a list of ExpressStatus items and wires three tap actions on it. Each bind
 * formats the receive and took times, then writes the express number, nickname, mobile and times
 * into a ViewHolder that is reused through the row's tag. Tapping the nickname or the phone opens
 * a call dialog, which needs the context to be an Activity. Tapping the icon opens a confirm
 * dialog, and confirming posts an ExpressTrackItem on the shared bus; the adapter itself does not
 * touch its list. The two time strings live in fields that each bind overwrites just before
 * reading them.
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
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.tip.DeleteFavourDialog;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DeletedDotAdapter extends BaseListAdapter<ExpressStatusBean.ExpressStatus> {

    View              anchorView;
    /**
     * Scratch results of the latest bindItemView call; each is computed and read within one bind,
     * so they only hold the row most recently bound.
     */
    String receiveTimeText;
    String tookTimeText;
    /**
     * Holds only the most recent call dialog; each tap replaces the reference with a new one.
     */
    private TipDialog2          callDialog;
    private DeleteFavourDialog confirmDialog;
    String hint;


    public DeletedDotAdapter(Context context, List<ExpressStatusBean.ExpressStatus> beans,
                               View anchorView, String hint) {
        super(context, beans);
        this.anchorView = anchorView;
        this.hint=hint;

    }


    /**
     * Casts context to Activity, so the adapter must be built with an Activity context or a tap
     * throws ClassCastException.
     */
    private void showRecipientCallDialog(final String tel) {

        callDialog = TipDialog2.createCallDialogWithTitle((Activity) context, tel,"是否致电收件人？");
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.show();
    }
    /**
     * Same as the recipient dialog but with the station title; the nickname tap uses it.
     */
    private void showStationCallDialog(final String tel) {

        callDialog = TipDialog2.createCallDialogWithTitle((Activity) context, tel,"是否致电网点？");
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.show();
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, final int position) {
        final ExpressStatusBean.ExpressStatus item = getItem(position);
        try {
            // receiveDate is read as epoch milliseconds held in a string; for example "1000"
            // formats as one second after the epoch, in the device's default time zone. Any parse
            // failure, null included, falls back to showing the raw string.
            long lSysTime=Long.parseLong(item.receiveDate);
            SimpleDateFormat sdf   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            receiveTimeText=sdf.format(new Date(lSysTime));
        } catch (Exception e) {
            receiveTimeText=item.receiveDate;
        }
        try {
            // Same conversion and fallback for tookTime.
            long locktime=Long.parseLong(item.tookTime);
            SimpleDateFormat sdf   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tookTimeText=sdf.format(new Date(locktime));
        } catch (Exception e) {
            tookTimeText=item.tookTime;
        }

        ViewHolder holder;
        // Only a fresh row is inflated and given a holder; a reused convertView carries its holder
        // in its tag, so the tag must be set here on creation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.deleted_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //单号
        holder.tvNumber.setText(item.expressNo);//单号
        //网点
        holder.tvReceivingPart.setText(item.nickName);
        // setFlags replaces all of the paint's flags with underline alone, which is why
        // anti-aliasing is switched back on next.
        holder.tvReceivingPart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvReceivingPart.getPaint().setAntiAlias(true);
        // Listeners are set again on every bind so a reused row acts on its current item, not the
        // one it showed before.
        holder.tvReceivingPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the item's telephone; when that is null or empty the receiveMobile
                // number is offered instead.
                if(item.telephone!=null && !item.telephone.equals("")){
                    showStationCallDialog(item.telephone);
                }else{
                    showStationCallDialog(item.receiveMobile);
                }

            }
        });
        //电话
        holder.tvPhoneNumber.setText(item.receiveMobile);
        // Same flag reset and anti-alias restore as the nickname text.
        holder.tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvPhoneNumber.getPaint().setAntiAlias(true);
        holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecipientCallDialog(item.receiveMobile);
            }
        });

        //接收时间
        holder.tvReceivingTime.setText(receiveTimeText);

        //出柜或退回
        holder.tvReceivingOrReturn.setText(tookTimeText);

        // A new confirm dialog is built on each tap and replaces confirmDialog; cancel does
        // nothing, so only confirm has an effect.
        holder.ivCollectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog = new DeleteFavourDialog(context, new DeleteFavourDialog.DeleteFavourListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Subscribers read the event by slot: code is expressId, description is
                        // expressNo, level is the row position at bind time, and status is the
                        // whole item.
                        ExpressTrackItem expressTrackItem = new ExpressTrackItem();
                        expressTrackItem.setCode(item.expressId);
                        expressTrackItem.setDescription(item.expressNo);
                        expressTrackItem.setLevel(position);
                        expressTrackItem.setStatus(item);
                        // Removal is left to whatever subscribes to this event type on the bus.
                        BusProvider.getBus().post(expressTrackItem);
                    }
                });
                confirmDialog.show();
            }
        });

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewHolder_ViewBinding class, so
     * they must stay non-private and every id must exist in the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_number)          TextView tvNumber;
        @BindView(R.id.tv_status)          TextView tvStatus;
        @BindView(R.id.tv_receiving_part)  TextView tvReceivingPart;
        @BindView(R.id.tv_receiving_time)  TextView tvReceivingTime;
        @BindView(R.id.view2)              View view2;
        @BindView(R.id.textView5)          TextView textView5;
        @BindView(R.id.textView4)          TextView textView4;
        @BindView(R.id.tv_phone_number)    TextView tvPhoneNumber;
        @BindView(R.id.ll_receivemobile)    LinearLayout llReceivemobile;
        @BindView(R.id.textView6)          TextView textView6;
        @BindView(R.id.ll_receivetime)     RelativeLayout llReceivetime;
        @BindView(R.id.tv_receiving_or_return) TextView tvReceivingOrReturn;
        @BindView(R.id.textView7)          TextView textView7;
        @BindView(R.id.iv_collect_two)     ImageView ivCollectTwo;

        @BindView(R.id.ll_receiving_or_return) RelativeLayout llReceivingOrReturn;

        @BindView(R.id.tv_n)               TextView tvN;
        @BindView(R.id.ll_nickname)        LinearLayout llNickname;

        /**
         * Binding in the constructor means each holder is complete as soon as it is created.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
