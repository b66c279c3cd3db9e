/*
 * Loads one page of recharge records through CourierApiModel. It hands the page number together
 * with the returned rows to a RechargeRecordView on the main thread, and shows a failure message
 * as a toast.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.RechargeRecordBean;
import com.bravivan.express.mvp.ui.view.RechargeRecordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordView> {

    @Inject CourierApiModel dataManager;

    @Inject
    public RechargeRecordPresenter() {}

    public void loadRechargeRecords(int page) {
        // The page argument is captured and passed back with value.rows, so each result stays tied
        // to the page it was requested for, whatever order the replies arrive in.
        dataManager.getRechargeRecords(page).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<RechargeRecordBean>() {
            @Override public void onSuccess(RechargeRecordBean value) {
                view.showRechargeRecords(page, value.rows);
            }

            @Override public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }
}
