/*
 * Shows one picture in a dialog 80% of the screen wide. The picture comes either from a drawable
 * resource or, through CommonUtils.loadImage, from a URL, in which case a tip line also appears.
 * Tapping the picture closes the dialog.
 */
package com.bravivan.express.tip;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.DimenUtils;

public class PicDialog extends AlertDialog {

    /**
     * The empty default marks resource mode, so the int constructor always takes the resource
     * branch.
     */
    private String imageUrl = "";
    private int imageResId;
    private Context context;

    public PicDialog(Context context,
                     int imageResId) {
        super(context, R.style.dialog);
        this.imageResId = imageResId;
        this.context = context;
    }

    public PicDialog(Context context,
                     String imageUrl) {
        super(context, R.style.dialog);
        this.imageUrl = imageUrl;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_show_pic);
        ImageView imageView = (ImageView) findViewById(R.id.iv_pic);
        TextView tipView = (TextView) findViewById(R.id.tv_tip);
        // imageUrl must not be null. A non-empty URL loads remotely and reveals the tip view.
        // Otherwise imageResId is used, which is 0 when the URL constructor was given "".
        if (!imageUrl.equals("")) {
            CommonUtils.loadImage(imageView, imageUrl);
            tipView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(imageResId);
        }
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, on a 720 px wide screen, 720 × 0.8 gives a 576 px wide window.
        lp.width = (int) (DimenUtils.getScreenWidth(context) * 0.8f); // 宽
        dialogWindow.setAttributes(lp);

        imageView.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
