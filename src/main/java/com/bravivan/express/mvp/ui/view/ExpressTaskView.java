/*
 * Mirrors ExpressStatusView's four express-list callbacks; the only difference is the favourite
 * callback, which takes an ExpressDetail instead of an ExpressTrackItem.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.data.ExpressDetail;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;

import java.util.List;

public interface ExpressTaskView extends ResendCodeView {
    /**
     * Name and parameter type differ from setFavourExpress, so an implementer cannot share one
     * method across both interfaces.
     */
    void setFavourExpressByTask(ExpressDetail express);

    void showTakenExpresses(int index, List<ExpressStatusBean.ExpressStatus> list, int count);

    void showAllExpresses(int currentPage, List<ExpressStatusBean.ExpressStatus> mStatuses, int loadCount);

    void showNotTakenExpresses(int page, List<ExpressStatusBean.ExpressStatus> mStatuses, int loadCount);

    void showReturnedExpresses(int index, List<ExpressStatusBean.ExpressStatus> list, int count);
}
