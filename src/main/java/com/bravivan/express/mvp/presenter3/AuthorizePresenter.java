/*
 * Presenter for the authorized-point screen. Every call goes through CourierApiModel and back onto
 * the Android main thread before the view is touched. It searches stores by GPS text, applies for
 * authorization by id, reads and toggles the open-auth-store switch, and fetches point info for
 * the exit check. setAuthStore also writes the new flag into the cached current user and saves it.
 */
package com.bravivan.express.mvp.presenter3;

import android.content.Context;

import com.bravivan.express.app.AppConstants;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.AuthorizePointBean;
import com.bravivan.express.mvp.model.bean.AuthorizePointStatusBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.view.AuthorizePointView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AuthorizePresenter extends BasePresenter<AuthorizePointView> {

    @Inject
    CourierApiModel apiService;

    @Inject
    public AuthorizePresenter() {
    }

    /**
     * gpsText goes to the search unchanged, and the rows of the reply go straight to the view.
     */
    public void loadAuthorizePoints(String gpsText) {
        apiService.searchStores(gpsText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuthorizePointBean>(view) {
                    @Override
                    public void onSuccess(AuthorizePointBean authorizePointBean) {
                        view.showAuthorizePoints(authorizePointBean.rows);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * The anonymous subscriber reads enabled and notifyView, which Java allows only because
     * neither parameter is reassigned.
     */
    public void setAuthStore(boolean enabled, boolean notifyView) {
        apiService.setAuthStoreEnabled(enabled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The local flag changes only after the server accepts the change: true
                        // stores 1 and false stores 0.
                        if (enabled) {
                            AppConstants.currentUser.userInfo.openAuthStore = 1;
                        } else {
                            AppConstants.currentUser.userInfo.openAuthStore = 0;
                        }
                        // The cast requires the view to be a Context, such as an Activity, or it
                        // throws ClassCastException. The save then persists the updated user.
                        UserBean.saveUserBean((Context) view, AppConstants.currentUser);
                        // onAuthStoreClosed fires whenever notifyView is true, whatever the value
                        // of enabled.
                        if (notifyView) {
                            view.onAuthStoreClosed();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // This is the only failure handler in this class that shows the server
                        // message.
                        view.showToast(message);
                    }
                });
    }

    public void applyAuthorize(String id) {
        apiService.addAuthorizedStores(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.onAuthorizeSuccess();
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void loadAuthorizeStatus() {
        apiService.getAuthorizePointStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuthorizePointStatusBean>(view) {
                    @Override
                    public void onSuccess(AuthorizePointStatusBean statusBean) {
                        // Any non-zero openAuthStore counts as on, so 1 gives true and 0 gives
                        // false.
                        view.showAuthorizeState(statusBean.row.openAuthStore != 0);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * This uses a plain Subscriber, not ApiSubscriber, so the raw status goes to onExitChecked
     * unchanged. Errors only hide the loading state.
     */
    public void refreshAuthorizePoints() {
        view.showLoading();
        apiService.getAuthorizePointInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthorizePointBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(AuthorizePointBean authorizePointBean) {
                        // On a normal stream hideLoading runs here and again in onCompleted, so
                        // the view must tolerate repeated calls.
                        view.hideLoading();
                        view.onExitChecked(authorizePointBean.status);
                    }
                });
    }
}
