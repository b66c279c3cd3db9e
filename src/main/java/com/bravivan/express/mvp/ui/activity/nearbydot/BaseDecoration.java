/*
 * Item decoration that puts a fixed 10dp gap above every RecyclerView row and leaves the other
 * sides unchanged.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class BaseDecoration extends RecyclerView.ItemDecoration {

    private int offsetTop;

    public BaseDecoration(Context context) {
        // Converts 10dp to pixels once for this display and truncates to int, e.g. 30px at a
        // density of 3.0.
        offsetTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = offsetTop;
    }
}
