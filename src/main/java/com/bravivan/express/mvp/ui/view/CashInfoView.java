package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.CashInfoBean;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;

/**
 * Cash information and the UnionPay config data arrive through separate callbacks, independent of
 * each other.
 */
public interface CashInfoView extends BaseView {
    void showCashInfo(CashInfoBean cashData);

    void showCashUnionPayConfig(UnionPayConfigBean.Data data);
}
