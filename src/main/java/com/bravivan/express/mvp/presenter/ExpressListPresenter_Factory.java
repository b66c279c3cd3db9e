/*
 * Dagger factory for ExpressListPresenter. newInstance constructs the presenter and runs the
 * members injector on it, and get delegates there, so every call yields a fresh, fully injected
 * instance.
 */
package com.bravivan.express.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ExpressListPresenter_Factory implements Factory<ExpressListPresenter> {
  @Override
  public ExpressListPresenter get() {
    return newInstance();
  }

  private final MembersInjector<ExpressListPresenter> membersInjector;

  public ExpressListPresenter_Factory(MembersInjector<ExpressListPresenter> membersInjector) {
    // The assert checks only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<ExpressListPresenter> create(MembersInjector<ExpressListPresenter> membersInjector) {
      return new ExpressListPresenter_Factory(membersInjector);
  }

  public ExpressListPresenter newInstance() {
      ExpressListPresenter expressListPresenter = new ExpressListPresenter();
      membersInjector.injectMembers(expressListPresenter);
      return expressListPresenter;
  }
}
