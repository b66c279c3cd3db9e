/*
 * Wraps a GridView in the pull-to-refresh base, which asks this subclass for the scrolling view
 * and the header. A pull down starts only while the first item shows, and a pull up only while the
 * last item shows.
 */
package com.bravivan.express.common.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.bravivan.express.common.view.LoadingLayout;

/**
 * Pull-to-refresh around a GridView, with the rotating header.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // A plain GridView is built and attrs are not passed to it, so XML attributes stay on the
        // wrapper.
        return new GridView(context);
    }

    @Override
    protected LoadingLayout createHeaderLoadingLayout(Context context) {
        return new RotateLoadingLayout(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return isFirstItemVisible(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullUp() {
        return isLastItemVisible(getRefreshableView());
    }
}
