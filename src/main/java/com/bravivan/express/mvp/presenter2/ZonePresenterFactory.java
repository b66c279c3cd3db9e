/*
 * Builds ZonePresenter instances: get() calls the no-arg constructor and then the members
 * injector, so each presenter is returned with dataManager set. create() wraps a given injector in
 * a new factory.
 */
package com.bravivan.express.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * One injector is shared by every presenter this factory builds.
 */
public final class ZonePresenterFactory implements Factory<ZonePresenter> {
  private final MembersInjector<ZonePresenter> membersInjector;

  public ZonePresenterFactory(MembersInjector<ZonePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ZonePresenter get() {  
    ZonePresenter instance = new ZonePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ZonePresenter> create(MembersInjector<ZonePresenter> membersInjector) {  
    return new ZonePresenterFactory(membersInjector);
  }
}
