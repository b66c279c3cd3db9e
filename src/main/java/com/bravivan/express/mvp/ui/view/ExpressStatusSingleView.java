/*
 * Extends ResendCodeView, so besides this paged list it must handle every repeat-code and resend
 * callback.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.ExpressStatusBean;

import java.util.List;

public interface ExpressStatusSingleView extends ResendCodeView {
    /**
     * Same page, rows and count shape as the list callbacks in ExpressStatusView.
     */
    void showExpressStatusSingle(int currentPage, List<ExpressStatusBean.ExpressStatus> mStatuses, int loadCount);
}
