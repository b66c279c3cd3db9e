/*
 * Presenter for a closable account screen. Its logout calls the injected model's signIn and then
 * asks the view to close.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.CloseView;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenter<CloseView> {
    @Inject
    CourierApiModel model;

    @Inject
    public AccountPresenter() {
        super();
    }

    public void logout() {
        model.signIn();
        view.onCloseRequested();
    }
}
