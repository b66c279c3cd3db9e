/*
 * Dagger members injector for LocationActivity: injectMembers first runs the BaseActivity injector
 * on the instance, then sets the activity's bus field from its provider. create simply passes both
 * dependencies to the constructor, which keeps them for every later injection.
 */
package com.bravivan.express.mvp.ui.activity.location;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivityMembersInjector implements MembersInjector<LocationActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<Bus> bus;

  public LocationActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector, Provider<Bus> bus) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<LocationActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<Bus> bus) {
    return new LocationActivityMembersInjector(
        baseInjector, bus);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field, and a null instance throws before
    // either step runs.
    baseInjector.injectMembers(instance);
    instance.bus = bus.get();
  }
}
