/*
 * Adds three list-state callbacks to BaseView: the point results, an empty case and a refresh.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.AuthorizePointBean;

import java.util.List;

public interface AuthorizeListView extends BaseView {
    void showAuthorizeList(List<AuthorizePointBean.AuthorizePointResult> pointResults);

    /**
     * Takes no arguments, so an empty outcome is handled apart from showAuthorizeList rather than
     * through an empty list.
     */
    void onAuthorizeEmpty();

    void onAuthorizeRefresh();
}
