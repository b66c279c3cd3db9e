/*
 * Fills HomeActivity's injected fields. It first runs the injector for BaseFragmentActivity, then
 * sets bus and presenter from their providers.
 */
package com.bravivan.express.mvp.ui.activity;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.core.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseFragmentActivity> baseInjector;

  private final Provider<Bus> busProvider;

  private final Provider<MainPresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<BaseFragmentActivity> baseInjector,
      Provider<Bus> busProvider,
      Provider<MainPresenter> presenterProvider) {
    // These asserts check the arguments only when Java assertions are enabled; otherwise a null
    // provider fails later, at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      MembersInjector<BaseFragmentActivity> baseInjector,
      Provider<Bus> busProvider,
      Provider<MainPresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(baseInjector, busProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectHomeActivity(instance);
  }

  /**
   * Throws on a null instance. Each call asks the providers again, so their scoping decides
   * whether the same bus and presenter come back.
   */
  public void injectHomeActivity(HomeActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before HomeActivity's own fields.
    baseInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
