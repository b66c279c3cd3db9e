/*
 * Declares both favourite callbacks, one per detail type, plus a list and a page callback that
 * carry only rows, with no page index or count.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.data.ExpressDetail;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;

import java.util.List;

public interface FavourExpressView extends ResendCodeView {
    void setFavourByTaskExpress(ExpressDetail express);

    void setFavourExpress(ExpressTrackItem express);

    void showFavourExpressList(List<ExpressStatusBean.ExpressStatus> list);

    /**
     * Unlike the paged callbacks in other views, this one gets no page number, so tracking the
     * page falls to the implementer.
     */
    void showFavourExpressPage(List<ExpressStatusBean.ExpressStatus> list);
}
