/*
 * Fills a ShakeCountPresenter's injected fields. injectMembers forwards to injectFields, which
 * rejects null, runs the injector for the BasePresenter<StatusView> part, then sets dataManager
 * from its Provider. Provider.get is called once for each injected instance.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.StatusView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeCountPresenterMembersInjector implements MembersInjector<ShakeCountPresenter> {
    private final MembersInjector<BasePresenter<StatusView>> parentInjector;
    private final Provider<CourierApiModel> dataManagerProvider;

    public ShakeCountPresenterMembersInjector(MembersInjector<BasePresenter<StatusView>> parentInjector, Provider<CourierApiModel> dataManagerProvider) {
        // Unless assertions are enabled, a null argument is not caught here and only fails later,
        // when injectFields uses it.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(ShakeCountPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(ShakeCountPresenter instance) {
        // A null instance is rejected before any injector runs, so no partial injection can
        // happen.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Base-class members are injected before the subclass field, so the superclass state is
        // set first.
        parentInjector.injectMembers(instance);

        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<ShakeCountPresenter> create(MembersInjector<BasePresenter<StatusView>> parentInjector, Provider<CourierApiModel> dataManagerProvider) {
        return new ShakeCountPresenterMembersInjector(parentInjector, dataManagerProvider);
    }
}
