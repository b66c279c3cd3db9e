/*
 * Extends ResendCodeView, so an implementer must also answer every RepeatCodeView and BaseView
 * callback as well as the banner and express-list callbacks declared here.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.mvp.model.bean.BannerBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;

import java.util.List;

public interface BannerView2 extends ResendCodeView {
    void setFavourExpress(ExpressTrackItem express);

    /**
     * The all, taken, not-taken and returned callbacks share one shape: an int position or page,
     * the status rows and an int count; only the parameter names differ.
     */
    void showAllExpresses(int currentPage, List<ExpressStatusBean.ExpressStatus> mStatuses, int loadCount);

    /**
     * Takes the bean itself, unlike RepeatCodeView's showRepeatCode, which this interface inherits
     * as well.
     */
    void showBannerRepeatCode(RepeatCodeBean bean);

    void showTakenExpresses(int index, List<ExpressStatusBean.ExpressStatus> list, int count);

    void showNotTakenExpresses(int page, List<ExpressStatusBean.ExpressStatus> mStatuses, int loadCount);

    void showReturnedExpresses(int index, List<ExpressStatusBean.ExpressStatus> list, int count);

    void showBanners(List<BannerBean.Banner> banners);
}
