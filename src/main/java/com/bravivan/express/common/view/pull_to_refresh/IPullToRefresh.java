/*
 * Contract for a pull-to-refresh container around a view of type T: it toggles pull-down refresh,
 * pull-up load and scroll load, reports refreshes to a listener, and exposes the header and footer
 * loading layouts and the wrapped view.
 */
package com.bravivan.express.common.view.pull_to_refresh;

import android.view.View;

import com.bravivan.express.common.view.LoadingLayout;

public interface IPullToRefresh<T extends View>{


    void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<T> refreshListener);

    void setPullRefreshEnabled(boolean pullRefreshEnabled);
    void setPullLoadEnabled(boolean pullLoadEnabled);
    void setScrollLoadEnabled(boolean scrollLoadEnabled);
    void onRefreshComplete();
    boolean isPullLoadEnabled();

    boolean isPullRefreshEnabled();

    boolean isScrollLoadEnabled();

    void refresh();

    void setLastUpdatedLabel(CharSequence label);

    LoadingLayout getHeaderLoadingLayout();

    LoadingLayout getFooterLoadingLayout();

    T getRefreshableView();



}
