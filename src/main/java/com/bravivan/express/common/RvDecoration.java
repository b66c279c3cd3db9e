package com.bravivan.express.common;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The theme's list divider between the rows of a vertical RecyclerView.
 */
public class RvDecoration extends DividerItemDecoration {

    public RvDecoration(Context context) {
        super(context, VERTICAL);
    }
}
