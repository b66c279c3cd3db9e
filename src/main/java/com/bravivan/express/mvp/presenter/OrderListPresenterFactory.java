/*
 * Builds OrderListPresenter2 instances for Dagger. get and newInstance each construct a new
 * presenter and pass it through the members injector before returning it, so no instance is cached
 * or shared between callers.
 */
package com.bravivan.express.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter2> {
    private final MembersInjector<OrderListPresenter2> membersInjector;

    public OrderListPresenterFactory(MembersInjector<OrderListPresenter2> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public OrderListPresenter2 get() {
        return newInstance();
    }

    public static Factory<OrderListPresenter2> create(MembersInjector<OrderListPresenter2> membersInjector) {
        return new OrderListPresenterFactory(membersInjector);
    }

    /**
     * The injector must run before the presenter is returned, because both load methods need the
     * injected orderModel.
     */
    public OrderListPresenter2 newInstance() {
        OrderListPresenter2 instance = new OrderListPresenter2();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
