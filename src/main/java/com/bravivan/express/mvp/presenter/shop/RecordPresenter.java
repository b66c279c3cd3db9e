/*
 * Presenter that loads one page of exchange records from the courier API model and passes the rows
 * to an ExchangeRecordView. Results are observed on the Android main thread because onSuccess
 * calls the view. Only onSuccess reaches the view, and dataModel must be injected before
 * requestRecords is called.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.ExchangeRecordBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.ExchangeRecordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class RecordPresenter extends BasePresenter<ExchangeRecordView> {

    @Inject
    CourierApiModel dataModel;

    @Inject
    public RecordPresenter() {
        super();
    }

    /**
     * The page number goes to the model unchanged; the presenter keeps no paging state of its own.
     */
    public void requestRecords(int page) {
        dataModel.getExchangeRecords(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExchangeRecordBean>(view, true) {
                    @Override
                    public void onSuccess(ExchangeRecordBean bean) {
                        view.showExchangeRecords(bean.rows);
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }

}
