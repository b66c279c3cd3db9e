/*
 * Feeds the balance-change history screen. loadBalanceRecords fetches one page of all changes,
 * filterBalanceRecords fetches one page limited to a type, and loadRecordFilters fetches the list
 * of types the view offers for filtering. Both record calls render through the same
 * showBalanceChanges, so the view decides whether a page replaces or extends what it shows. Each
 * subscriber is built with false as its second argument, and failures cause no view update.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BalanceChangeRecordBean;
import com.bravivan.express.mvp.model.bean.RecordFilterBean;
import com.bravivan.express.mvp.ui.view.BalanceChangeView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class BalanceRecordPresenter extends BasePresenter<BalanceChangeView> {

    @Inject
    CourierApiModel apiService;

    @Inject
    public BalanceRecordPresenter() {
    }

    /**
     * page is forwarded unchanged, so the caller must use the numbering the server expects.
     */
    public void loadBalanceRecords(int page) {
        apiService.getBalanceHistory(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BalanceChangeRecordBean>(view, false) {
                    @Override
                    public void onSuccess(BalanceChangeRecordBean recordBean) {
                        view.showBalanceChanges(recordBean.rows);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * The type string goes to the server unchanged; the values offered to the user come from
     * loadRecordFilters.
     */
    public void filterBalanceRecords(int page, String type) {
        apiService.getBalanceRecords(page, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BalanceChangeRecordBean>(view, false) {
                    @Override
                    public void onSuccess(BalanceChangeRecordBean recordBean) {
                        view.showBalanceChanges(recordBean.rows);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void loadRecordFilters() {
        apiService.getRecordFilter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RecordFilterBean>(view, false) {
                    @Override
                    public void onSuccess(RecordFilterBean filterBean) {
                        // Only typeList is read from the filter reply; any other fields are
                        // ignored.
                        view.showBalanceFilterTypes(filterBean.typeList);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
