/*
 * Loading indicator that spins an image while shown and stops it on dismiss. It inherits the guard
 * that skips show and dismiss once the activity is finishing.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bravivan.express.R;

public class LoadingDialog extends BaseActivityDialog{

    private ImageView circleImage;
    private Animation rotateAnimation;

    public LoadingDialog(Activity activity) {
        super(activity);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_loading);
        circleImage = (ImageView) findViewById(R.id.bg_circle);
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_rotate);
        // Touching outside does not close it, but the back key still can, since cancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);
        // The animation is tied to show and dismiss events rather than to onCreate, so each new
        // show restarts the rotation.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (rotateAnimation != null)
                    circleImage.startAnimation(rotateAnimation);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (rotateAnimation != null)
                    rotateAnimation.cancel();
            }
        });
    }
}
