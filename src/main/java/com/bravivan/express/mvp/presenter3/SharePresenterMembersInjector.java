/*
 * Sets the injected fields of a SharePresenter. It first runs the injector for
 * BasePresenter<ShareView>, then assigns dataManager from the CourierApiModel provider.
 * SharePresenterFactory calls it once for each new presenter.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.ShareView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SharePresenterMembersInjector implements MembersInjector<SharePresenter> {
    private final MembersInjector<BasePresenter<ShareView>> baseInjector;
    private final Provider<CourierApiModel> provider;

    public SharePresenterMembersInjector(MembersInjector<BasePresenter<ShareView>> baseInjector, Provider<CourierApiModel> provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SharePresenter> create(MembersInjector<BasePresenter<ShareView>> baseInjector, Provider<CourierApiModel> provider) {
        return new SharePresenterMembersInjector(baseInjector, provider);
    }

    @Override
    public void injectMembers(SharePresenter instance) {
        // A null instance throws before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass is injected before the subclass field. provider.get() is called on every
        // injection; sharing depends on the provider's binding.
        baseInjector.injectMembers(instance);
        instance.dataManager = provider.get();
    }
}
