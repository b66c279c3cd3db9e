/*
 * Builds confirm/cancel dialogs on BaseActivityDialog in three ways. One constructor takes any
 * layout that holds cancel and comfirm views. Another fills the dialog_msg layout with a title,
 * content, optional image and button settings. The static factories fix those settings. Each
 * button dismisses first and then calls ConfirmListener; with a null listener it only closes. The
 * dialog_msg dialogs ignore back and outside touches. The instance show* helpers build more
 * dialogs on activity2, which only the one-Activity constructor sets.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.Logger;

public class TipDialog2 extends BaseActivityDialog {

    /**
     * Null for instances made by the other constructors, so the show* helpers need an instance
     * from TipDialog2(Activity).
     */
    private Activity activity2;

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public TipDialog2(Activity activity) {
        super(activity);
        this.activity2 = activity;
    }

    /**
     * The res layout must contain views with ids cancel and comfirm, otherwise wiring their
     * listeners fails. Window size and cancelability are left to BaseActivityDialog.
     */
    public TipDialog2(final Activity activity, int res, final ConfirmListener listener) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(res, null);
        setContentView(view);
        View cancelButton = view.findViewById(R.id.cancel);
        View comfirmButton = view.findViewById(R.id.comfirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        comfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public TipDialog2(Activity activity, String title, String content, int res, boolean hideButton,
                      final ConfirmListener listener) {
        // The empty string keeps the confirm button's label from the layout.
        this(activity, title, content, res, hideButton, listener, "");
    }

    public TipDialog2(Activity activity, String title, String content, int res, boolean hideButton,
                      final ConfirmListener listener, String cancelbuttonDescription) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_msg, null);
        setContentView(view);

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        TextView contentTextView = (TextView) view.findViewById(R.id.content);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        View cancelButton = view.findViewById(R.id.cancel);
        TextView comfirmButton = (TextView) view.findViewById(R.id.comfirm);
        View diviver = view.findViewById(R.id.divider);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        } else {
            contentTextView.setVisibility(View.GONE);
        }
        // res is a selector. -1 hides the image and centres the content, as the call dialogs use
        // it. 0 hides the image and keeps the content's gravity. Any other value is used as a
        // drawable id.
        if (res == -1) {
            contentTextView.setGravity(Gravity.CENTER);
            imageView.setVisibility(View.GONE);
        } else if (res != 0) {
            imageView.setImageResource(res);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // hideButton leaves a single confirm button by hiding cancel and its divider.
        if (hideButton) {
            diviver.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        comfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // The last argument, despite its name, replaces the confirm button's text, and only when
        // it is non-empty.
        if (!TextUtils.isEmpty(cancelbuttonDescription)) {
            comfirmButton.setText(cancelbuttonDescription);
        }

        // Back and outside taps do nothing, so the buttons are the only way to close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.pop_window_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 80% of CacheManager's screen width. For example, 1080 px gives 864.
        lp.width = (int) (CacheManager.getScreenWidth(activity) * 0.8f); // 宽
        dialogWindow.setAttributes(lp);
    }

    public static TipDialog2 createRechargeFailedDialog(Activity activity, final ConfirmListener listener) {
        // The empty content hides the content view, leaving the title, the failure image and a
        // single confirm button.
        return new TipDialog2(activity, "充值失败", "", R.drawable.ic_result_failur, true, listener);
    }

    public static TipDialog2 createCallDialog(final Activity activity, final String phone) {
        return new TipDialog2(activity, "是否拨打电话", phone, -1, false, new ConfirmListener() {
            @Override
            public void onConfirm() {
                // Removes only hyphens before dialling. For example, "010-1234-5678" becomes
                // "01012345678". The content text still shows the original form.
                String p = phone.replace("-", "");
                Logger.log("要拨打的电话：" + p);
                KeyboardUtils.dialPhone(activity, p);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public static TipDialog2 createVersionUpdateDialog(Activity activity, String content, final ConfirmListener listener) {
        return new TipDialog2(activity, "版本更新", content, 0, true, listener);
    }

    /**
     * Same as createCallDialog but with a title from the caller.
     */
    public static TipDialog2 createCallDialogWithTitle(final Activity activity, final String phone, String title) {
        return new TipDialog2(activity, title, phone, -1, false, new ConfirmListener() {
            @Override
            public void onConfirm() {
                String p = phone.replace("-", "");
                Logger.log("要拨打的电话：" + p);
                KeyboardUtils.dialPhone(activity, p);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public static TipDialog2 createInfoDialog(Activity activity, String title, String content, final ConfirmListener listener) {
        return new TipDialog2(activity, title, content, 0, true, listener);
    }

    public static TipDialog2 createInfoDialogWithButton(Activity activity, String title, String content, final ConfirmListener listener, String bottonMessage) {
        return new TipDialog2(activity, title, content, 0, false, listener, bottonMessage);
    }

    /**
     * With a null listener, confirm only closes the dialog.
     */
    public static TipDialog2 createPaymentResultDialog(Activity activity, String content) {
        return new TipDialog2(activity, "支付结果", content, 0, true, null);
    }

    /**
     * Shows both buttons, unlike the other plain-text factories except createInfoDialogWithButton.
     */
    public static TipDialog2 createNonCancelableDialog(Activity activity, String title, String content, final ConfirmListener listener) {
        return new TipDialog2(activity, title, content, 0, false, listener);
    }

    /**
     * Confirm only, with custom text on the confirm button.
     */
    public static TipDialog2 createConfirmDialog(Activity activity, String title, String content, final ConfirmListener listener, String bottonMessage) {
        return new TipDialog2(activity, title, content, 0, true, listener, bottonMessage);
    }

    /**
     * Same settings as createInfoDialog and createNoticeDialog: one confirm button and no image.
     */
    public static TipDialog2 createRewardDialog(Activity activity, String title, String content, final ConfirmListener listener) {
        return new TipDialog2(activity, title, content, 0, true, listener);
    }

    public static TipDialog2 createNoticeDialog(Activity activity, String title, String content, final ConfirmListener listener) {
        return new TipDialog2(activity, title, content, 0, true, listener);
    }

    /**
     * The passed null title hides the title view. The \n splits the message into two lines.
     */
    public void showNoMoreDeliveryDialog() {
        TipDialog2.createConfirmDialog(activity2, null, "今天不能再开投递凭证啦\n更多问题请致电青禾客服", new ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }, "我知道了").show();
    }

    /**
     * The dialog is hosted on activity2, but confirm finishes the activity argument, which may be
     * a different one.
     */
    public void showSaveScreenshotDialog(final Activity activity) {
        TipDialog2 tipDialog2 = TipDialog2.createConfirmDialog(activity2, null, "已将截屏保存至相册", new ConfirmListener() {
            @Override
            public void onConfirm() {
                activity.finish();
            }

            @Override
            public void onCancel() {

            }
        }, "确定");
        // Repeats what the dialog_msg constructor already set.
        tipDialog2.setCancelable(false);
        tipDialog2.setCanceledOnTouchOutside(false);
        tipDialog2.show();
    }

    public void showInfoDialog(String title, String content) {
        TipDialog2.createNoticeDialog(activity2, title, content, new ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    public void showOrderNotExistDialog() {
        TipDialog2.createConfirmDialog(activity2, null, "该运单号不存在，\n请与网点核实是否录入有误", new ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }, "我知道了").show();
    }

    public void showExpressRefundedDialog() {
        TipDialog2.createConfirmDialog(activity2, null, "快件处于退件状态\n无法开具投递凭证", new ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }, "我知道了").show();
    }
}
