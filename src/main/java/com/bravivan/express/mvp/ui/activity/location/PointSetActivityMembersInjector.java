/*
 * Fills a PointSetActivity's injected fields: first whatever BaseActivity needs, then bus and
 * presenter, each fetched from its provider.
 */
package com.bravivan.express.mvp.ui.activity.location;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PointSetActivityMembersInjector implements MembersInjector<PointSetActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<Bus> busProvider;
  private final Provider<PointSetPresenter> presenterProvider;

  public PointSetActivityMembersInjector(MembersInjector<BaseActivity> parentInjector,
      Provider<Bus> busProvider, Provider<PointSetPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PointSetActivity instance) {
    if (instance == null) {
      // Injecting into null throws before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Each injectMembers call asks the providers again. Whether two activities share a Bus or a
    // presenter therefore depends on how those providers are scoped, not on this class.
    instance.bus = busProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PointSetActivity> create(MembersInjector<BaseActivity> parentInjector,
      Provider<Bus> busProvider, Provider<PointSetPresenter> presenterProvider) {
    return new PointSetActivityMembersInjector(parentInjector, busProvider, presenterProvider);
  }
}
