/*
 * Injects a DeliveryFilterPresenter. injectMembers forwards to injectFields, which rejects null,
 * runs the parent injector for the BasePresenter<DeliveryFilterView> part, then assigns
 * dataManager from its Provider.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.DeliveryFilterView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<DeliveryFilterPresenter> {
    private final MembersInjector<BasePresenter<DeliveryFilterView>> parentInjector;
    private final Provider<CourierApiModel> dataManagerProvider;

    public PresenterMembersInjector(MembersInjector<BasePresenter<DeliveryFilterView>> parentInjector, Provider<CourierApiModel> dataManagerProvider) {
        // Unless assertions are enabled, a null parent injector or provider is not caught here and
        // only fails later, when injectFields calls it.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(DeliveryFilterPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(DeliveryFilterPresenter instance) {
        // A null instance is rejected before any injector runs, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Parent fields are injected first and the subclass field second, so the base state is
        // ready before dataManager is set.
        parentInjector.injectMembers(instance);

        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<DeliveryFilterPresenter> create(MembersInjector<BasePresenter<DeliveryFilterView>> parentInjector, Provider<CourierApiModel> dataManagerProvider) {
        return new PresenterMembersInjector(parentInjector, dataManagerProvider);
    }
}
