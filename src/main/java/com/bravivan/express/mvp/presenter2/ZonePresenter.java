/*
 * Loads the zones of one city for a ZoneView and shows a loading indicator until the list or an
 * error message arrives on the main thread.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.ZoneBean;
import com.bravivan.express.mvp.ui.view.ZoneView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ZonePresenter extends BasePresenter<ZoneView> {

    @Inject
    CourierApiModel dataManager;

    @Inject
    public ZonePresenter() {
    }

    /**
     * forceLogout is overridden with an empty body, so for this request it does nothing. Success
     * and failure both hide the loader before updating the view.
     */
    public void loadZones(int cityId) {
        view.showLoading();
        dataManager.getZones(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ZoneBean>() {
                    @Override
                    public void forceLogout() {

                    }

                    @Override
                    public void onSuccess(ZoneBean data) {
                        view.hideLoading();
                        view.showZones(data.zoneList);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLoading();
                        view.showToast(message);
                    }
                });
    }

}
