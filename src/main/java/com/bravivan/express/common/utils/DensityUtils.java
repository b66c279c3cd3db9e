package com.bravivan.express.common.utils;

import android.content.Context;

/**
 * dp to px, rounded to the nearest pixel. DisplayUtils and KeyboardUtils hand on to this.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
