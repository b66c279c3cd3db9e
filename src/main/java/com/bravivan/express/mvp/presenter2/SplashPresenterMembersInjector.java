/*
 * Fills a SplashPresenter's injected fields. It first runs the injector for BasePresenter<AdView>,
 * then sets the public dataManager field from the CourierApiModel provider.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.AdView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
    private final MembersInjector<BasePresenter<AdView>> baseInjector;
    private final Provider<CourierApiModel> provider;

    public SplashPresenterMembersInjector(MembersInjector<BasePresenter<AdView>> baseInjector, Provider<CourierApiModel> provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SplashPresenter> create(MembersInjector<BasePresenter<AdView>> baseInjector, Provider<CourierApiModel> provider) {
        return new SplashPresenterMembersInjector(baseInjector, provider);
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        // Throws on a null instance before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injection runs before dataManager is assigned. provider.get() is called on each
        // injection; whether that gives a shared model depends on its binding.
        baseInjector.injectMembers(instance);
        instance.dataManager = provider.get();
    }
}
