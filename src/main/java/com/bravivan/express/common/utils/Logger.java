/*
 * Writes to logcat through android.util.Log; the overloads without a tag use the fixed tag
 * "express".
 */
package com.bravivan.express.common.utils;

import android.util.Log;

/**
 * Logcat output. The many names callers use all end in debug(tag, msg), except info and e.
 */
public class Logger {

    private static final String TAG = "express";

    /**
     * Every debug-level alias ends here, so changing or silencing debug output needs only this
     * method.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Error level, always under the fixed tag.
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
