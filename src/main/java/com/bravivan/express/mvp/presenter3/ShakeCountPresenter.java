package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.ShakeCountBean;
import com.bravivan.express.mvp.ui.view.StatusView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ShakeCountPresenter extends BasePresenter<StatusView> {

    @Inject CourierApiModel dataManager;

    @Inject
    public ShakeCountPresenter() {}

    /**
     * Passes value.row to showShakeChances; a failure is ignored, so the view keeps whatever it last
     * showed.
     */
    public void loadShakeCount() {
        dataManager.getShakeCount().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ShakeCountBean>(view) {
            @Override public void onSuccess(ShakeCountBean value) {
                view.showShakeChances(value.row);
            }

            @Override public void onFailure(String msg) {

            }
        });
    }

    /**
     * Fetches today's count with false passed to the subscriber, unlike loadShakeCount. Errors go
     * to showShakeError, so the view can respond to them.
     */
    public void refreshShakeCount() {
        dataManager.shake().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ShakeCountBean>(view, false) {
            @Override public void onSuccess(ShakeCountBean value) {
                view.showShakeResult(value.row);
            }

            @Override public void onFailure(String msg) {
                view.showShakeError(msg);
            }
        });
    }
}
