/*
 * Two independent requests against the courier API model, both observed on the Android main thread
 * because every branch calls the view. signIn manages the loading indicator itself through a plain
 * RxJava Subscriber and maps the response status to view callbacks. loadSettings relies on
 * ApiSubscriber and shows either the returned row or the failure text. Dagger sets dataModel after
 * construction, so both methods need an injected instance.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.SettingBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.CourierSettingView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the courier setting screen. It signs in via signIn and loads the current
 * settings.
 */
public class SettingPresenter extends BasePresenter<CourierSettingView> {

    @Inject
    CourierApiModel dataModel;

    @Inject
    public SettingPresenter() {
        super();
    }

    public void signIn() {
        // The indicator is shown before subscribing, and each terminal callback below (a value,
        // completion or an error) hides it again.
        view.showLoading();
        Subscriber<BaseBean> subscriber = new Subscriber<BaseBean>() {
            // Example: status 200 calls onSignInSuccess, and 600 passes result.info to
            // onSignInRefused; in every case the indicator is hidden first.
            private void handleResult(BaseBean result) {
                view.hideLoading();
                // 200 means saved, 600 carries a message to show; other codes are ignored
                if (result.status == 200) {
                    view.onSignInSuccess();
                } else if (result.status == 600) {
                    view.onSignInRefused(result.info);
                }
            }

            @Override
            public void onCompleted() {
                // Also hides the indicator when the stream completes without any value, which
                // handleResult alone would not cover.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Any error, whatever its cause, leads to the same fixed toast; the throwable
                // itself is not shown.
                view.hideLoading();
                view.showToast("网络异常。");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handleResult(baseBean);
            }
        };
        // Subscribing starts the request; observeOn moves each callback to the main thread before
        // it calls the view.
        dataModel.signIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the saved settings. Unlike signIn, there is no loading indicator, and failures
     * show the failure description.
     */
    public void loadSettings() {
        dataModel.getSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SettingBean>(view) {
                    @Override
                    public void onSuccess(SettingBean bean) {
                        // Only the row field of the bean is handed to the view.
                        view.showCourierSetting(bean.row);
                    }

                    @Override
                    public void onFailure(String desc) {
                        view.showToast(desc);
                    }
                });
    }

}
