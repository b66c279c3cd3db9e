/*
 * Base RxJava subscriber for server responses that carry a status and an info text. onStart shows
 * loading and forces a logout when no user is signed in, and onNext hands each response to
 * dispatchResult. dispatchResult sends status 200 to onSuccess and 700 to a forced logout, and
 * gives any other status an optional toast plus onFailure. Transport errors reach onFailure with a
 * fixed message, and the optional view only receives showLoading and hideLoading calls.
 */
package com.bravivan.express.mvp.core;

import android.app.Activity;
import android.content.Intent;

import com.bravivan.express.app.App;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.utils.ActivityStack;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.login.SplashView;
import com.bravivan.express.mvp.ui.view.BaseView;

import rx.Subscriber;

public abstract class ApiSubscriber<T extends BaseBean> extends Subscriber<T> {
    /**
     * Defaults to true, so the no-argument and view-only constructors toast server errors.
     */
    private boolean showErrorToast = true;
    private BaseView view;

    public ApiSubscriber() {

    }

    public ApiSubscriber(BaseView view, boolean showErrorToast) {
        super();
        this.view = view;
        this.showErrorToast = showErrorToast;
    }

    public ApiSubscriber(BaseView view) {
        super();
        this.view = view;
    }


    public abstract void onSuccess(T item);

    public abstract void onFailure(String desc);

    /**
     * Clears the signed-in user in memory and in storage before the screen check, so that part
     * runs even on a SplashView. Only on other screens does it finish all activities, start the
     * login screen and unsubscribe this subscriber.
     */
    public void forceLogout(){
        AppConstants.currentUser = null;
        UserBean.deleteUserBean(App.getInstance());
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity instanceof SplashView) {
            return;
        }
        ActivityStack.getInstance().finishAll();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        unsubscribe();
    }

    public void dispatchResult(T t) {
        if (view != null) {
            view.hideLoading();
        }
        // Status 700 calls neither onSuccess nor onFailure.
        if (t.status == 200) {
            onSuccess(t);
        } else if (t.status == 700) {
            // session no longer valid
            forceLogout();
        } else {
            if (showErrorToast) {
                ToastUtils.showLong(App.getInstance(), t.info);
            }
            onFailure(t.info);
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.hideLoading();
        }
        // This path never toasts, whatever showErrorToast says; subclasses only get the fixed
        // network-failure text.
        onFailure("网络连接失败...");
    }


    @Override
    public void onStart() {
        if (view != null) {
            view.showLoading();
        }
        // The check runs before super.onStart, and forceLogout unsubscribes this subscriber unless
        // the current screen is a SplashView.
        if (AppConstants.currentUser == null) {
            forceLogout();
        }
        super.onStart();
    }

    @Override
    public void onNext(T o) {
        dispatchResult(o);
    }
}
