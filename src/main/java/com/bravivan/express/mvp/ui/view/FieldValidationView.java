package com.bravivan.express.mvp.ui.view;

/**
 * Registration's form: the picked city, company and department, and the finished registration.
 */
public interface FieldValidationView extends BaseView {
    void onRegistered();

    void showCityName(String name);

    void showDepartmentName(String name);

    void showCompanyName(String name);
}
