/*
 * Fetches one page of invite records and passes that page's data list to an
 * InviteCourierRecordView on the main thread.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.bean.InviteCourierRecordBean;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.InviteCourierRecordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class InviteRecordPresenter extends BasePresenter<InviteCourierRecordView> {

    @Inject
    CourierApiModel dataManager;

    @Inject
    public InviteRecordPresenter() {
    }

    /**
     * page goes unchanged to getInviteCourierRecords. The presenter keeps no paging state, so the
     * caller must track which page comes next.
     */
    public void loadInviteRecords(int page) {
        dataManager.getInviteCourierRecords(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<InviteCourierRecordBean>(view, true) {
                    @Override
                    public void onSuccess(InviteCourierRecordBean inviteCourierRecordBean) {
                        view.showInviteCourierRecords(inviteCourierRecordBean.data);
                    }

                    // A failure shows nothing from here; whatever ApiSubscriber does with the view
                    // is the only handling.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
}
