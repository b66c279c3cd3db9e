/*
 * Completes a RechargePresenter2 after construction. The BasePresenter<CashInfoView> injector runs
 * first, then apiService is set from the Provider; the payment helper fields are left alone.
 * create assembles the injector from the base injector and the provider, and a null target is
 * rejected with NullPointerException.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.CashInfoView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RechargePresenterMembersInjector2 implements MembersInjector<RechargePresenter2> {
    private final MembersInjector<BasePresenter<CashInfoView>> baseInjector;

    private final Provider<CourierApiModel> apiServiceProvider;

    public RechargePresenterMembersInjector2(
            MembersInjector<BasePresenter<CashInfoView>> baseInjector,
            Provider<CourierApiModel> apiServiceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(RechargePresenter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Inherited members are injected before the subclass field.
        baseInjector.injectMembers(instance);
        // The Provider is called afresh for every injection.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<RechargePresenter2> create(
            MembersInjector<BasePresenter<CashInfoView>> baseInjector,
            Provider<CourierApiModel> apiServiceProvider) {
        return new RechargePresenterMembersInjector2(baseInjector, apiServiceProvider);
    }
}
