/*
 * Shows a message dialog with up to two buttons, tied to an Activity. The constructors only store
 * the title, content, flags, button texts and listener. onCreate, which Android runs on the first
 * show, inflates the layout and applies them. The static helpers build either a one-button
 * acknowledgement dialog or a call prompt whose right button passes the number to
 * KeyboardUtils.dialPhone. Either button calls the ButtonClickListener first and then dismisses.
 * The button views stay null until onCreate, and show and dismiss do nothing while the owning
 * activity is null or finishing.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.DimenUtils;
import com.bravivan.express.common.utils.KeyboardUtils;

public class MessageDialog extends AlertDialog {

    private String title;
    private String content;
    private boolean showLeftButton;
    /**
     * May be null: the buttons then only dismiss. setOnButtonClickListener replaces it at any
     * time, because the click handlers read this field when the tap happens.
     */
    public ButtonClickListener listener;
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private TextView subtitleView;
    private View dividerView;
    /**
     * When true, onCreate aligns the content to START and colours it color_66. When false, the
     * layout's own alignment and colour stay.
     */
    private boolean contentStart;
    private Activity activity;
    /**
     * Only recolours the content to color_66 and leaves its alignment alone. It can be combined
     * with contentStart.
     */
    private boolean contentGray;
    /**
     * Null keeps the text from the layout. A non-null value, even an empty one, replaces the text
     * in onCreate.
     */
    private String leftButtonText;
    private String rightButtonText;

    public MessageDialog(Activity activity,
                         String title,
                         String content,
                         boolean showLeftButton) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showLeftButton = showLeftButton;
    }

    public MessageDialog(Activity activity,
                         String title,
                         String content,
                         boolean showLeftButton,
                         ButtonClickListener listener) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showLeftButton = showLeftButton;
        this.listener = listener;
    }

    public MessageDialog(Activity activity,
                         String title,
                         String content,
                         boolean showLeftButton,
                         ButtonClickListener listener,
                         String rightButtonText) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showLeftButton = showLeftButton;
        this.listener = listener;
        this.rightButtonText = rightButtonText;
    }

    /**
     * The booleans here are ordered contentStart, then showLeftButton, which is the reverse of the
     * seven-argument overloads. Overloads with the same parameter types are told apart only by
     * argument order, so check the order when calling.
     */
    public MessageDialog(Activity activity,
                         String title,
                         String content,
                         boolean contentStart,
                         boolean showLeftButton) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showLeftButton = showLeftButton;
        this.contentStart = contentStart;
    }

    public MessageDialog(Activity activity,
                         String title,
                         String content,
                         boolean showLeftButton,
                         boolean contentStart,
                         ButtonClickListener listener,
                         String rightButtonText) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showLeftButton = showLeftButton;
        this.listener = listener;
        this.contentStart = contentStart;
        this.rightButtonText = rightButtonText;
    }

    public MessageDialog(Activity activity,
                         String title,
                         String content,
                         boolean showLeftButton,
                         boolean contentStart,
                         String leftButtonText,
                         String rightButtonText) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showLeftButton = showLeftButton;
        this.contentStart = contentStart;
        this.rightButtonText = rightButtonText;
        this.leftButtonText = leftButtonText;
    }

    /**
     * This is the only overload that sets contentGray, and it comes before content in the
     * parameter list.
     */
    public MessageDialog(Activity activity,
                         String title,
                         boolean contentGray,
                         String content,
                         boolean showLeftButton) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showLeftButton = showLeftButton;
        this.contentGray = contentGray;
    }

    /**
     * Passes showLeftButton false, so onCreate hides the left button and the divider. The listener
     * does nothing, so a tap on the single button only dismisses. The dialog is returned without
     * being shown.
     */
    public static MessageDialog createOkDialog(Activity activity, String title, String content) {
        return new MessageDialog(activity, title, content, false, new ButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        }, "我知道了");
    }

    /**
     * Same single-button setup as createOkDialog, but with the caller's button text, and it shows
     * the dialog at once.
     */
    public static void showOkDialog(Activity activity, String title, String content, String buttonText) {
        new MessageDialog(activity, title, content, false, new ButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        }, buttonText).show();
    }

    /**
     * The phone number is also the content text. No button texts are passed, so both buttons keep
     * the layout's labels. Only the right button dials, and it passes the number unchanged.
     */
    public static MessageDialog createCallDialog(final Activity activity, final String phone, String title) {
        return new MessageDialog(activity, title, phone, true, new ButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                KeyboardUtils.dialPhone(activity, phone);
            }
        });
    }

    /**
     * Before the first show, rightButton is still null and this call is silently ignored. Text set
     * here after creation is not overwritten, because onCreate runs only once.
     */
    public void setRightText(String str) {
        if (rightButton != null) {
            rightButton.setText(str);
        }
    }

    /**
     * Builds and shows a new, separate dialog from the arguments. None of this instance's fields
     * are used.
     */
    public void showOkDialogWithAction(Activity activity, String title, String content) {
        new MessageDialog(activity, title, content, false, new ButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        }, "我知道了").show();
    }

    public void setLeftText(String str) {
        if (leftButton != null) {
            leftButton.setText(str);
        }
    }

    /**
     * Skipping super.dismiss() while the activity is finishing means a button tap then leaves the
     * dialog to close along with its window.
     */
    @Override
    public void dismiss() {
        if (activity != null && !activity.isFinishing()){
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the dialog is sized by the window width set below and
        // not by the layout's root parameters.
        View view = inflater.inflate(R.layout.dialog_msg3, null, false);
        setContentView(view);
        titleView = (TextView) view.findViewById(R.id.title);
        contentView = (TextView) view.findViewById(R.id.content);
        dividerView = view.findViewById(R.id.divider);
        leftButton = (TextView) view.findViewById(R.id.tv_left);
        rightButton = (TextView) view.findViewById(R.id.tv_right);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the window to 80% of the screen width, truncated to an int. For example, 1080 × 0.8
        // gives 864 px.
        lp.width = (int) (DimenUtils.getScreenWidth((Context) activity) * 0.8f); // 宽
        dialogWindow.setAttributes(lp);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before dismiss, while the dialog is still on screen.
                if (listener != null) {
                    listener.onLeftClick();
                }

                dismiss();

            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onRightClick();
                }

                dismiss();
            }
        });

        // When the title is shown alone, it gets 15dp top and 10dp bottom padding, converted to
        // pixels by dpToPx.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            if (TextUtils.isEmpty(content)) {
                int paddingTop = KeyboardUtils.dpToPx(activity, 15);
                int paddingBottom = KeyboardUtils.dpToPx(activity, 10);

                titleView.setPadding(0, paddingTop, 0, paddingBottom);
            }
        }

        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            // Relies on the title step running first, because it reads the visibility that step
            // set. If both strings are empty, both views are hidden.
            if (titleView.getVisibility() == View.GONE) {
                int paddingTop = KeyboardUtils.dpToPx(activity, 15);
                int paddingBottom = KeyboardUtils.dpToPx(activity, 10);
                contentView.setPadding(0, paddingTop, 0, paddingBottom);
            }
            contentView.setText(content);
        }

        // Single-button mode: the left button and divider are hidden, and the right button gets
        // the bg_dialog_btn_seletor background.
        if (!showLeftButton) {
            leftButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            rightButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_dialog_btn_seletor));
        }

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        // Applied after the layout's default labels, so only non-null texts replace them.
        if (rightButtonText != null) {
            rightButton.setText(rightButtonText);
        }

        if (leftButtonText != null) {
            leftButton.setText(leftButtonText);
        }

        if (contentStart) {
            contentView.setGravity(Gravity.START);
            contentView.setTextColor(activity.getResources().getColor(R.color.color_66));
        }

        // If contentStart is also true, this sets the same colour again with no extra effect.
        if (contentGray) {
            contentView.setTextColor(activity.getResources().getColor(R.color.color_66));
        }

    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * When the activity is null or finishing, the dialog is not shown and onCreate does not run.
     */
    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    /**
     * Both callbacks run before the dialog dismisses itself. The dialog closes even if the
     * callback does nothing.
     */
    public interface ButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
