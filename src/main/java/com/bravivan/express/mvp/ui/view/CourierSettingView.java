package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.SettingBean;

/**
 * Save success, save errors and the loaded data each come through a separate callback.
 */
public interface CourierSettingView extends BaseView {
    void onCourierSaved();

    void showCourierError(String errorMsg);

    void showCourierSetting(SettingBean.CourierData courierData);
}
