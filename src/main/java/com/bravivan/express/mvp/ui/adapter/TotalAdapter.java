/*
 * Renders each parcel status record as one list row and turns taps on that row into call dialogs,
 * a phone-options popup or events posted on the shared bus. bindItemView reuses rows through a
 * view-holder tag, formats the receive and pickup times, then picks labels, visibility, icons and
 * listeners from the status text. Rows with a nickname read the status from statusDesc and the
 * phone from receiveMobile; other rows use expressStatus and receiverMobile. Calling the receiver
 * from the popup goes through checkCallPermission, and the popup first hides the keyboard of the
 * field given to setInputField, then opens at the view passed to the constructor.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean.ExpressStatus;
import com.bravivan.express.tip.DeleteFavourDialog;
import com.bravivan.express.tip.PhoneOptionsPopupWindow;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Items are ExpressStatus records; getItem and the items list come from BaseListAdapter, and
 * position in every listener is the row index captured when that row was last bound.
 */
public class TotalAdapter extends BaseListAdapter<ExpressStatus> {

    /**
     * Scratch values for the row being bound: bindItemView overwrites both before using them on
     * every call, so they carry nothing between rows and no listener reads them.
     */
    String tookTimeText;
    String receiveTimeText;
    /**
     * Only whether it is null is tested: it picks the event type posted by the second and third
     * star icons.
     */
    String filterKey;
    /**
     * Built once in the constructor and reused by every long press on a returned or returning row.
     */
    private TipDialog2 longClickDialog;
    /**
     * Replaced on each call-dialog request, so it only ever refers to the last such dialog shown.
     */
    private TipDialog2 receiverDialog;
    /**
     * Rebuilt on every showActionTip call, with listeners bound to that row's phone, position and
     * id.
     */
    PhoneOptionsPopupWindow tipPopup;
    private DeleteFavourDialog tipHelper;
    /**
     * Null until setInputField is called; when set, its soft keyboard is hidden before the phone
     * popup opens.
     */
    private EditText inputField;
    /**
     * The view the phone-options popup is shown against at the bottom.
     */
    View anchorView ;


    /**
     * context must be an Activity, because it is cast to one here and in the dialog and call
     * helpers; any other Context throws ClassCastException.
     */
    public TotalAdapter(Context context, List<ExpressStatus> list, View v, String filterKey) {
        super(context, list);
        anchorView = v ;
        this.filterKey = filterKey ;
        longClickDialog = new TipDialog2((Activity) context);
    }

    /**
     * Opens the phone options popup for a row that is not yet picked up. Each callback keeps this
     * row's values: the call option needs CALL_PHONE, the modify option hands id and position to
     * CommonUtils.showModifyPhoneDialog, and onAgainCodeClick posts a ProgressHolder with an id
     * read from the list.
     */
    private void showActionTip(final Context context, final String receiverMobile, final int position, final int id,final boolean modifyMobile) {
        // With no registered field, the keyboard step is skipped.
        if (inputField != null) {
            KeyboardUtils.hideSoftInput(inputField, this.context);
        }
        tipPopup = new PhoneOptionsPopupWindow(context, modifyMobile,new PhoneOptionsPopupWindow.PhoneOptionsListener() {
            @Override
            public void onReceiverClick() {
                // When the permission is missing, checkCallPermission only starts the request and
                // returns false, so this tap does not dial; the option has to be chosen again once
                // permission is granted.
                if (checkCallPermission()) {
                    KeyboardUtils.makeCall((Activity) context, receiverMobile);
                }
            }

            @Override
            public void onModifyPhoneClick() {
                CommonUtils.showModifyPhoneDialog(TotalAdapter.this.context,id,position);
            }

            @Override
            public void onAgainCodeClick() {
                ProgressHolder holder = new ProgressHolder();
                // items is read at tap time, so if the list changed after binding, the id comes
                // from whatever record now sits at this position.
                holder.setProgress(items.get(position).id);
                BusProvider.getBus().post(holder);
            }
        });
        tipPopup.showAtBottom(this.context,anchorView);
    }

