package com.bravivan.express.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class DimenUtils {

    /** Screen width in px. CacheManager and KeyboardUtils hand on to this. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Dims the activity window behind a popup (1 = not dimmed). The context must be an Activity.
     */
    public static void setBackgroundAlpha(Context context, float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
