/*
 * Fetches department, city and company lists for a CityCompanyView and wraps each request in
 * showLoading and hideLoading. Each load method gets an observable from the injected
 * CourierApiModel and moves delivery to the Android main thread, so the callbacks may touch the
 * view. It then passes the rows or a message to the view. The view field comes from BasePresenter,
 * so a view must be attached and dataManager injected before any load method runs.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.CityListBean;
import com.bravivan.express.mvp.model.bean.CompanyListBean;
import com.bravivan.express.mvp.model.bean.DpartListBean;
import com.bravivan.express.mvp.ui.view.CityCompanyView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class DepartListPresenter extends BasePresenter<CityCompanyView> {

    /**
     * Set by DepartListPresenterInjector after the no-arg constructor returns, not by the
     * constructor itself.
     */
    @Inject
    CourierApiModel dataManager;

    @Inject
    public DepartListPresenter() {
    }

    /**
     * Uses a plain Subscriber instead of ApiSubscriber, so the status code is read here. The
     * spinner is hidden on every outcome, and onError does nothing else.
     */
    public void loadDeparts(int cityId, int companyId, int zoneId) {
        view.showLoading();
        dataManager.getDepartments(cityId, companyId, zoneId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DpartListBean>() {

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(DpartListBean dpcrtListBean) {
                        view.hideLoading();
                        // Status 200 and 600 both carry rows to show; any other status leaves the
                        // list as it was.
                        if (dpcrtListBean.status == 200 || dpcrtListBean.status == 600) {
                            view.showDepartments(dpcrtListBean.rows);
                        }

                        // Every non-200 status shows info. For 600 the view gets both the rows and
                        // the message; for 500 it gets only the message.
                        if (dpcrtListBean.status != 200) {
                            view.showToast(dpcrtListBean.info);
                        }
                    }
                });
    }

    /**
     * ApiSubscriber splits the result into onSuccess and onFailure. Both paths hide the loader
     * before they report.
     */
    public void loadCities() {
        view.showLoading();
        dataManager.getCityList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CityListBean>() {

                    @Override
                    public void onSuccess(CityListBean data) {
                        view.hideLoading();
                        view.showCities(data.rows);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLoading();
                        view.showToast(message);
                    }
                });
    }

    /**
     * Same pattern as loadCities, for the company list.
     */
    public void loadCompanies() {
        view.showLoading();
        dataManager.getCompanyList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CompanyListBean>() {

                    @Override
                    public void onSuccess(CompanyListBean data) {
                        view.hideLoading();
                        view.showCompanies(data.rows);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLoading();
                        view.showToast(message);
                    }
                });
    }

}
