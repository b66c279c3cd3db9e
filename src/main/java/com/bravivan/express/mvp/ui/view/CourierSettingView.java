package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.SettingBean;

/**
 * The daily sign-in: accepted, refused, and the courier's settings.
 */
public interface CourierSettingView extends BaseView {
    void onSignInSuccess();

    void onSignInRefused(String msg);

    void showCourierSetting(SettingBean.CourierData courierData);
}
