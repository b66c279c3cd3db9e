/*
 * Fills the injectable fields of a CashRecordPresenter after construction. injectMembers delegates
 * to the BasePresenter<CashRecordView> injector and then assigns apiService from the Provider. The
 * factory calls this before it hands out the presenter, and create pairs the two dependencies into
 * a new injector.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.CashRecordView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CashRecordPresenterMembersInjector implements MembersInjector<CashRecordPresenter> {
    private final MembersInjector<BasePresenter<CashRecordView>> baseInjector;

    private final Provider<CourierApiModel> apiServiceProvider;

    public CashRecordPresenterMembersInjector(
            MembersInjector<BasePresenter<CashRecordView>> baseInjector,
            Provider<CourierApiModel> apiServiceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(CashRecordPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Base-class injection runs first, so inherited fields are set before apiService.
        baseInjector.injectMembers(instance);
        // The Provider is consulted once per injected presenter.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<CashRecordPresenter> create(
            MembersInjector<BasePresenter<CashRecordView>> baseInjector,
            Provider<CourierApiModel> apiServiceProvider) {
        return new CashRecordPresenterMembersInjector(baseInjector, apiServiceProvider);
    }
}
