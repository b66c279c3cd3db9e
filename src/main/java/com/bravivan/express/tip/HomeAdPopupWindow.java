/*
 * Popup showing an ad image that opens a web page when tapped and can be closed with a close icon.
 * The constructor builds the content from the two URLs. Both show methods dim the host window to
 * 40% first, and the dismiss listener restores full opacity, so every way of closing undoes the
 * dimming.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.DimenUtils;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;

public class HomeAdPopupWindow extends PopupWindow {

    private Context context;
    protected LayoutInflater inflater;

    /**
     * Read only by createContentView, which runs in the constructor, so calling setImageUrl
     * afterwards does not reload the image.
     */
    private String imageUrl;
    /**
     * Read when the image is tapped, so setTargetUrl takes effect on the next tap.
     */
    private String targetUrl;

    public HomeAdPopupWindow(Context context, String imageUrl, String targetUrl) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        setContentView(createContentView());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DimenUtils.setBackgroundAlpha(HomeAdPopupWindow.this.context, 1.0f);
            }
        });
    }

    protected View createContentView() {
        View contentView = inflater.inflate(R.layout.popwindow_home_ad, null);
        final ImageView adIv = (ImageView) contentView.findViewById(R.id.ad_iv);
        ImageView adCloseIv = (ImageView) contentView.findViewById(R.id.ad_close_iv);

        CommonUtils.loadImage(adIv, imageUrl);
        adCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity with the target in the "url" extra, then closes the popup,
                // which also restores opacity.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", targetUrl);
                context.startActivity(intent);
                dismiss();
            }
        });

        return contentView;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only these two overrides dim the window. Showing through any other PopupWindow method
        // skips the dimming, while the dismiss listener still sets alpha to 1.0.
        DimenUtils.setBackgroundAlpha(context, 0.4f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        DimenUtils.setBackgroundAlpha(context, 0.4f);
        super.showAtLocation(parent, gravity, x, y);
    }

}
