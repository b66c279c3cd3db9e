/*
 * Fills the injected fields of a RechargePresenter. It first runs the injector for
 * BasePresenter<RechargeView>, then sets dataManager from the CourierApiModel provider. payHelper
 * is not injected; the presenter creates it itself.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.RechargeView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RechargePresenterMembersInjector implements MembersInjector<RechargePresenter> {
    private final MembersInjector<BasePresenter<RechargeView>> baseInjector;
    private final Provider<CourierApiModel> provider;

    public RechargePresenterMembersInjector(MembersInjector<BasePresenter<RechargeView>> baseInjector, Provider<CourierApiModel> provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RechargePresenter> create(MembersInjector<BasePresenter<RechargeView>> baseInjector, Provider<CourierApiModel> provider) {
        return new RechargePresenterMembersInjector(baseInjector, provider);
    }

    @Override
    public void injectMembers(RechargePresenter instance) {
        // A null instance throws before either injection step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are set before dataManager. provider.get() is called per injection, and
        // whether the model is shared depends on the provider's binding.
        baseInjector.injectMembers(instance);
        instance.dataManager = provider.get();
    }
}
