/*
 * Fills each reused express_item row from one parcel status and turns taps on the row into
 * dialogs, clipboard copies and bus events. bindItemView formats two timestamps, inflates or
 * recycles the row, then picks a branch on pageType: when set, it hides the nickname block and
 * reads expressStatus and receiverMobile; when null, it shows the nickname, reads statusDesc and
 * receiveMobile, and lets the nickname dial the branch. A star tap posts an ExpressTrackItem or an
 * ExpressDetail through BusProvider and leaves the collection change to the subscriber. The call
 * helpers keep the last dialog they built in confirmDialog.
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
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReturnPieceAdapter extends BaseListAdapter<ExpressStatusBean.ExpressStatus> {
    /**
     * receivingOrReturnTime and receiveTime are scratch values rewritten at the start of every
     * bindItemView, so they hold only the row being bound.
     */
    String receivingOrReturnTime;
    /**
     * The shown code compares pageType only with null, both when binding and when the star is
     * tapped.
     */
    String pageType;
    String receiveTime;
    /**
     * Replaced by each callReceiver or callBranch call.
     */
    private TipDialog2 confirmDialog ;
    private TipDialog2 tipDialog ;
    public ReturnPieceAdapter(Context context, List<ExpressStatusBean.ExpressStatus> items, String pageType) {
        super(context, items);
        this.pageType = pageType;
        // The context must be an Activity, or this cast throws. The one tipDialog built here is
        // shared by every row's long click.
        this.tipDialog = new TipDialog2((Activity) context);
    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, final int position) {
        final ExpressStatusBean.ExpressStatus status = getItem(position);
        // receiveDate is parsed as epoch milliseconds and formatted in the device's default zone.
        // A non-numeric or null value makes parseLong throw, so the raw string is shown as it
        // came.
        try {
            long aLong = Long.parseLong(status.receiveDate);
            Date date = new Date(aLong);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            receiveTime = sdf.format(date);
        } catch (Exception e) {
            receiveTime = status.receiveDate;
        }

        // Same fallback for tookTime, which fills the return-time column.
        try {
            long aLong = Long.parseLong(status.tookTime);
            Date date = new Date(aLong);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            receivingOrReturnTime = sdf.format(date);
        } catch (Exception e) {
            receivingOrReturnTime = status.tookTime;
        }

        ViewHolder viewHolder;
        // The tag carries the holder, so views are looked up once per inflated row. Because rows
        // are reused, any view a branch below leaves untouched keeps what an earlier item set on
        // it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.express_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (this.pageType != null) {
            viewHolder.llNickname.setVisibility(View.GONE);
            viewHolder.tvPhoneNumber.setText(status.receiverMobile);
            // The listener is replaced on each bind so it captures this row's status and dials the
            // number bound at that moment.
            viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callReceiver(status.receiverMobile);
                }
            });
            // Only these two status strings change the status text, label, return-code row and
            // stars; any other value changes none of them.
            if (status.expressStatus.equals("已退件")) {

                viewHolder.tvStatus.setText("已退件");
                viewHolder.textView7.setText("退件时间:");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
            } else if (status.expressStatus.equals("退件中")) {
                viewHolder.tvStatus.setText("退件中");
                viewHolder.textView7.setText("退件时间:");
                viewHolder.llReturnCode.setVisibility(View.VISIBLE);
                viewHolder.tvReturnCode.setText(status.rebouncedCode);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
                viewHolder.ivCollectThree.setVisibility(View.VISIBLE);
            }
        } else {
            // This branch reads receiveMobile and statusDesc, not the receiverMobile and
            // expressStatus fields used above.
            viewHolder.llNickname.setVisibility(View.VISIBLE);
            viewHolder.tvReceivingPart.setText(status.nickName);
            // setFlags replaces every paint flag with the underline alone, so anti-aliasing has to
            // be turned back on afterwards; swapping the two lines would lose it.
            viewHolder.tvReceivingPart.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG); //下划线
            viewHolder.tvReceivingPart.getPaint().setAntiAlias(true);//抗锯齿
            viewHolder.tvPhoneNumber.setText(status.receiveMobile);
            viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callReceiver(status.receiveMobile);
                }
            });
            viewHolder.tvReceivingPart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // telephone is preferred; null or "" falls back to mobile.
                    if (status.telephone != null && !status.telephone.equals("")) {
                        callBranch(status.telephone);
                    } else {
                        callBranch(status.mobile);
                    }
                }
            });
            if (status.statusDesc.equals("已退件")) {

                viewHolder.tvStatus.setText("已退件");
                viewHolder.textView7.setText("退件时间:");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);


            } else if (status.statusDesc.equals("退件中")) {
                viewHolder.tvStatus.setText("退件中");
                viewHolder.textView7.setText("退件时间:");
                viewHolder.llReturnCode.setVisibility(View.VISIBLE);
                viewHolder.tvReturnCode.setText(status.rebouncedCode);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
            }

        }
        // Every row shows the same dialog. Returning false leaves the long click unconsumed, so
        // other handlers still get it.
        viewHolder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tipDialog.showExpressRefundedDialog();
                return false;
            }
        });
        viewHolder.tvNumber.setText(status.expressNo);
        viewHolder.tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy uses the captured status, so it takes the number shown when the row was
                // bound.
                ClipboardHelper.getInstance().copy(context, status.expressNo);
            }
        });
        // The same order of flag calls holds here: the underline first, then anti-aliasing back
        // on.
        viewHolder.tvPhoneNumber.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.tvPhoneNumber.getPaint().setAntiAlias(true);//抗锯齿
        viewHolder.tvReceivingTime.setText(receiveTime);
        viewHolder.tvReceivingOrReturn.setText(receivingOrReturnTime);
        viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_red);

        // Only 1 and 0 pick an icon; any other value leaves whatever icon the reused row had.
        if (status.isCollection == 1) {
            viewHolder.ivCollectThree.setImageResource(R.drawable.collect_star_selected);
        } else if (status.isCollection == 0) {
            viewHolder.ivCollectThree.setImageResource(R.drawable.collect_star_unselected);
        }
        viewHolder.ivCollectThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageType is read when the star is tapped, not when the row is bound.
                if (ReturnPieceAdapter.this.pageType == null) {
                    // The item is fetched again by position at tap time, while the other fields
                    // come from the status captured at bind time. The two agree only if the list
                    // has not changed since binding.
                    ExpressStatusBean.ExpressStatus item = getItem(position);
                    ExpressTrackItem expressTrackItem;
                    // The title is set only when the item is not yet collected, so an add differs
                    // from a removal by its title.
                    if (item.isCollection == 0) {//加入追踪
                        expressTrackItem = new ExpressTrackItem();
                        expressTrackItem.setCode(status.id);
                        expressTrackItem.setTitle(status.nickName);
                    } else {
                        expressTrackItem = new ExpressTrackItem();
                        expressTrackItem.setCode(status.id);
                    }
                    expressTrackItem.setDescription(status.expressNo);//传递该条数据单号
                    // The row position goes out as the level.
                    expressTrackItem.setLevel(position);
                    expressTrackItem.setStatus(status);
                    // The adapter does not change isCollection itself; it waits for a subscriber
                    // to act and refresh the list.
                    BusProvider.getBus().post(expressTrackItem);
                } else {
                    ExpressStatusBean.ExpressStatus item = getItem(position);
                    ExpressDetail expressDetail;
                    if (item.isCollection == 0) {//加入追踪
                        expressDetail = new ExpressDetail();
                        expressDetail.setCode(status.id);
                        expressDetail.setLevel(position);
                        expressDetail.setDescription(status.expressNo);
                        // Code, level and description are set in both branches; only this title
                        // differs between add and removal.
                        expressDetail.setTitle("no_nickname");//标记加入追踪时以这个为标记；
                    } else {
                        expressDetail = new ExpressDetail();
                        expressDetail.setCode(status.id);
                        expressDetail.setDescription(status.expressNo);
                        expressDetail.setLevel(position);
                    }
                    expressDetail.setStatus(status);
                    BusProvider.getBus().post(expressDetail);
                }

            }
        });
        // Unknown or missing codes clear the icon so a recycled row shows none.
        switch (status.expressNoAfter5 == null ? "" : status.expressNoAfter5) {
            case "DX":
                viewHolder.ivSendType.setImageResource(R.drawable.ic_send_message);
                break;
            case "WX":
                viewHolder.ivSendType.setImageResource(R.drawable.ic_send_weixin);
                break;
            case "WX-UN":
                viewHolder.ivSendType.setImageResource(R.drawable.icon_send_wx_gray);
                break;
            case "DX-UN":
                viewHolder.ivSendType.setImageResource(R.drawable.icon_send_ms_gray);
                break;
            default:
                viewHolder.ivSendType.setImageDrawable(null);
                break;

        }
        return convertView;
    }

    /**
     * The fields cannot be private, because the binding class writes them directly.
     */
    static class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_receiving_part)
        TextView tvReceivingPart;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_receiving_time)
        TextView tvReceivingTime;
        @BindView(R.id.tv_receiving_or_return)
        TextView tvReceivingOrReturn;
        @BindView(R.id.tv_return_code)
        TextView tvReturnCode;
        @BindView(R.id.iv_collect_one)
        ImageView ivCollectOne;
        @BindView(R.id.iv_collect_two)
        ImageView ivCollectTwo;
        @BindView(R.id.textView8)
        TextView textView8;
        @BindView(R.id.ll_nickname)
        LinearLayout llNickname;
        @BindView(R.id.ll_receiving_or_return)
        RelativeLayout llReceivingOrReturn;
        @BindView(R.id.ll_return_code)
        RelativeLayout llReturnCode;
        @BindView(R.id.textView7)
        TextView textView7;
        @BindView(R.id.iv_collect_three)
        ImageView ivCollectThree;
        @BindView(R.id.ll_longclick)
        LinearLayout llLongClick;
        @BindView(R.id.send_type_iv)
        ImageView ivSendType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A new call dialog is built on each tap and can be closed by touching outside it.
     */
    private void callReceiver(String mobile){
        confirmDialog = TipDialog2.createCallDialogWithTitle((Activity) context, mobile, "是否致电收件人？");
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * Same as callReceiver, but with the branch prompt and the branch number.
     */
    private void callBranch(String phone){
        confirmDialog = TipDialog2.createCallDialogWithTitle((Activity) context, phone, "是否致电网点？");
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

}
