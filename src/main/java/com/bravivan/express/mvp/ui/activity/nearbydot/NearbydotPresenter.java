/*
 * Fetches nearby dots for a coordinate pair, fetches the collected dots, and marks a dot as
 * collected, each through the injected CourierApiModel. Every call moves delivery onto the Android
 * main thread before subscribing, so the NearbyDotView is updated on the UI thread. attachView
 * must have run first, because getView() is read when each subscriber is built and again on
 * success.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.NearbydotBean;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class NearbydotPresenter extends BasePresenter<NearbyDotView> {

    @Inject
    CourierApiModel expressService;

    @Inject
    public NearbydotPresenter() {

    }

    /**
     * Successful responses pass only the bean's data field to showDots; the failure callback does
     * nothing here.
     */
    public void loadNearbyDots(String longitude, String latitude){
        expressService.getNearbyDots(longitude, latitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<NearbydotBean>(getView(),true) {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(NearbydotBean nearbydotBean) {
                        getView().showDots(nearbydotBean.data);
                    }
                });
    }

    /**
     * id is final because the anonymous subscriber reads it; on success the view receives this
     * same id rather than anything from the response.
     */
    public void markDot(final String id, String dotId){
        expressService.setNearbyUserCollected(id, dotId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(getView(),true) {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getView().showCollectResult(id);
                    }
                });
    }

    /**
     * Takes no coordinates and reuses showDots, so collected dots render the same way as nearby
     * ones.
     */
    public void loadDots(){
        expressService.getCollectedNearbyUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<NearbydotBean>(getView(),true) {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(NearbydotBean nearbydotBean) {
                        getView().showDots(nearbydotBean.data);
                    }
                });

    }
}
