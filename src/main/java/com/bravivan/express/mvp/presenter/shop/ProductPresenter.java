/*
 * Presenter that fetches the integral products from the courier API model and hands the whole
 * IntegralProductBean to its IntegralProductView, whereas the record presenters pass only the
 * rows. Callbacks run on the Android main thread, and onFailure adds nothing beyond what
 * ApiSubscriber does itself.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.IntegralProductBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.IntegralProductView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ProductPresenter extends BasePresenter<IntegralProductView> {

    @Inject
    CourierApiModel dataModel;

    @Inject
    public ProductPresenter() {
        super();
    }

    /**
     * Takes no page or filter argument, so every call issues the same request, and it needs
     * dataModel to be injected first.
     */
    public void requestProducts() {
        dataModel.getIntegralProducts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<IntegralProductBean>(view, true) {
                    @Override
                    public void onSuccess(IntegralProductBean bean) {
                        view.showIntegralProduct(bean);
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }
}
