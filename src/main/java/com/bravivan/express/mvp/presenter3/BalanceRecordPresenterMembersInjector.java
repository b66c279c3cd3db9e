/*
 * Injects the fields of a BalanceRecordPresenter once it is constructed. The
 * BasePresenter<BalanceChangeView> injector runs first, then apiService is assigned from the
 * Provider. create builds the injector from these two dependencies, and a null target throws
 * NullPointerException before any injection happens.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.BalanceChangeView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BalanceRecordPresenterMembersInjector implements MembersInjector<BalanceRecordPresenter> {
    private final MembersInjector<BasePresenter<BalanceChangeView>> baseInjector;

    private final Provider<CourierApiModel> apiServiceProvider;

    public BalanceRecordPresenterMembersInjector(
            MembersInjector<BasePresenter<BalanceChangeView>> baseInjector,
            Provider<CourierApiModel> apiServiceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(BalanceRecordPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The superclass is injected before the subclass field, so base state exists first.
        baseInjector.injectMembers(instance);
        // Each injectMembers call gets its value from the Provider again.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<BalanceRecordPresenter> create(
            MembersInjector<BasePresenter<BalanceChangeView>> baseInjector,
            Provider<CourierApiModel> apiServiceProvider) {
        return new BalanceRecordPresenterMembersInjector(baseInjector, apiServiceProvider);
    }
}
