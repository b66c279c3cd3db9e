/*
 * Loads the courier's profile for a PersonInfoView and logs the courier out. Both requests observe
 * on the main thread and use the no-argument ApiSubscriber, so the view is not passed to the
 * subscriber.
 */
package com.bravivan.express.mvp.presenter3;

import cn.jpush.android.api.JPushInterface;

import com.bravivan.express.app.App;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.PersonBean;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.PersonInfoView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PersonPresenter extends BasePresenter<PersonInfoView> {

    @Inject
    CourierApiModel dataManager;

    @Inject
    public PersonPresenter() {
    }

    /**
     * Only personBean.row reaches the view; a failure leaves the view as it is.
     */
    public void loadPerson() {
        dataManager.getPersonInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PersonBean>() {
                    @Override
                    public void onSuccess(PersonBean personBean) {
                        view.showPersonInfo(personBean.row);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * The server drops the token (logout), then push stops and the saved user is dropped as a
     * forced logout does: every screen closes and Login opens.
     */
    public void logout() {
        dataManager.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean value) {
                        // Push is stopped with the application context before forceLogout runs. If
                        // the logout request fails, neither step runs and push stays on.
                        JPushInterface.stopPush(App.getInstance());
                        forceLogout();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
}
