/*
 * Builds LocationPresenter instances for dependency injection. Each get call creates a new
 * presenter with the no-arg constructor and runs the members injector on it, so the returned
 * presenter already has its injected fields filled.
 */
package com.bravivan.express.mvp.ui.activity.location;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocationPresenterFactory implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> membersInjector;

  public LocationPresenterFactory(MembersInjector<LocationPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocationPresenter get() {
    return newInstance();
  }

  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> membersInjector) {
    return new LocationPresenterFactory(membersInjector);
  }

  public LocationPresenter newInstance() {
    LocationPresenter instance = new LocationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
