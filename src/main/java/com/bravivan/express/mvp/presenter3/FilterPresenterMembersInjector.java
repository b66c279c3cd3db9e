/*
 * Injects a CodePresenter even though the class is named for filters. It runs the injector for the
 * BasePresenter<ContentView> fields, then sets the dataModel field from the CourierApiModel
 * provider; create is the static way to build it.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.ContentView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FilterPresenterMembersInjector implements MembersInjector<CodePresenter> {
    private final MembersInjector<BasePresenter<ContentView>> baseInjector;
    private final Provider<CourierApiModel> provider;

    public FilterPresenterMembersInjector(MembersInjector<BasePresenter<ContentView>> baseInjector, Provider<CourierApiModel> provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<CodePresenter> create(MembersInjector<BasePresenter<ContentView>> baseInjector, Provider<CourierApiModel> provider) {
        return new FilterPresenterMembersInjector(baseInjector, provider);
    }

    @Override
    public void injectMembers(CodePresenter instance) {
        // A null instance throws before either step, so nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // This target field is dataModel, not dataManager as in the other injectors.
        // provider.get() is called on each injection.
        instance.dataModel = provider.get();
    }
}
