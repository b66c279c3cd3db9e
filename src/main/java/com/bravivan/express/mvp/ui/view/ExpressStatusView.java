/*
 * Repeats BannerView2's favourite and four express-list callbacks but drops its banner and
 * repeat-code bean methods; through ResendCodeView it still inherits all RepeatCodeView callbacks.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;

import java.util.List;

public interface ExpressStatusView extends ResendCodeView {
    /**
     * Takes an ExpressTrackItem, whereas ExpressTaskView's counterpart takes an ExpressDetail.
     */
    void setFavourExpress(ExpressTrackItem express);

    void showTakenExpresses(int index, List<ExpressStatusBean.ExpressStatus> list, int count);

    void showAllExpresses(int currentPage, List<ExpressStatusBean.ExpressStatus> mStatuses, int loadCount);

    void showNotTakenExpresses(int page, List<ExpressStatusBean.ExpressStatus> mStatuses, int loadCount);

    void showReturnedExpresses(int index, List<ExpressStatusBean.ExpressStatus> list, int count);
}
