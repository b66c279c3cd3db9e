/*
 * Fills the rows of a list of ExpressStatus items, showing the express number, receiver phone, an
 * optional nickname, the receive time, a collection star and a send-type icon. Row taps open call
 * dialogs or a phone options popup, copy text, or post events on the shared bus: ExpressTrackItem
 * or ExpressDetail from the star, ExpressStatusHolder from a long press, and ProgressHolder from
 * the popup. The source field picks which of the two star events is posted. An EditText passed to
 * setEditText has its keyboard hidden before the popup opens.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.ClipboardHelper;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.data.ExpressDetail;
import com.bravivan.express.data.ExpressStatusHolder;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean.ExpressStatus;
import com.bravivan.express.tip.DeleteFavourDialog;
import com.bravivan.express.tip.PhoneOptionsPopupWindow;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoTakeAdapter extends BaseListAdapter<ExpressStatus> {

    /**
     * Holds the latest call dialog; each show method replaces it.
     */
    private TipDialog2 callDialog;
    private DeleteFavourDialog tipView;
    /**
     * Stays null until setEditText is called, and showTipPopup skips hiding the keyboard while it
     * is null.
     */
    private EditText editText;
    Activity activity;
    /**
     * A new popup is built on every showTipPopup call and replaces this reference.
     */
    PhoneOptionsPopupWindow tipPopup;
    /**
     * View the phone options popup is shown against.
     */
    View anchorView;
    /**
     * A null source makes the star post ExpressTrackItem; any other value makes it post
     * ExpressDetail.
     */
    String source;
    /**
     * Written at the start of each bindItemView call and read later in the same call for the time
     * text and the retention check. Its value belongs only to the row most recently bound.
     */
    String receiveTimeText;

    /**
     * The Activity is also handed to the base as its context, and the casts to Activity in the
     * dialog methods depend on that.
     */
    public NoTakeAdapter(Activity context, List<ExpressStatus> items, View anchorView, String source) {
        super(context, items);
        activity = context;
        this.anchorView = anchorView;
        this.source = source;
    }

    /**
     * Hides the keyboard of the stored EditText, then shows a popup with three actions. The
     * receiver action copies the phone, the modify action opens the modify-phone dialog for the
     * item id and position, and the code action posts a ProgressHolder. isCanRevisePhone is passed
     * straight to the popup.
     */
    private void showTipPopup(final Context context, final String phone, final int position, final int id, boolean isCanRevisePhone) {
        if (editText != null) {
            KeyboardUtils.hideKeyboard(editText, this.context);
        }
        tipPopup = new PhoneOptionsPopupWindow(context, isCanRevisePhone, new PhoneOptionsPopupWindow.PhoneOptionsListener() {

            @Override
            public void onReceiverClick() {
                KeyboardUtils.copyText((Activity) context, phone);
            }

            @Override
            public void onModifyPhoneClick() {
                CommonUtils.showModifyPhoneDialog(NoTakeAdapter.this.context, id, position);
            }

            @Override
            public void onAgainCodeClick() {

                ProgressHolder progressHolder = new ProgressHolder();
                // The item is looked up at tap time, so it uses whatever sits at that position in
                // items when the action runs.
                progressHolder.setProgress(items.get(position).id);
                BusProvider.getBus().post(progressHolder);
            }
        });
        tipPopup.showAtBottom(this.context, anchorView);
    }

    private void showCallDialog(String phone) {
        // Same call dialog as showNetworkDialog, but with the title for calling the receiver.
        callDialog = TipDialog2.createCallDialogWithTitle((Activity) context, phone, "是否致电收件人？");
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.show();
    }

    private void showNetworkDialog(String phone) {
        callDialog = TipDialog2.createCallDialogWithTitle((Activity) context, phone, "是否致电网点？");
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.show();

    }

    @Override
    public View bindItemView(LayoutInflater layoutInflater, View view, final int position) {
        final ExpressStatus item = getItem(position);

        try {
            // receiveDate is read as epoch milliseconds and formatted in the default time zone. If
            // the value is null or not a number, parsing throws and the raw text is shown instead.
            Long times = Long.parseLong(item.receiveDate);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            receiveTimeText = formatter.format(new Date(times));
        } catch (Exception e) {
            receiveTimeText = item.receiveDate;
        }

        ViewHolder holder;
        // A null view means nothing is being recycled, so a row is inflated and its holder is kept
        // in the tag for later reuse.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.no_take_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Without a nickname, the nickname block is hidden and receiverMobile is shown. A view
        // keeps one click listener, so the second setOnClickListener below replaces the
        // call-dialog one, and a tap opens the options popup.
        if (item.nickName == null) {
            holder.llNickname.setVisibility(View.GONE);
            holder.tvPhoneNumber.setText(item.receiverMobile);
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showCallDialog(item.receiverMobile);
                }
            });
            final String receiverMobile = item.receiverMobile;
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipPopup(context, receiverMobile, position, item.id, item.modifyMobile);
                }
            });

        } else {
            // With a nickname, it is shown underlined, and tapping it calls telephone, or mobile
            // when telephone is null or empty. This branch shows receiveMobile rather than
            // receiverMobile.
            holder.llNickname.setVisibility(View.VISIBLE);
            holder.tvReceivingPart.setText(item.nickName);
            // setFlags replaces all paint flags with underline alone, which is why anti-aliasing
            // is set again on the next line.
            holder.tvReceivingPart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.tvReceivingPart.getPaint().setAntiAlias(true);//抗锯齿

            holder.tvPhoneNumber.setText(item.receiveMobile);
            holder.tvReceivingPart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (item.telephone == null || item.telephone.equals("")) {
                        showNetworkDialog(item.mobile);
                    } else {
                        showNetworkDialog(item.telephone);
                    }
                }
            });
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showCallDialog(item.receiveMobile);
                }
            });
            final String receiveMobile = item.receiveMobile;
            // This listener replaces the one set just above, so tapping the phone opens the
            // options popup.
            holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipPopup(context, receiveMobile, position, item.id, item.modifyMobile);
                }
            });
        }
        holder.tvNumber.setText(item.expressNo);
        // Tapping the express number copies it to the clipboard.
        holder.tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardHelper.getInstance().copyText(context, item.expressNo);
            }
        });
        holder.tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvPhoneNumber.getPaint().setAntiAlias(true);//抗锯齿
        holder.tvReceivingTime.setText(receiveTimeText);

        // Only 1 and 0 set the star image; any other value leaves whatever image the recycled row
        // already had.
        if (item.isCollection == 1) {
            holder.ivCollectOne.setImageResource(R.drawable.collect_star_selected);
        } else if (item.isCollection == 0) {
            holder.ivCollectOne.setImageResource(R.drawable.collect_star_unselected);
        }
        holder.ivCollectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star reads isCollection from the current item at tap time. Both events carry
                // the item id, express number, position and status. Collecting an item adds a
                // title: nickName for ExpressTrackItem, or "no_nickname" for ExpressDetail.
                if (source == null) {
                    ExpressTrackItem track;
                    if (getItem(position).isCollection == 0) {
                        //未收藏，点击收藏
                        track = new ExpressTrackItem();
                        track.setCode(item.id);
                        track.setTitle(item.nickName);
                    } else {
                        //已收藏，点击取消
                        track = new ExpressTrackItem();
                        track.setCode(item.id);
                    }
                    track.setDescription(item.expressNo);
                    track.setLevel(position);
                    track.setStatus(item);
                    BusProvider.getBus().post(track);
                } else {
                    ExpressDetail track;
                    if (getItem(position).isCollection == 0) {
                        //未收藏，点击收藏
                        track = new ExpressDetail();
                        track.setCode(item.id);
                        track.setLevel(position);
                        track.setDescription(item.expressNo);
                        track.setTitle("no_nickname");
                    } else {
                        //已收藏，点击取消
                        track = new ExpressDetail();
                        track.setCode(item.id);
                        track.setDescription(item.expressNo);
                        track.setLevel(position);
                    }
                    track.setStatus(item);
                    BusProvider.getBus().post(track);
                }


            }
        });

        // A long press posts the whole item. Returning false leaves the long press unconsumed.
        holder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ExpressStatusHolder holder = new ExpressStatusHolder();
                holder.setStatus(item);
                BusProvider.getBus().post(holder);
                return false;
            }
        });

        //发件类型图标
        switch (item.expressNoAfter5 == null ? "" : item.expressNoAfter5) {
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

        // Both branches set the trailing icon because recycled rows would otherwise keep the
        // previous item's icon.
        if (item.modifyMobile) {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_gantanhao);
            holder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        } else {
            holder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        long now = System.currentTimeMillis();
        // The elapsed milliseconds are divided by 86,400,000 and truncated to whole days. For
        // example, 3.5 days gives 3 and shows the retention icon, while 2.9 days gives 2 and
        // clears it.
        long retainTime = (now - CommonUtils.parseDateTimeToMillis(receiveTimeText)) / (1000 * 24 * 3600);
        if (((int) retainTime) >= 3) {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_retention);
            holder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        } else {
            holder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return view;
    }

    /**
     * Call this before any popup opens if the keyboard of that field should be hidden first.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Its fields are filled by ButterKnife.bind through NoTakeAdapter$ViewHolder_ViewBinding, so
     * every id must exist in no_take_item.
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
        @BindView(R.id.ll_longclick)
        LinearLayout llLongClick;
        @BindView(R.id.send_type_iv)
        ImageView ivSendType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
