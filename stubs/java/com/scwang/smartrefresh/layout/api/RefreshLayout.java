// Stand-in for SmartRefreshLayout's RefreshLayout interface under its ProGuard-shortened name a.h, as the app
// names it: the layout handed to the refresh and load-more callbacks.
package com.scwang.smartrefresh.layout.a;

public interface h {
}
