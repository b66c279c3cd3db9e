/*
 * Presenter that asks the courier API model to exchange a product by id and calls
 * onProductExchanged on its StatusView2 view once the call succeeds. Dagger builds it with the
 * no-argument @Inject constructor and sets dataModel afterwards, so requestAction works only on an
 * injected instance. The view field comes from BasePresenter.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.StatusView2;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ActionPresenter extends BasePresenter<StatusView2> {

    /**
     * Set by the members injector after construction, so it is still null while the constructor
     * runs.
     */
    @Inject
    CourierApiModel dataModel;

    @Inject
    public ActionPresenter() {
        super();
    }

    /**
     * The id is passed to exchangeProduct unchecked. Callbacks run on the main thread because
     * onSuccess updates the view.
     */
    public void requestAction(int id) {
        dataModel.exchangeProduct(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view, true) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        view.onProductExchanged();
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }
}
