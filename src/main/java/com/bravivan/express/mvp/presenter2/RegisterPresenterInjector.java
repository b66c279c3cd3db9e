/*
 * Fills a RegisterPresenter's injected state: first BasePresenter's fields through baseInjector,
 * then dataManager from dataManagerProvider. The constructor checks both arguments with assert, so
 * the checks only take effect when assertions are enabled. create() is the static way to obtain
 * the injector.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.ActionView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenterInjector implements MembersInjector<RegisterPresenter> {
    private final MembersInjector<BasePresenter<ActionView>> baseInjector;
    private final Provider<CourierApiModel> dataManagerProvider;

    public RegisterPresenterInjector(MembersInjector<BasePresenter<ActionView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(RegisterPresenter instance) {
        // Rejects a null instance with an explicit NullPointerException before anything is
        // injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fields are injected before the subclass field, the same order as in the other
        // presenter injectors.
        baseInjector.injectMembers(instance);
        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<RegisterPresenter> create(MembersInjector<BasePresenter<ActionView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {
        return new RegisterPresenterInjector(baseInjector, dataManagerProvider);
    }
}
