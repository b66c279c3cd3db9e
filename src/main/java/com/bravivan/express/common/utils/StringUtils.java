package com.bravivan.express.common.utils;

import android.text.TextUtils;

import java.util.Collection;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
