/*
 * Fills the injected fields of a NearbydotPresenter, first whatever the BasePresenter injector
 * sets and then expressService from its provider. The factory calls injectMembers right after
 * construction, and a null instance is rejected with a NullPointerException.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbydotPresenter_MembersInjector implements MembersInjector<NearbydotPresenter> {
    private final MembersInjector<BasePresenter<NearbyDotView>> baseMembersInjector;
    private final Provider<CourierApiModel> expressServiceProvider;

    public NearbydotPresenter_MembersInjector(MembersInjector<BasePresenter<NearbyDotView>> baseMembersInjector,
                                              Provider<CourierApiModel> expressServiceProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert expressServiceProvider != null;
        this.expressServiceProvider = expressServiceProvider;
    }

    @Override
    public void injectMembers(NearbydotPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are set before the subclass field, following the class hierarchy from
        // top to bottom.
        baseMembersInjector.injectMembers(instance);
        // The provider is asked on every injection; whether it hands back a shared CourierApiModel
        // depends on how that provider is scoped.
        instance.expressService = expressServiceProvider.get();
    }

    public static MembersInjector<NearbydotPresenter> create(
            MembersInjector<BasePresenter<NearbyDotView>> baseMembersInjector,
            Provider<CourierApiModel> expressServiceProvider) {
        return new NearbydotPresenter_MembersInjector(baseMembersInjector, expressServiceProvider);
    }
}
