/*
 * Serves the cash-record screen with two independent fetches. loadCashRecords gets one page of
 * records for a type and passes its rows to showCashRecords. loadBalanceFilters gets the filter
 * rows for showBalanceFilters. Both observe on the main thread and build ApiSubscriber with true
 * as the second argument, unlike the balance-record presenter, which passes false; failures leave
 * the view unchanged.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BalanceFilterBean;
import com.bravivan.express.mvp.model.bean.CashRecordBean;
import com.bravivan.express.mvp.ui.view.CashRecordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class CashRecordPresenter extends BasePresenter<CashRecordView> {

    @Inject
    CourierApiModel apiService;

    @Inject
    public CashRecordPresenter() {
    }

    /**
     * Mind the argument order: type comes before page here, the reverse of getBalanceRecords.
     */
    public void loadCashRecords(String type, int page) {
        apiService.getCashRecords(type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CashRecordBean>(view, true) {
                    @Override
                    public void onSuccess(CashRecordBean cashRecordBean) {
                        view.showCashRecords(cashRecordBean.rows);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void loadBalanceFilters() {
        apiService.getBalanceFilter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BalanceFilterBean>(view, true) {
                    @Override
                    public void onSuccess(BalanceFilterBean filterBean) {
                        view.showBalanceFilters(filterBean.rows);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
