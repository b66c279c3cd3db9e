package com.bravivan.express.common;

import android.text.TextUtils;

/**
 * Input format checks made before a request is sent.
 */
public class ValidationUtils {

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 6 to 16 characters without spaces. */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("\\S{6,16}");
    }

    /** SMS code: 4 to 6 digits. */
    public static boolean isValidVerifyCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }

    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }
}
