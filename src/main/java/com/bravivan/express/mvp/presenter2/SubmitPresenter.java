/*
 * Sends the completed courier registration form and tells the FieldValidationView when the server
 * accepts it. It calls CourierApiModel.register with the user details, the ids of the chosen
 * company and department, the filter settings, the address and a PointSetEvent. The result is
 * delivered on the main thread.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.CompanyListBean;
import com.bravivan.express.mvp.model.bean.DpartListBean;
import com.bravivan.express.mvp.model.bean.PointSetEvent;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.view.FieldValidationView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SubmitPresenter extends BasePresenter<FieldValidationView> {

    @Inject
    CourierApiModel dataManager;

    @Inject
    public SubmitPresenter() {
    }

    /**
     * company and department are read for their id while the request is built, so both must be
     * non-null. onFailure has an empty body, so the view hears only about success.
     */
    public void submitRegistration(
            int userId, int courierId,
            String userRealName, String userMobile,
            String userPayType, String userSignType,
            int flagForshippe,
            CompanyListBean.Company company,
            DpartListBean.DpartBean department,
            String filterCombinationSettings,
            String userAddress, PointSetEvent event
    ) {
        dataManager.register(userId, courierId,
                userRealName, userMobile,
                userPayType, userSignType,
                flagForshippe, company.id, department.id,
                filterCombinationSettings,
                userAddress, event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserBean>(view) {
                    @Override
                    public void onSuccess(UserBean data) {
                        view.onRegistered();
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

}
