/*
 * Wraps a ListView in the pull-to-refresh base and adds loading on scroll. The list reports its
 * scrolling to this object, and onScroll records whether the last row is on screen. When scrolling
 * then goes idle, onScrollStateChanged may start a pull-up load and calls the bottom listener. The
 * footer row is created once, the first time scroll load is enabled. Its state goes to REFRESHING
 * during a load, and setHasMoreData and onPullUpRefreshComplete set it back to RESET, or to
 * NO_MORE_DATA once hasMoreData is false.
 */
package com.bravivan.express.common.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bravivan.express.common.view.LoadingLayout;

/**
 * Pull-to-refresh around a ListView. When the list stops scrolling with its last row shown, the
 * scroll-to-bottom listener runs, and with scroll load enabled a footer row starts a pull-up load.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    public interface OnScrollToBottomListener {
        void onScrollToBottom();
    }

    private OnScrollToBottomListener scrollToBottomListener;
    private LoadingLayout loadMoreFooterLayout;
    /**
     * Starts true, so scroll load runs until setHasMoreData(false). The flag also picks RESET or
     * NO_MORE_DATA for the footer after each load.
     */
    private boolean hasMoreData = true;
    /**
     * Written by onScroll on every scroll callback and read when the scroll goes idle.
     */
    private boolean lastRowShown;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Registering this object as the scroll listener is what feeds lastRowShown and the idle
        // check below.
        listView.setOnScrollListener(this);
        return listView;
    }

    /**
     * A null listener turns scroll-to-bottom loading off.
     */
    public void setOnListViewScrollToBottomListener(OnScrollToBottomListener listener) {
        this.scrollToBottomListener = listener;
    }

    @Override
    protected boolean isReadyForPullDown() {
        return isFirstItemVisible(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullUp() {
        return isLastItemVisible(getRefreshableView());
    }

    /**
     * Scroll load shows its footer as the list's last row.
     */
    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled) {
            if (loadMoreFooterLayout == null) {
                loadMoreFooterLayout = new FooterLoadingLayout(getContext());
                // Added once, with null data and isSelectable false, so the footer row cannot be
                // clicked as a list item. Later toggles only show or hide it.
                getRefreshableView().addFooterView(loadMoreFooterLayout, null, false);
            }
            loadMoreFooterLayout.show(true);
        } else if (loadMoreFooterLayout != null) {
            loadMoreFooterLayout.show(false);
        }
    }

    /**
     * Without more data, scroll load stops and its footer says so.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        if (loadMoreFooterLayout != null) {
            loadMoreFooterLayout.setState(hasMoreData ? ILoadingLayout.State.RESET : ILoadingLayout.State.NO_MORE_DATA);
        }
    }

    @Override
    public LoadingLayout getFooterLoadingLayout() {
        // With scroll load on, the list footer stands in for the base class footer, so callers of
        // this getter get the row that shows the loading state.
        return isScrollLoadEnabled() ? loadMoreFooterLayout : super.getFooterLoadingLayout();
    }

    @Override
    protected void startLoading() {
        // Set before the listener runs, as it may complete the load at once.
        if (isScrollLoadEnabled() && !isPullLoading()) {
            loadMoreFooterLayout.setState(ILoadingLayout.State.REFRESHING);
        }
        super.startLoading();
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        if (loadMoreFooterLayout != null) {
            // Runs after the base completes, so the footer ends as RESET while more pages exist
            // and as NO_MORE_DATA otherwise, the same mapping as setHasMoreData.
            loadMoreFooterLayout.setState(hasMoreData ? ILoadingLayout.State.RESET : ILoadingLayout.State.NO_MORE_DATA);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when scrolling stops with the last row on screen. Each such stop repeats the
        // calls, so the listener can run more than once at the bottom, even with scroll load off.
        if (scrollState == SCROLL_STATE_IDLE && lastRowShown) {
            // These two checks keep a load from starting while scroll load is off or after no more
            // data was reported.
            if (isScrollLoadEnabled() && hasMoreData) {
                startLoading();
            }
            if (scrollToBottomListener != null) {
                scrollToBottomListener.onScrollToBottom();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 20 items, first visible 15 and 5 visible, 15 + 5 = 20 >= 20 gives true;
        // from 0 with 17 visible, 17 < 20 gives false. An empty list (total 0) never counts as
        // reaching the bottom.
        lastRowShown = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
    }
}
