/*
 * Sets left and right margins between the tabs of a support-library TabLayout. It reads the
 * private slidingTabIndicator field through reflection and replaces each child tab's layout
 * params. If the field cannot be found or read, the stack trace is printed and the tabs are left
 * unchanged.
 */
package com.bravivan.express.common.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    /**
     * 传入TabLayout自定义TabLayout之间的margin
     * 主要利用反射的原理，需要保证UI名称不变 (support 28.0.0: slidingTabIndicator)
     */
    public static void setTabMargins(TabLayout tabLayout, int leftDpValue, int rightDpValue) {
        Class tabLayoutClass = TabLayout.class;
        Field tabStrip = null;
        try {
            // The lookup uses the exact field name, so a TabLayout without that field returns
            // here.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        // Converts dp to pixels with the system display metrics and truncates the result. For
        // example, 8 dp at density 2.0 gives 16 px.
        int leftDip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDpValue, Resources.getSystem().getDisplayMetrics());
        int rightDip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDpValue, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View tab = layout.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // Each tab gets zero width with weight 1, so all tabs share the row equally. Its
            // padding is cleared, and these new params replace any it had.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDip;
            params.rightMargin = rightDip;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

}