    /**
     * Builds a dialog for the receiver's number with the prompt asking whether to call the
     * recipient; a tap outside dismisses it.
     */
    private void showCallReceiverDialog(final String receiverMobile) {
        receiverDialog = TipDialog2.createCallDialogWithTitle((Activity)context,receiverMobile,"是否致电收件人？");
        receiverDialog.setCanceledOnTouchOutside(true);
        receiverDialog.show();
    }

    /**
     * Returns true only if CALL_PHONE is already granted. Otherwise it requests the permission
     * with request code 10003, which the hosting activity receives in its permission-result
     * callback, and returns false at once without waiting for the answer.
     */
    private boolean checkCallPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE},
                    10003);
            return false;
        }
        return true;
    }

    /**
     * Same dialog as showCallReceiverDialog, but with the prompt asking whether to call the
     * outlet; it also replaces receiverDialog.
     */
    private void showCallOutletDialog(String telephone) {
        receiverDialog = TipDialog2.createCallDialogWithTitle((Activity)context,telephone,"是否致电网点？");
        receiverDialog.setCanceledOnTouchOutside(true);
        receiverDialog.show();
    }

    /**
     * Called for each row that is shown, with convertView either null or a row this adapter built
     * earlier. Every visibility, text, icon and listener is set again on each call because a
     * recycled row still shows its previous record.
     */
    @Override
    public View bindItemView(LayoutInflater inflater, View convertView, final int position) {
        // Every listener below keeps this item, so a tap acts on the record bound now, except
        // where getItem or items is read again at tap time.
        final ExpressStatusBean.ExpressStatus item = getItem(position);
        // receiveDate is expected as epoch milliseconds in text. A value that parses is shown in
        // the yyyy-MM-dd HH:mm:ss pattern in the device time zone. Anything else, including null,
        // makes Long.parseLong throw, and the raw field is kept; for example "abc" is displayed
        // unchanged.
        try {
            long l = Long.parseLong(item.receiveDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            receiveTimeText = format.format(new Date(l));
        } catch (Exception e) {
            receiveTimeText = item.receiveDate;
        }
        // Same conversion for tookTime, which fills the pickup or return time line.
        try {
            long l = Long.parseLong(item.tookTime);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            tookTimeText = format.format(new Date(l));
        } catch (Exception e) {
            tookTimeText = item.tookTime;
        }

        View view = convertView;
        ViewHolder viewHolder;

        // A null convertView means a new row: inflate it and store the holder in its tag. A
        // recycled row gets its holder back from that tag, which only works because every row this
        // adapter makes is tagged here.
        if (view == null) {
            // Inflating with a null parent ignores the layout root's own layout parameters.
            view = inflater.inflate(R.layout.express_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvNumber.setText(item.expressNo);

        // Tapping the tracking number copies it to the clipboard.
        viewHolder.tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardHelper.getInstance().copyText(context,item.expressNo);
            }
        });

        // Clearing the right-hand icons first stops a recycled row from keeping a warning or
        // retention icon set for another record; only the not-picked-up branches add them back.
        viewHolder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        viewHolder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Rows without nickName hide the nickname line and read expressStatus and receiverMobile;
        // the else branch below uses statusDesc and receiveMobile instead.
        if (item.nickName == null) {
            viewHolder.llNickname.setVisibility(View.GONE);
            viewHolder.tvPhoneNumber.setText(item.receiverMobile);

            //已领取
            if (item.expressStatus.equals("领取")) {
                // Picked up: shows the pickup time line and the second star, with a blue badge,
                // and a tap on the phone asks to call the receiver.
                viewHolder.tvStatus.setText("已领取");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.llReceivingOrReturn.setVisibility(View.VISIBLE);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.VISIBLE);
                viewHolder.ivCollectThree.setVisibility(View.GONE);
                viewHolder.tvReceivingOrReturn.setText(tookTimeText);
                viewHolder.textView7.setText("取件时间:");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_blue);
                final String receiverMobile = item.receiverMobile;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallReceiverDialog(receiverMobile);
                    }
                });


            } else if (item.expressStatus.equals("未领取")) {
                // Not picked up: no time line, the first star is shown, the badge is orange, and a
                // tap on the phone opens the options popup instead of a call dialog.
                viewHolder.tvStatus.setText("未领取");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.llReceivingOrReturn.setVisibility(View.GONE);
                viewHolder.ivCollectOne.setVisibility(View.VISIBLE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
                viewHolder.ivCollectThree.setVisibility(View.GONE);
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_orange);
                final String receiverMobile = item.receiverMobile ;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showActionTip(context,receiverMobile,position,item.id,item.modifyMobile);
                    }
                });
                // modifyMobile puts a warning icon to the right of the number.
                if(item.modifyMobile) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_gantanhao);
                    viewHolder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }else {
                    viewHolder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }
                // Counts whole days since receipt, truncated. The elapsed milliseconds are divided
                // by 86,400,000, which fits in int, and the long quotient is cast to int. For
                // example, 2.9 days gives 2 and no icon, while 3.1 days gives 3 and the retention
                // icon. receiveTimeText must be in a form that CommonUtils.parseDateTimeToMillis
                // accepts.
                int days = (int) ((System.currentTimeMillis() - CommonUtils.parseDateTimeToMillis(receiveTimeText)) / (1000 * 60 * 60 * 24));
                if (days >= 3) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_retention);
                    viewHolder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }else {
                    viewHolder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }


            } else if (item.expressStatus.equals("已退件")) {
                // Returned: the time line is relabelled as the return time and shows tookTimeText,
                // no star is visible, and the badge is red.
                viewHolder.tvStatus.setText("已退件");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.llReceivingOrReturn.setVisibility(View.VISIBLE);
                viewHolder.textView7.setText("退件时间:");
                viewHolder.tvReceivingOrReturn.setText(tookTimeText);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
                viewHolder.ivCollectThree.setVisibility(View.GONE);
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_red);
                final String receiverMobile = item.receiverMobile;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallReceiverDialog(receiverMobile);
                    }
                });
            } else if (item.expressStatus.equals("退件中")) {
                // Returning: like returned, but the return-code line shows rebouncedCode and the
                // third star is visible. A status outside these four strings leaves these views as
                // the recycled row last had them.
                viewHolder.llReturnCode.setVisibility(View.VISIBLE);
                viewHolder.llReceivingOrReturn.setVisibility(View.VISIBLE);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
                viewHolder.ivCollectThree.setVisibility(View.VISIBLE);
                viewHolder.textView7.setText("退件时间:");
                viewHolder.tvReceivingOrReturn.setText(tookTimeText);
                viewHolder.tvReturnCode.setText(item.rebouncedCode);
                viewHolder.tvStatus.setText("退件中");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_red);
                final String receiverMobile = item.receiverMobile ;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallReceiverDialog(receiverMobile);
                    }
                });
            }

            // Picked-up and waiting rows post an ExpressStatusHolder holding the record on a long
            // press; returned and returning rows open the shared returned-parcel dialog instead.
            // Returning false leaves the long press unconsumed.
            if(item.expressStatus.equals("领取") || item.expressStatus.equals("未领取")) {
                viewHolder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ExpressStatusHolder holder = new ExpressStatusHolder() ;
                        holder.setStatus(item);
                        BusProvider.getBus().post(holder);
                        return false;
                    }
                });

            } else if(item.expressStatus.equals("退件中") || item.expressStatus.equals("已退件")){
                viewHolder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        longClickDialog.showExpressRefundedDialog();

                        return false;
                    }
                });
            }
        } else {
            // Nickname rows show nickName underlined. setFlags replaces all paint flags with the
            // underline flag, so anti-aliasing is switched back on right after.
            viewHolder.llNickname.setVisibility(View.VISIBLE);
            viewHolder.tvReceivingPart.setText(item.nickName);
            viewHolder.tvReceivingPart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            viewHolder.tvReceivingPart.getPaint().setAntiAlias(true);
            viewHolder.tvPhoneNumber.setText(item.receiveMobile);

            // Calls the outlet: uses telephone when it is non-null and non-empty, otherwise
            // mobile.
            viewHolder.tvReceivingPart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String telephone;
                    if(item.telephone != null && !item.telephone.equals("")) {
                        telephone = item.telephone ;
                    }else {
                        telephone = item.mobile ;
                    }
                    showCallOutletDialog(telephone);
                }
            });



            //已领取
            if (item.statusDesc.equals("领取")) {
                // The four status branches from here repeat the ones above, reading statusDesc and
                // receiveMobile.
                viewHolder.tvStatus.setText("已领取");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.llReceivingOrReturn.setVisibility(View.VISIBLE);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.VISIBLE);
                viewHolder.ivCollectThree.setVisibility(View.GONE);
                viewHolder.tvReceivingOrReturn.setText(tookTimeText);
                viewHolder.textView7.setText("取件时间:");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_blue);
                final String receiverMobile = item.receiveMobile;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallReceiverDialog(receiverMobile);
                    }
                });


            } else if (item.statusDesc.equals("未领取")) {
                viewHolder.tvStatus.setText("未领取");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.llReceivingOrReturn.setVisibility(View.GONE);
                viewHolder.ivCollectOne.setVisibility(View.VISIBLE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
                viewHolder.ivCollectThree.setVisibility(View.GONE);
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_orange);
                final String receiverMobile = item.receiveMobile ;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showActionTip(context,receiverMobile,position,item.id,item.modifyMobile);
                    }
                });
                if(item.modifyMobile) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_gantanhao);
                    viewHolder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }else {
                    viewHolder.tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }
                // Same whole-day count as above: 3 or more days adds the retention icon.
                long time = System.currentTimeMillis() ;
                int days = (int) ((time - CommonUtils.parseDateTimeToMillis(receiveTimeText)) / (1000 * 60 * 60 * 24));
                if(days >=3) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_retention);
                    viewHolder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }  else {
                    viewHolder.tvReceivingTime.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }


            } else if (item.statusDesc.equals("已退件")) {
                viewHolder.tvStatus.setText("已退件");
                viewHolder.llReturnCode.setVisibility(View.GONE);
                viewHolder.llReceivingOrReturn.setVisibility(View.VISIBLE);
                viewHolder.textView7.setText("退件时间:");
                viewHolder.tvReceivingOrReturn.setText(tookTimeText);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
                viewHolder.ivCollectThree.setVisibility(View.GONE);
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_red);
                final String receiverMobile = item.receiveMobile;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallReceiverDialog(receiverMobile);
                    }
                });
            } else if (item.statusDesc.equals("退件中")) {
                viewHolder.llReturnCode.setVisibility(View.VISIBLE);
                viewHolder.llReceivingOrReturn.setVisibility(View.VISIBLE);
                viewHolder.ivCollectOne.setVisibility(View.GONE);
                viewHolder.ivCollectTwo.setVisibility(View.GONE);
                viewHolder.ivCollectThree.setVisibility(View.VISIBLE);
                viewHolder.textView7.setText("退件时间:");
                viewHolder.tvReceivingOrReturn.setText(tookTimeText);
                viewHolder.tvReturnCode.setText(item.rebouncedCode);
                viewHolder.tvStatus.setText("退件中");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_red);
                final String receiverMobile = item.receiveMobile ;
                viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallReceiverDialog(receiverMobile);
                    }
                });
            }

            if(item.statusDesc.equals("领取") || item.statusDesc.equals("未领取")) {
                viewHolder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ExpressStatusHolder holder = new ExpressStatusHolder() ;
                        holder.setStatus(item);
                        BusProvider.getBus().post(holder);
                        return false;
                    }
                });

            } else if(item.statusDesc.equals("退件中") || item.statusDesc.equals("已退件")){
                viewHolder.llLongClick.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        longClickDialog.showExpressRefundedDialog();
                        return false;
                    }
                });
            }

        }

        // Applied to every row after the branches have set the text; as above, anti-aliasing is
        // restored after setFlags.
        viewHolder.tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        viewHolder.tvPhoneNumber.getPaint().setAntiAlias(true);
        viewHolder.tvReceivingTime.setText(receiveTimeText);

        // All three stars get the same image, and at most one of them is visible for a known
        // status. Values other than 0 or 1 leave the image the recycled row had.
        if (item.isCollection == 1) {
            viewHolder.ivCollectOne.setImageResource(R.drawable.collect_star_selected);
            viewHolder.ivCollectTwo.setImageResource(R.drawable.collect_star_selected);
            viewHolder.ivCollectThree.setImageResource(R.drawable.collect_star_selected);
        } else if (item.isCollection == 0) {
            viewHolder.ivCollectOne.setImageResource(R.drawable.collect_star_unselected);
            viewHolder.ivCollectTwo.setImageResource(R.drawable.collect_star_unselected);
            viewHolder.ivCollectThree.setImageResource(R.drawable.collect_star_unselected);
        }


        // First star, shown on not-picked-up rows: posts an ExpressTrackItem for rows with a
        // nickname, otherwise an ExpressDetail. Both carry id, tracking number, position and the
        // record. A title (nickName, or the literal no_nickname) is added only when the record at
        // this position has isCollection 0.
        viewHolder.ivCollectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.nickName != null) {
                    ExpressTrackItem expressTrackItem ;
                    // isCollection is read from the list at tap time, not from the kept item, so a
                    // record replaced at this position after binding decides which form is posted.
                    ExpressStatus status = getItem(position);
                    if (status.isCollection == 0) {
                        expressTrackItem = new ExpressTrackItem();
                        expressTrackItem.setCode(item.id);
                        expressTrackItem.setTitle(item.nickName);
                    } else {
                        expressTrackItem = new ExpressTrackItem() ;
                        expressTrackItem.setCode(item.id);
                    }
                    expressTrackItem.setDescription(item.expressNo);
                    expressTrackItem.setLevel(position);
                    expressTrackItem.setStatus(item);
                    BusProvider.getBus().post(expressTrackItem);
                }else {
                    ExpressDetail expressDetail ;
                    ExpressStatus status = getItem(position);
                    if (status.isCollection == 0) {
                        expressDetail = new ExpressDetail();
                        expressDetail.setCode(item.id);
                        expressDetail.setLevel(position);
                        expressDetail.setTitle("no_nickname");
                        expressDetail.setDescription(item.expressNo);
                    } else {
                        expressDetail = new ExpressDetail() ;
                        expressDetail.setCode(item.id);
                        expressDetail.setDescription(item.expressNo);
                        expressDetail.setLevel(position);
                    }
                    expressDetail.setStatus(item);
                    BusProvider.getBus().post(expressDetail);
                }

            }
        });
        // The second and third stars choose the event type by whether filterKey is null, not by
        // nickName; the payload rules match the first star.
        viewHolder.ivCollectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filterKey == null) {
                    ExpressTrackItem expressTrackItem ;
                    ExpressStatus status = getItem(position);
                    if (status.isCollection == 0) {
                        expressTrackItem = new ExpressTrackItem();
                        expressTrackItem.setCode(item.id);
                        expressTrackItem.setTitle(item.nickName);
                    } else {
                        expressTrackItem = new ExpressTrackItem() ;
                        expressTrackItem.setCode(item.id);
                    }
                    expressTrackItem.setDescription(item.expressNo);
                    expressTrackItem.setLevel(position);
                    expressTrackItem.setStatus(item);
                    BusProvider.getBus().post(expressTrackItem);
                }else{
                    ExpressDetail expressDetail ;
                    ExpressStatus status = getItem(position);
                    if (status.isCollection == 0) {
                        expressDetail = new ExpressDetail();
                        expressDetail.setCode(item.id);
                        expressDetail.setLevel(position);
                        expressDetail.setDescription(item.expressNo);
                        expressDetail.setTitle("no_nickname");
                    } else {
                        expressDetail = new ExpressDetail() ;
                        expressDetail.setCode(item.id);
                        expressDetail.setDescription(item.expressNo);
                        expressDetail.setLevel(position);
                    }
                    expressDetail.setStatus(item);
                    BusProvider.getBus().post(expressDetail);
                }

            }
        });
        // Same as the second star; setStatus runs inside each branch here, with the same result.
        viewHolder.ivCollectThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filterKey == null) {
                    ExpressTrackItem expressTrackItem ;
                    ExpressStatus status = getItem(position);
                    if (status.isCollection == 0) {
                        expressTrackItem = new ExpressTrackItem();
                        expressTrackItem.setCode(item.id);
                        expressTrackItem.setTitle(item.nickName);
                    } else {
                        expressTrackItem = new ExpressTrackItem() ;
                        expressTrackItem.setCode(item.id);
                    }
                    expressTrackItem.setDescription(item.expressNo);
                    expressTrackItem.setLevel(position);
                    expressTrackItem.setStatus(item);
                    BusProvider.getBus().post(expressTrackItem);
                }else {
                    ExpressDetail expressDetail ;
                    ExpressStatus status = getItem(position);
                    if (status.isCollection == 0) {
                        expressDetail = new ExpressDetail();
                        expressDetail.setCode(item.id);
                        expressDetail.setLevel(position);
                        expressDetail.setDescription(item.expressNo);
                        expressDetail.setStatus(item);
                        expressDetail.setTitle("no_nickname");
                    } else {
                        expressDetail = new ExpressDetail() ;
                        expressDetail.setCode(item.id);
                        expressDetail.setDescription(item.expressNo);
                        expressDetail.setLevel(position);
                        expressDetail.setStatus(item);
                    }
                    BusProvider.getBus().post(expressDetail);
                }

            }
        });

        //发送方式显示
        switch (item.expressNoAfter5 == null ? "" : item.expressNoAfter5) {
            // A null expressNoAfter5 is mapped to the empty string above because switching on a
            // null String throws NullPointerException. Each of the four codes sets its own icon,
            // and empty or unknown values reach default, which clears the icon so a recycled row
            // does not keep the previous one.
            case "WX":
                viewHolder.ivSendType.setImageResource(R.drawable.ic_send_weixin);
                break;
            case "DX":
                viewHolder.ivSendType.setImageResource(R.drawable.ic_send_message);
                break;
            case "WX-UN":
                viewHolder.ivSendType.setImageResource(R.drawable.icon_send_wx_gray);
                break;
            case "DX-UN":
                viewHolder.ivSendType.setImageResource(R.drawable.icon_send_ms_gray);
                break;
            default:
                viewHolder.ivSendType.setImageDrawable(null);
        }

        return view;
    }



    /**
     * Holds one row's views; the binding class fills them, and each instance lives in its row
     * view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_n)
        TextView tvN;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_collect_one)
        ImageView ivCollectOne;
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
        @BindView(R.id.ll_receivetime)
        RelativeLayout llReceivetime;
        @BindView(R.id.iv_collect_two)
        ImageView ivCollectTwo;
        @BindView(R.id.textView7)
        TextView textView7;
        @BindView(R.id.tv_receiving_or_return)
        TextView tvReceivingOrReturn;
        @BindView(R.id.ll_receiving_or_return)
        RelativeLayout llReceivingOrReturn;
        @BindView(R.id.iv_collect_three)
        ImageView ivCollectThree;
        @BindView(R.id.textView8)
        TextView textView8;
        @BindView(R.id.tv_return_code)
        TextView tvReturnCode;
        @BindView(R.id.ll_return_code)
        RelativeLayout llReturnCode;
        @BindView(R.id.ll_longclick)
        LinearLayout llLongClick;
        @BindView(R.id.send_type_iv)
        ImageView ivSendType;

        /**
         * ButterKnife.bind looks up TotalAdapter$ViewHolder_ViewBinding and fills every field; a
         * layout missing any bound id throws here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Registers the field whose soft keyboard showActionTip hides; it can be called at any time
     * and affects only popups opened later.
     */
    public void setInputField(EditText inputField) {
        this.inputField = inputField;
    }

}
