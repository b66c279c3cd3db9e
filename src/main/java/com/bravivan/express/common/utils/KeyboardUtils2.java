package com.bravivan.express.common.utils;

import android.app.Activity;
import android.view.View;

public class KeyboardUtils2 {

    public static void hideKeyboard(Activity activity, View view) {
        KeyboardUtils.hideSoftInput(view, activity);
    }
}
