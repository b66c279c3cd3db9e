/*
 * Three lookup lists for picking a city, company and department, each delivered through its own
 * callback.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.CityListBean;
import com.bravivan.express.mvp.model.bean.CompanyListBean;
import com.bravivan.express.mvp.model.bean.DpartListBean;

import java.util.List;

public interface CityCompanyView extends BaseView {
    void showCities(List<CityListBean.City> cityLists);

    void showCompanies(List<CompanyListBean.Company> companyLists);

    /**
     * Department items use the DpartListBean type, not a bean named after departments.
     */
    void showDepartments(List<DpartListBean.DpartBean> dpartLists);
}
