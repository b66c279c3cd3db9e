/*
 * Dagger factory for OrderListPresenter. newInstance constructs the presenter and runs the members
 * injector on it, and get delegates there, so every call yields a fresh, injected instance.
 */
package com.bravivan.express.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  @Override
  public OrderListPresenter get() {
    return newInstance();
  }

  private final MembersInjector<OrderListPresenter> membersInjector;

  public OrderListPresenter_Factory(MembersInjector<OrderListPresenter> membersInjector) {
    // The assert checks only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> membersInjector) {
      return new OrderListPresenter_Factory(membersInjector);
  }

  public OrderListPresenter newInstance() {
      OrderListPresenter presenter2 = new OrderListPresenter();
      membersInjector.injectMembers(presenter2);
      return presenter2;
  }
}
