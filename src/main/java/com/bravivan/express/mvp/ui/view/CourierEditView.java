package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.SettingBean;

/**
 * The settings screen: the profile and its saves, the address, the location and logging out.
 */
public interface CourierEditView extends BaseView {
    void onLocationUpdated();

    void onProfileSaved();

    void onProfileSaveFailed();

    void onLoggedOut();

    void onAddressUpdated(String address);

    void showCourierEdit(SettingBean.CourierData courierEditData);

    void showCompanyName(String name);

    void showPointName(String name);
}
