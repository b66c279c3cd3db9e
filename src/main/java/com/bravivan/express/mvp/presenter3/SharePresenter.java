/*
 * Makes two requests for a ShareView: a share-for-points call with a code, and a fetch of the
 * invite-friends code. Both observe on the main thread and pass the view and true to
 * ApiSubscriber. Failures do nothing in this class.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.bean.InviteFriendsCodeBean;
import com.bravivan.express.mvp.model.bean.SharedBean;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.ShareView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SharePresenter extends BasePresenter<ShareView> {

    @Inject
    CourierApiModel dataManager;

    @Inject
    public SharePresenter() {
    }

    /**
     * code is passed to shareForPoints unchanged, and the whole SharedBean goes to showShareResult
     * rather than one of its fields.
     */
    public void loadShareInfo(String code) {
        dataManager.shareForPoints(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SharedBean>(view, true) {
                    @Override
                    public void onSuccess(SharedBean sharedBean) {
                        view.showShareResult(sharedBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Takes no input because the code comes from the model; each call makes a new request.
     */
    public void loadInviteCode() {
        dataManager.getInviteFriendsCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<InviteFriendsCodeBean>(view, true) {
                    @Override
                    public void onSuccess(InviteFriendsCodeBean inviteFriendsCodeBean) {
                        // The invite code result is delivered through showInviteCode, carrying the
                        // bean's data field.
                        view.showInviteCode(inviteFriendsCodeBean.data);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
}
