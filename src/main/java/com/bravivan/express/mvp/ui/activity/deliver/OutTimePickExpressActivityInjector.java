/*
 * Fills the injected fields of an OutTimePickExpressActivity by running the BaseActivity injector
 * first and then taking an ExpressStatusPresenter and an Otto Bus from their providers. Each call
 * to injectMembers asks the providers again.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter.ExpressStatusPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutTimePickExpressActivityInjector implements MembersInjector<OutTimePickExpressActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ExpressStatusPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public OutTimePickExpressActivityInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ExpressStatusPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider shows up
    // only when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OutTimePickExpressActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ExpressStatusPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    return new OutTimePickExpressActivityInjector(baseInjector, presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(OutTimePickExpressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled before the subclass fields. A null instance is rejected above,
    // before any provider is touched.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }
}
