package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.SettingBean;

/**
 * Name, code and general edit errors each have their own callback, so implementers must handle all
 * three separately.
 */
public interface CourierEditView extends BaseView {
    void onCourierCancelled();

    void onCourierDeleted();

    void onCourierRefresh();

    void onCourierUpdated();

    void showCourierCodeError(String errorMsg);

    void showCourierEdit(SettingBean.CourierData courierEditData);

    void showCourierEditError(String errorMsg);

    void showCourierNameError(String errorMsg);
}
