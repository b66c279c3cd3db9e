/*
 * Shows a two-button confirmation dialog over an activity, with an optional title and message;
 * each button reports to a listener and then closes the dialog. The constructor calls create at
 * once, so onCreate inflates the layout and binds the button and message views before the caller
 * sets button texts or shows it. Show and dismiss reach the platform only while the owning
 * activity is not finishing. The listener is read when a button is tapped, so it may be set at any
 * time before that.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.DimenUtils;

public class ConfirmDialog extends AlertDialog {

    private String title;  /*标题*/
    private String message; /*消息*/
    private TextView messageView;

    private Activity activity;
    private boolean cancelable;	 //是否可取消
    private TextView leftTextView;
    private TextView rightTextView;

    /**
     * Read at click time; when it is null, a tap only closes the dialog.
     */
    public ConfirmDialogListener listener;

    public interface ConfirmDialogListener{
        public void onLeftClick();
        public void onRightClick();
    }

    public ConfirmDialog(Activity activity,String title,String message,boolean cancelable) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
        this.title = title;
	this.message = message;
        this.cancelable = cancelable;
        // Created here, so the views exist for the text setters before show.
        create();
    }

    /**
     * Works only after onCreate has bound the views, which the constructor's create guarantees;
     * before that the call is silently ignored.
     */
    public void setRightText(String rightText){
        if(rightTextView!=null){
            rightTextView.setText(rightText);
        }
    }

    public void setLeftText(String leftText){
        if(leftTextView!=null){
            leftTextView.setText(leftText);
        }
    }

    /**
     * Guarded the same way as show, so no window call is made once the activity is finishing; both
     * button handlers go through this check.
     */
    public void dismiss() {
        if (null != activity && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_take_picture, null,false);

        setContentView(dialogView);

        leftTextView = (TextView) dialogView.findViewById(R.id.tv_left);
        rightTextView = (TextView) dialogView.findViewById(R.id.tv_right);
        messageView = (TextView) dialogView.findViewById(R.id.tv_message);
        // An empty title keeps the layout's heading, and an empty message stays hidden.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 80% of the screen width, truncated to whole pixels; for example, 1080 px
        // gives 864 px.
        params.width = (int) (DimenUtils.getScreenWidth((Context) activity) * 0.8f);
        window.setAttributes(params);

        // The listener runs before dismiss, so the callback still sees the dialog showing, and a
        // null listener leaves the tap as a plain close.
        leftTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onLeftClick();
                }
                dismiss();
            }
        });

        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onRightClick();
                }
                dismiss();
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns both buttons into plain close buttons.
     */
    public void setOnButtonClickListener(ConfirmDialogListener listener){
        this.listener = listener;
    }

    /**
     * When the activity is null or finishing, nothing is shown and no error is raised.
     */
    public void show() {
        if (null != activity && !activity.isFinishing()) {
            super.show();
        }
    }
}
