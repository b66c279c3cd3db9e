package com.bravivan.express.common.utils;

import android.text.TextUtils;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
