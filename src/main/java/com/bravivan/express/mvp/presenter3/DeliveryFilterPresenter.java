/*
 * Loads tasks for one filter key and value, then shows the result on a DeliveryFilterView on the
 * main thread.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.bean.DeliveryFilterBean;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.DeliveryFilterView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class DeliveryFilterPresenter extends BasePresenter<DeliveryFilterView> {

    @Inject
    CourierApiModel dataManager;

    @Inject
    public DeliveryFilterPresenter() {
    }

    /**
     * filterKey and filterValue go to getTasksByDate and are passed back with the result, so the
     * view can tell which filter the bean belongs to. They are final so the anonymous subscriber
     * can capture them.
     */
    public void loadDeliveryFilter(final String filterKey, final String filterValue) {
        dataManager.getTasksByDate(filterKey, filterValue)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DeliveryFilterBean>(view, true) {
                    @Override
                    public void onSuccess(DeliveryFilterBean deliveryFilterBean) {
                        view.showDeliveryFilter(deliveryFilterBean, filterKey, filterValue);
                    }

                    // This class adds nothing on failure beyond what ApiSubscriber does with the
                    // view it was given.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
}
