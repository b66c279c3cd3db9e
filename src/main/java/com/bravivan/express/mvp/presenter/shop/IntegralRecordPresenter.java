/*
 * Presenter that loads one page of integral records from the courier API model and passes the rows
 * to an IntegralRecordView, or tells the view the load failed. Results are observed on the Android
 * main thread because both callbacks call the view, and dataModel must be injected before
 * requestIntegralRecords runs.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.IntegralRecordBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.IntegralRecordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class IntegralRecordPresenter extends BasePresenter<IntegralRecordView> {

    @Inject
    CourierApiModel dataModel;

    @Inject
    public IntegralRecordPresenter() {
        super();
    }

    /**
     * The page number is passed through unchanged and the presenter keeps no paging state, so the
     * caller tracks which page comes next.
     */
    public void requestIntegralRecords(int page) {
        dataModel.getIntegralRecords(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<IntegralRecordBean>(view, true) {
                    @Override
                    public void onSuccess(IntegralRecordBean bean) {
                        view.showIntegralRecords(bean.rows);
                    }

                    @Override
                    public void onFailure(String desc) {
                        view.showIntegralRecordsFailed();
                    }
                });
    }
}
