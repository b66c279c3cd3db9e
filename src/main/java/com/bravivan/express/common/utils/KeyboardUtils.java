package com.bravivan.express.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard, phone and device helpers.
 */
public class KeyboardUtils {

    private static InputMethodManager inputManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(View view, Context context) {
        inputManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view, Context context) {
        hideSoftInput(view, context);
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(view, activity);
    }

    /** Focuses the view and opens the keyboard for it. */
    public static void showSoftInput(View view, Context context) {
        view.requestFocus();
        inputManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Opens the keyboard for the view's window when it is hidden, hides it when it is shown. */
    public static void toggleSoftInput(View view, Context context) {
        inputManager(context).toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    /** True when the keyboard covers more than a quarter of the window (a navigation bar alone does not). */
    public static boolean isSoftInputShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        return decorView.getHeight() - visible.bottom > decorView.getHeight() / 4;
    }

    /** Opens the dialer with the number filled in; needs no permission. */
    public static void dialPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Places the call at once; the caller checks CALL_PHONE first (canCall). */
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public static void makeCall(Activity activity, String phone) {
        callPhone(activity, phone);
    }

    /** Copies the text to the clipboard and confirms it with a toast. */
    public static void copyText(Activity activity, String text) {
        ClipboardHelper.getInstance().copyText(activity, text);
    }

    public static boolean canCall(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DimenUtils.getScreenWidth(context);
    }

    /** The device's Android id, sent as deviceNo. */
    public static String getDeviceNo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
