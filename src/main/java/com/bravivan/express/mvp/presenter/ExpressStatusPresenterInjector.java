/*
 * Fills the injectable fields of an ExpressStatusPresenter. The FavoritePresenter base injector
 * runs first, then the expressModel field is set from its provider. The factory calls
 * injectMembers right after construction, so this runs before any load method can use the model.
 * The constructor and create only store the two collaborators.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.ExpressStatusSingleView;

import dagger.MembersInjector;

public final class ExpressStatusPresenterInjector implements MembersInjector<ExpressStatusPresenter> {
    private final MembersInjector<FavoritePresenter<ExpressStatusSingleView>> baseInjector;
    private final javax.inject.Provider<ExpressModel> expressModelProvider;

    public ExpressStatusPresenterInjector(
            MembersInjector<FavoritePresenter<ExpressStatusSingleView>> baseInjector,
            javax.inject.Provider<ExpressModel> expressModelProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert expressModelProvider != null;
        this.expressModelProvider = expressModelProvider;
    }

    @Override
    public void injectMembers(ExpressStatusPresenter instance) {

        injectPresenter(instance);
    }

    public static MembersInjector<ExpressStatusPresenter> create(
            MembersInjector<FavoritePresenter<ExpressStatusSingleView>> baseInjector,
            javax.inject.Provider<ExpressModel> expressModelProvider) {
        return new ExpressStatusPresenterInjector(baseInjector, expressModelProvider);
    }

    /**
     * A null instance throws NullPointerException before either step runs. Base members are
     * injected before the subclass field, and the provider is asked once per call, so each
     * presenter gets whatever model the provider returns at that moment.
     */
    public void injectPresenter(ExpressStatusPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            instance.expressModel = expressModelProvider.get();

        }
    }

}
