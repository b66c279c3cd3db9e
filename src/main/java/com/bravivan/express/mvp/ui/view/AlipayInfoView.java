/*
 * Two callbacks: one shows the fetched Alipay info bean, one reports a completed binding.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.GetAlipayInfoBean;

public interface AlipayInfoView extends BaseView {
    void showAlipayInfo(GetAlipayInfoBean infoBean);

    void onAlipayBound();
}
