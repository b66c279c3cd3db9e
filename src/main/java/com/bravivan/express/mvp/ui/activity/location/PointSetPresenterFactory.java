/*
 * Supplies fresh PointSetPresenter instances for dependency injection. Each get call constructs a
 * new presenter and runs the members injector before returning it, so apiService and the base
 * fields are always set.
 */
package com.bravivan.express.mvp.ui.activity.location;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PointSetPresenterFactory implements Factory<PointSetPresenter> {
  private final MembersInjector<PointSetPresenter> membersInjector;

  public PointSetPresenterFactory(MembersInjector<PointSetPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PointSetPresenter get() {
    return newInstance();
  }

  public static Factory<PointSetPresenter> create(
      MembersInjector<PointSetPresenter> membersInjector) {
    return new PointSetPresenterFactory(membersInjector);
  }

  public PointSetPresenter newInstance() {
    PointSetPresenter instance = new PointSetPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
