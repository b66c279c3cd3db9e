/*
 * Drives the password-change screen. changePassword shows the loading state, sends the mode and
 * the three password strings to CourierApiModel, and observes the reply on the Android main thread
 * so the view callbacks run on the UI thread. On success the view hides loading, shows a
 * confirmation toast and gets onPasswordChanged. On failure it only hides loading.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.ui.view.PageReadyView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class AccountEditPresenter extends BasePresenter<PageReadyView> {

    @Inject
    CourierApiModel apiService;

    @Inject
    public AccountEditPresenter() {
    }

    /**
     * pwd and confirmPwd are not compared here, so both strings reach the server exactly as the
     * caller passed them.
     */
    public void changePassword(int mode, String oldPwd, String pwd, String confirmPwd) {
        view.showLoading();
        apiService.changePassword(mode, oldPwd, pwd, confirmPwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.hideLoading();
                        view.showToast("修改成功");
                        view.onPasswordChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure only clears the spinner; this handler shows no message and
                        // leaves the form as it is.
                        view.hideLoading();
                    }
                });
    }
}
