package com.bravivan.express.mvp.ui.activity.location;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Marks or unmarks a nearby user through the api model. On success it passes the same strings back
 * to the view on the main thread. Failures leave the view untouched.
 */
public class LocationPresenter extends BasePresenter<LocationView> {
    @Inject
    CourierApiModel apiService;

    @Inject
    public LocationPresenter() {
    }

    public void setCollected(final String collect, final String userId) {
        apiService.setNearbyUserCollected(collect,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view,true) {
                    @Override
                    public void onSuccess(BaseBean data) {
                        LocationPresenter.this.view.onCollectedChanged(collect,userId);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
