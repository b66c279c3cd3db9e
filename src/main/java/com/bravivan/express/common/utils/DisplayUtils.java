/*
 * Int dp to px, handed on to DensityUtils.dp2px.
 */
package com.bravivan.express.common.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
