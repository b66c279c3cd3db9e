/*
 * Builds each parcel row of a list from an ExpressStatus item and turns taps on the row into
 * calls, dialogs and bus events. bindItemView formats the receive and pickup times and reuses or
 * creates a holder. It then chooses the texts, visible blocks, badge colour and phone-tap action
 * from the item's status text. Star taps confirm through a dialog and post an ExpressTrackItem.
 * Long presses either post an ExpressStatusHolder or show a refund dialog. The phone popup can
 * dial, open a number-change dialog or post a ProgressHolder. The adapter never changes its items
 * itself.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.ClipboardHelper;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.tip.DeleteFavourDialog;
import com.bravivan.express.tip.PhoneOptionsPopupWindow;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CollectionAdapter extends BaseListAdapter<ExpressStatusBean.ExpressStatus> {

    /**
     * Built once with the adapter and reused by every long press on a returning or returned
     * parcel.
     */
    private TipDialog2 returnDialog;

    /**
     * Anchor view for the phone options popup, which is shown at its bottom.
     */
    View parentView;
    PhoneOptionsPopupWindow actionDialog;
    String extraText;
    /**
     * Both formatted times are scratch values that bindItemView overwrites for the row being bound
     * before any use. No listener reads them.
     */
    String formattedReceiveDate;

    String formattedTookTime;

    /**
     * The context must be an Activity, because it is cast to one here and again when building call
     * dialogs. view becomes the popup anchor.
     */
    public CollectionAdapter(Context context, final List<ExpressStatusBean.ExpressStatus> items, View view, String extraText) {
        super(context, items);
        this.parentView = view;
        this.extraText = extraText;
        returnDialog = new TipDialog2((Activity) context);
    }

    /**
     * Builds a fresh popup on each call. The given position and code are captured so the popup's
     * actions apply to the tapped row: code goes to the number-change dialog, and position selects
     * the item whose expressId is posted.
     */
    private void showActionDialog(final Context context, final String phone, final int position, final int code) {
        actionDialog = new PhoneOptionsPopupWindow(context, false, new PhoneOptionsPopupWindow.PhoneOptionsListener() {
            @Override
            public void onReceiverClick() {
                // Without the CALL_PHONE grant the tap does nothing, and no permission request is
                // made here. The check also keeps ACTION_CALL from throwing a SecurityException.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                CollectionAdapter.this.context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));

            }


            @Override
            public void onModifyPhoneClick() {
                CommonUtils.showModifyPhoneDialog(CollectionAdapter.this.context, code, position);
            }

            @Override
            public void onAgainCodeClick() {
                // Posts the row's expressId on the shared bus inside a ProgressHolder; no request
                // is made from the adapter.
                ProgressHolder progressHolder = new ProgressHolder();
                progressHolder.setProgress(items.get(position).expressId);
                BusProvider.getBus().post(progressHolder);
            }
        });

        actionDialog.showAtBottom(this.context, parentView);
    }


    /**
     * Each field keeps only the most recently created dialog; every new tap replaces the
     * reference.
     */
    private TipDialog2 phoneDialog;
    private DeleteFavourDialog confirmDialog;

    private void showReceiverCallDialog(final String number) {
        // Asks whether to call the recipient before dialing, and tapping outside dismisses the
        // dialog.
        phoneDialog = TipDialog2.createCallDialogWithTitle((Activity) context, number, "是否致电收件人？");
        phoneDialog.setCanceledOnTouchOutside(true);
        phoneDialog.show();
    }

    private void showStationCallDialog(final String number) {
        // Same call dialog, titled for calling the station instead of the recipient.
        phoneDialog = TipDialog2.createCallDialogWithTitle((Activity) context, number, "是否致电网点？");
        phoneDialog.setCanceledOnTouchOutside(true);
        phoneDialog.show();

    }

    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, final int position) {
        ViewHolder holder = null;
        final ExpressStatusBean.ExpressStatus item = getItem(position);

        try {
            // receiveDate is expected as epoch milliseconds in text; for example, "60000" becomes
            // one minute past the epoch in the local zone. Text that is not a whole number, null
            // included, throws and is shown unchanged.
            long l = Long.parseLong(item.receiveDate);
            formattedReceiveDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(l));
        } catch (Exception e) {
            formattedReceiveDate = item.receiveDate;
        }
        try {
            // tookTime is handled the same way; only the picked-up, returned and returning
            // branches display it.
            long l = Long.parseLong(item.tookTime);
            formattedTookTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(l));
        } catch (Exception e) {
            formattedTookTime = item.tookTime;
        }

        // On reuse the holder comes from the tag, and its views still show the previous item. That
        // is why compound icons are reset and each status branch sets the visibility of all three
        // stars.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.express_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.tvNumber.setText(item.expressNo);
        // Tapping the parcel number copies it to the clipboard.
        holder.tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardHelper.getInstance().copyText(context, item.expressNo);
            }
        });
        holder.tvReceivingPart.setText(item.nickName);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // turned back on right after.
        holder.tvReceivingPart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvReceivingPart.getPaint().setAntiAlias(true);//抗锯齿

        holder.tvPhoneNumber.setText(item.receiveMobile);
        // The name tap always calls the station. telephone is preferred, and mobile is used only
        // when telephone is null or empty.
        holder.tvReceivingPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.telephone == null || item.telephone.equals("")){
                    showStationCallDialog(item.mobile);
                }else {
                    showStationCallDialog(item.telephone);
                }

            }

        });
        //把之前本来显示的红圈圈复位
        holder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        holder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // Four status texts are handled. Each one shows exactly one of the three stars and sets
        // which of the time and return-code blocks appear. Picked-up and returned rows show
        // tookTime under a label for pickup or return time.
        if (item.statusDesc.equals("领取")) {

            holder.tvStatus.setText("已领取");
            holder.llReturnCode.setVisibility(View.GONE);
            holder.llReceivingOrReturn.setVisibility(View.VISIBLE);
            holder.ivCollectOne.setVisibility(View.GONE);
            holder.ivCollectTwo.setVisibility(View.VISIBLE);
            holder.ivCollectThree.setVisibility(View.GONE);
            holder.tvReceivingOrReturn.setText(formattedTookTime);
            holder.textView7.setText("取件时间:");
            holder.tvStatus.setBackgroundResource(R.drawable.shape_blue);
            final String receiveMobiles = item.receiveMobile;
            // For picked-up parcels, a tap on the phone number only offers to call the recipient.
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReceiverCallDialog(receiveMobiles);
                }
            });

        } else if (item.statusDesc.equals("未领取")) {

            holder.tvStatus.setText("未领取");
            holder.llReturnCode.setVisibility(View.GONE);
            holder.llReceivingOrReturn.setVisibility(View.GONE);
            holder.ivCollectOne.setVisibility(View.VISIBLE);
            holder.ivCollectTwo.setVisibility(View.GONE);
            holder.ivCollectThree.setVisibility(View.GONE);
            holder.tvStatus.setBackgroundResource(R.drawable.shape_orange);
            final String receiveMobile = item.receiveMobile;
            // Only uncollected parcels open the options popup, which also offers changing the
            // number or getting a new code.
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showActionDialog(context, receiveMobile, position, item.expressId);
                }
            });

            // When the number has been modified, a warning icon is shown at the right of it.
            if (item.modifyMobile) {
                holder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_gantanhao), null);
            } else {
                holder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Days held is elapsed milliseconds divided by 86400000 with integer division. So 80
            // hours (288000000 ms) gives 3 and shows the retention icon, while 71 hours gives 2
            // and shows none. The receive time is parsed back from the formatted text, so changing
            // the format above changes what this parse receives.
            int keepDays = (int) ((System.currentTimeMillis() - CommonUtils.parseDateTimeToMillis(formattedReceiveDate)) / 86400000);
            if (keepDays >= 3) {
                holder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_retention), null);
            } else {
                holder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        } else if (item.statusDesc.equals("已退件")) {

            holder.tvStatus.setText("已退件");
            holder.llReturnCode.setVisibility(View.GONE);
            holder.llReceivingOrReturn.setVisibility(View.VISIBLE);
            holder.textView7.setText("退件时间:");
            holder.tvReceivingOrReturn.setText(formattedTookTime);
            holder.ivCollectOne.setVisibility(View.GONE);
            holder.ivCollectTwo.setVisibility(View.VISIBLE);
            holder.ivCollectThree.setVisibility(View.GONE);
            holder.tvStatus.setBackgroundResource(R.drawable.shape_red);
            final String receiveMobiless = item.receiveMobile;
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReceiverCallDialog(receiveMobiless);
                }
            });
        } else if (item.statusDesc.equals("退件中")) {

            // Returning parcels are the only ones that show the return-code block, filled from
            // rebouncedCode.
            holder.llReturnCode.setVisibility(View.VISIBLE);
            holder.llReceivingOrReturn.setVisibility(View.VISIBLE);
            holder.ivCollectOne.setVisibility(View.GONE);
            holder.ivCollectTwo.setVisibility(View.GONE);
            holder.ivCollectThree.setVisibility(View.VISIBLE);
            holder.textView7.setText("退件时间:");
            holder.tvReceivingOrReturn.setText(formattedTookTime);
            holder.tvReturnCode.setText(item.rebouncedCode);
            holder.tvStatus.setText("退件中");
            holder.tvStatus.setBackgroundResource(R.drawable.shape_red);
            final String receiveMobiless = item.receiveMobile;
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReceiverCallDialog(receiveMobiless);
                }
            });
        }

        // The underline is applied for every status, so anti-aliasing is restored again after
        // setFlags.
        holder.tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvPhoneNumber.getPaint().setAntiAlias(true);
        holder.tvReceivingTime.setText(formattedReceiveDate);

        // All three stars get the same image, since the status branches above leave only one
        // visible.
        if (item.isFavourite) {
            holder.ivCollectOne.setImageResource(R.drawable.collect_star_selected);
            holder.ivCollectTwo.setImageResource(R.drawable.collect_star_selected);
            holder.ivCollectThree.setImageResource(R.drawable.collect_star_selected);
        } else {
            holder.ivCollectOne.setImageResource(R.drawable.collect_star_unselected);
            holder.ivCollectTwo.setImageResource(R.drawable.collect_star_unselected);
            holder.ivCollectThree.setImageResource(R.drawable.collect_star_unselected);
        }

        // A star tap asks for confirmation; cancel does nothing. On confirm it posts an
        // ExpressTrackItem carrying expressId as code, the number as description, the row position
        // as level, and the item itself.
        holder.ivCollectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmDialog = new DeleteFavourDialog(context, new DeleteFavourDialog.DeleteFavourListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        ExpressTrackItem trackItem = new ExpressTrackItem();
                        trackItem.setCode(item.expressId);
                        trackItem.setDescription(item.expressNo);
                        trackItem.setLevel(position);
                        trackItem.setStatus(item);
                        BusProvider.getBus().post(trackItem);
                    }
                });
                confirmDialog.show();

            }
        });
        // Same confirm-and-post as the first star, for the star shown on picked-up and returned
        // rows.
        holder.ivCollectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmDialog = new DeleteFavourDialog(context, new DeleteFavourDialog.DeleteFavourListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        ExpressTrackItem trackItem = new ExpressTrackItem();
                        trackItem.setCode(item.expressId);
                        trackItem.setDescription(item.expressNo);
                        trackItem.setLevel(position);
                        trackItem.setStatus(item);
                        BusProvider.getBus().post(trackItem);
                    }
                });
                confirmDialog.show();

            }
        });
        // Same again, for the star shown on returning rows.
        holder.ivCollectThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmDialog = new DeleteFavourDialog(context, new DeleteFavourDialog.DeleteFavourListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        ExpressTrackItem trackItem = new ExpressTrackItem();
                        trackItem.setCode(item.expressId);
                        trackItem.setDescription(item.expressNo);
                        trackItem.setLevel(position);
                        trackItem.setStatus(item);
                        BusProvider.getBus().post(trackItem);
                    }
                });
                confirmDialog.show();

            }
        });

        // Picked-up and uncollected rows post the item in an ExpressStatusHolder on long press,
        // while returning and returned rows show the refund dialog. Returning false reports the
        // long press as unhandled to the view system.
        if(item.statusDesc.equals("领取") || item.statusDesc.equals("未领取")){
            holder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ExpressStatusHolder statusHolder=new ExpressStatusHolder();
                    statusHolder.setStatus(item);
                    BusProvider.getBus().post(statusHolder);
                    return false;
                }
            });
        }else if(item.statusDesc.equals("退件中") ||item.statusDesc.equals("已退件")){
            holder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    returnDialog.showExpressRefundedDialog();
                    return false;
                }
            });
        }

        // The icon is picked by exact match on expressNoAfter5, with the "-UN" values getting gray
        // icons. Any other value, or none, clears the image so a reused row shows none.
        switch (item.expressNoAfter5 == null ? "" : item.expressNoAfter5){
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
            default:
                holder.ivSendType.setImageDrawable(null);
                break;
        }

        return convertView;
    }


    /**
     * ButterKnife.bind finds the binding class from this class's name and fills these fields, so
     * field names and types must match that class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_n)
        TextView tvN;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.textView5)
        TextView textView5;
        @BindView(R.id.tv_receiving_part)
        TextView tvReceivingPart;
        @BindView(R.id.ll_nickname)
        LinearLayout llNickname;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.ll_receivemobile)
        LinearLayout llReceivemobile;
        @BindView(R.id.textView6)
        TextView textView6;
        @BindView(R.id.tv_receiving_time)
        TextView tvReceivingTime;
        @BindView(R.id.iv_collect_one)
        ImageView ivCollectOne;
        @BindView(R.id.ll_receivetime)
        RelativeLayout llReceivetime;
        @BindView(R.id.textView7)
        TextView textView7;
        @BindView(R.id.tv_receiving_or_return)
        TextView tvReceivingOrReturn;
        @BindView(R.id.iv_collect_two)
        ImageView ivCollectTwo;
        @BindView(R.id.ll_receiving_or_return)
        RelativeLayout llReceivingOrReturn;
        @BindView(R.id.textView8)
        TextView textView8;
        @BindView(R.id.tv_return_code)
        TextView tvReturnCode;
        @BindView(R.id.ll_return_code)
        RelativeLayout llReturnCode;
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
}
