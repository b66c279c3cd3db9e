// Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener under its ProGuard-shortened name b.e, as the
// app names it: a = load more, a_ = refresh.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.h;

public interface e {
    void a(h refreshLayout);

    void a_(h refreshLayout);
}
