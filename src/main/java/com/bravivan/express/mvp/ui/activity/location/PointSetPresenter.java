/*
 * Sends the selected dot ids and a bounding box of minimum and maximum latitude and longitude to
 * updatePointAndServiceLocation. The result is observed on the main thread, where success calls
 * onUploadSuccess on the view.
 */
package com.bravivan.express.mvp.ui.activity.location;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PointSetPresenter extends BasePresenter<PointSetView> {
    @Inject
    CourierApiModel apiService;

    @Inject
    public PointSetPresenter() {
    }

    void uploadPoint(String dotIds, double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) {
        apiService.updatePointAndServiceLocation(dotIds, minLatitude, minLongitude, maxLatitude, maxLongitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view, true) {
                    @Override
                    public void onSuccess(BaseBean data) {
                        PointSetPresenter.this.view.onUploadSuccess();
                    }

                    // A failed upload never reaches onUploadSuccess, and this handler adds nothing
                    // to the failure.
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
