/*
 * Loads one page of shake records through CourierApiModel. It gives the page number and the
 * returned rows to a ShakeRecordView on the main thread, and shows a failure message as a toast.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.ShakeRecordBean;
import com.bravivan.express.mvp.ui.view.ShakeRecordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ShakeRecordPresenter extends BasePresenter<ShakeRecordView> {

    @Inject CourierApiModel dataManager;

    @Inject
    public ShakeRecordPresenter() {}

    public void loadShakeRecords(int page) {
        // page is captured and sent back with value.rows, so every result is matched to the page
        // that asked for it, even if replies come back out of order.
        dataManager.getShakeRecords(page).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ShakeRecordBean>() {
            @Override public void onSuccess(ShakeRecordBean value) {
                view.showShakeRecords(page, value.rows);
            }

            @Override public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }
}
