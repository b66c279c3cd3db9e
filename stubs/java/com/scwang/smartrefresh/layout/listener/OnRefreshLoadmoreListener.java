// Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener, as the app uses it.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);

    void onRefresh(RefreshLayout refreshLayout);
}
