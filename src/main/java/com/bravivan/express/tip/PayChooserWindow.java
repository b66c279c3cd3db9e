/*
 * Shows a full-width bottom popup where the user picks a union-pay, weixin or alipay entry. Each
 * entry dismisses the popup and then calls the matching PayChooserListener method. The constructor
 * builds the whole view, dims the host activity's window to alpha 0.5, and registers a dismiss
 * listener that restores alpha 1. Because of that listener, an option tap, cancel or any other
 * dismissal brings the window back to full brightness. The union-pay row appears only when the
 * config's serviceStatus is "Y", and isUsePicture hides the alipay row. showAtBottom dims again
 * and anchors the popup to the bottom centre of a parent view.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;

public class PayChooserWindow extends PopupWindow {

    public PayChooserWindow(final Activity activity, String title, UnionPayConfigBean.Data unionPayConfig, boolean isUsePicture, final PayChooserListener listener) {

        setWindowAlpha(activity, 0.5f);

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_pay, null);
        setContentView(view);
        // The width comes from CacheManager, and the height wraps the content.
        setWidth(CacheManager.getScreenWidth(activity));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        update();
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_window_style);

        TextView tvPackageName = (TextView) view.findViewById(R.id.tvPackageName);
        tvPackageName.setText(title);

        LinearLayout unionPayLayout = (LinearLayout) view.findViewById(R.id.llUnionPay);
        // unionPayConfig and its serviceStatus must be non-null. The match is exact and
        // case-sensitive, so "y" hides the row.
        if (unionPayConfig.serviceStatus.equals("Y")) {
            unionPayLayout.setVisibility(View.VISIBLE);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvFullDecrement);
            tvTitle.setText(unionPayConfig.promotionTip);
            // Each promotion line shows only when its text is non-empty. For example, a tip with
            // no subtitle shows one line.
            int titleVis = !TextUtils.isEmpty(unionPayConfig.promotionTip) ? View.VISIBLE : View.GONE;
            tvTitle.setVisibility(titleVis);
            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvContent.setText(unionPayConfig.promotionSubTitle);
            int contentVis = !TextUtils.isEmpty(unionPayConfig.promotionSubTitle) ? View.VISIBLE : View.GONE;
            tvContent.setVisibility(contentVis);
            unionPayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first runs the dismiss listener, so the window is undimmed before
                    // the callback runs.
                    dismiss();
                    if (listener != null) {
                        listener.onUnionPayClick();
                    }
                }
            });
        } else {
            // Hides the separator view together with the union-pay row.
            View myView = view.findViewById(R.id.view);
            myView.setVisibility(View.GONE);
            unionPayLayout.setVisibility(View.GONE);
        }


        view.findViewById(R.id.tv_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onWeixinClick();
                }
            }
        });

        TextView alipayBtn = (TextView) view.findViewById(R.id.tv_alipay);
        // When isUsePicture is true, only the weixin entry and cancel remain, plus union pay if it
        // is enabled.
        alipayBtn.setVisibility(isUsePicture ? View.GONE : View.VISIBLE);
        alipayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onAlipayClick();
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores alpha on every dismissal, however it happens.
                setWindowAlpha(activity, 1f);
            }
        });
    }

    /**
     * Changes the alpha of the activity's whole window, not of the popup.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Sets the dim again before showing. This matters when the popup is shown again after an
     * earlier dismiss has reset the alpha to 1.
     */
    public void showAtBottom(Activity activity, View parent) {
        setWindowAlpha(activity, 0.5f);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface PayChooserListener {
        public void onUnionPayClick();

        public void onWeixinClick();

        public void onAlipayClick();
    }
}
