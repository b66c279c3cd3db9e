package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.RechargeListBean;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;
import com.bravivan.express.mvp.model.bean.WhereLimitAlipayBean;

import java.util.List;

/**
 * Recharge list, payment details, UnionPay config and the start of a UnionPay payment each have a
 * callback of their own.
 */
public interface RechargeView extends BaseView {
    /**
     * Passes the chosen recharge item together with a WhereLimitAlipayBean.
     */
    void showRechargePayment(RechargeListBean.RechargeBean item, WhereLimitAlipayBean noShow);

    void showUnionPayConfig(UnionPayConfigBean.Data config);

    void showRechargeList(List<RechargeListBean.RechargeBean> mRecharges);

    /**
     * Receives the tn string that starts a UnionPay payment.
     */
    void startUnionPay(String tn);
}
