/*
 * Popup across the bottom of the screen offering three phone actions plus cancel, as wide as the
 * screen width from CacheManager. showAtBottom dims the host activity window to 50% and anchors
 * the popup at bottom centre, and the dismiss listener restores full opacity. Each action button
 * closes the popup first and then calls the matching method on an optional listener, while cancel
 * only closes it.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;

public class PhoneOptionsPopupWindow extends PopupWindow {

    public interface PhoneOptionsListener {
        void onReceiverClick();
        void onModifyPhoneClick();
        void onAgainCodeClick();
    }

    /**
     * The context must be an Activity, because setWindowAlpha casts it both when dimming and when
     * restoring.
     */
    public PhoneOptionsPopupWindow(final Context context, boolean isModify, final PhoneOptionsListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_phone, null);
        setContentView(view);
        setWidth(CacheManager.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pop_window_style);

        view.findViewById(R.id.tv_phone_receiver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onReceiverClick();
                }
            }
        });
        view.findViewById(R.id.tv_modify_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onModifyPhoneClick();
                }
            }
        });
        view.findViewById(R.id.tv_again_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onAgainCodeClick();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // isModify only switches this label between visible and gone; the actions are the same
        // either way.
        TextView isModifyView = (TextView) view.findViewById(R.id.tv_ismodify);
        if (isModify) {
            isModifyView.setVisibility(View.VISIBLE);
        } else {
            isModifyView.setVisibility(View.GONE);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, so the dimming set in showAtBottom is undone however
                // the popup closes.
                setWindowAlpha(context, 1f);
            }
        });
    }

    /**
     * Sets the alpha on the activity's own window attributes, such as 0.5f while shown and 1f
     * afterwards. A non-Activity context throws ClassCastException here.
     */
    public void setWindowAlpha(Context context, float alpha) {
        WindowManager.LayoutParams params;
        Activity activity = (Activity) context;
        params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Only this method dims the window. Calling showAtLocation directly skips the dimming, though
     * dismissal still resets alpha to 1.
     */
    public void showAtBottom(Context context, View parent) {
        setWindowAlpha(context, 0.5f);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
