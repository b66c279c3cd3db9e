/*
 * Dagger members injector for PointLocationActivity: injectMembers runs the BaseActivity injector
 * on the instance, then fills the activity's bus and collectPresenter fields from their providers.
 * create passes all three dependencies straight to the constructor, and each injection asks the
 * providers again.
 */
package com.bravivan.express.mvp.ui.activity.location;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointLocationActivityMembersInjector implements MembersInjector<PointLocationActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<Bus> bus;
  private final Provider<LocationPresenter> presenterProvider;

  public PointLocationActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector, Provider<Bus> bus,
      Provider<LocationPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bus != null;
    this.bus = bus;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PointLocationActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<Bus> bus,
      Provider<LocationPresenter> presenterProvider) {
    return new PointLocationActivityMembersInjector(
        baseInjector, bus,
        presenterProvider);
  }

  @Override
  public void injectMembers(PointLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.bus = bus.get();
    // The presenter provider is queried on each injection, so whether activities share one
    // LocationPresenter depends on that provider's scope.
    instance.collectPresenter = presenterProvider.get();
  }
}
