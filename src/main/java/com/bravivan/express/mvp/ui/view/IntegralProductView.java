package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.IntegralProductBean;

/**
 * One callback hands over the whole integral product bean.
 */
public interface IntegralProductView extends BaseView {
    void showIntegralProduct(IntegralProductBean integralBean);
}
