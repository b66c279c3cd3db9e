/*
 * Completes an OrderListPresenter2 after construction. The FavoritePresenter base injector fills
 * the inherited members, then the orderModel field receives an ExpressModel from the provider.
 * create and the constructor only store these two collaborators; the work happens when
 * injectMembers is called.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.ExpressStatusView;

import dagger.MembersInjector;

public final class OrderListPresenterInjector implements MembersInjector<OrderListPresenter2> {
    private final MembersInjector<FavoritePresenter<ExpressStatusView>> baseInjector;
    private final javax.inject.Provider<ExpressModel> modelProvider;

    public OrderListPresenterInjector(
            MembersInjector<FavoritePresenter<ExpressStatusView>> baseInjector,
            javax.inject.Provider<ExpressModel> modelProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(OrderListPresenter2 instance) {

        injectPresenter(instance);
    }

    public static MembersInjector<OrderListPresenter2> create(
            MembersInjector<FavoritePresenter<ExpressStatusView>> baseInjector,
            javax.inject.Provider<ExpressModel> modelProvider) {
        return new OrderListPresenterInjector(baseInjector, modelProvider);
    }

    /**
     * Rejects null with NullPointerException before touching either collaborator. Otherwise base
     * members are injected first, then orderModel, the field that both load methods depend on.
     */
    public void injectPresenter(OrderListPresenter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            instance.orderModel = modelProvider.get();

        }
    }

}
