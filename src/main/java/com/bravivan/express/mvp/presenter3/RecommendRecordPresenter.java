/*
 * Loads one page of recommendation records for RecommendRecordView. The page number goes to
 * CourierApiModel, the reply is observed on the Android main thread, and its data field is passed
 * to showRecommendRecords. Failures cause no view update.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.RecommendRecordBean;
import com.bravivan.express.mvp.ui.view.RecommendRecordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class RecommendRecordPresenter extends BasePresenter<RecommendRecordView> {

    @Inject
    CourierApiModel apiService;

    @Inject
    public RecommendRecordPresenter() {
    }

    /**
     * Unlike the other record presenters, this one reads the list from data, not rows.
     */
    public void loadRecommendRecords(int page) {
        apiService.getRecommendRecords(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RecommendRecordBean>(view, true) {
                    @Override
                    public void onSuccess(RecommendRecordBean recordBean) {
                        view.showRecommendRecords(recordBean.data);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
