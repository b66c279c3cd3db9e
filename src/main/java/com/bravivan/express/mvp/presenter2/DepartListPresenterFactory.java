/*
 * Builds DepartListPresenter instances: get() calls the no-arg constructor and then runs the
 * members injector, so the presenter it returns already has its injected fields set. create()
 * wraps a given injector in a new factory.
 */
package com.bravivan.express.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DepartListPresenterFactory implements Factory<DepartListPresenter> {
  private final MembersInjector<DepartListPresenter> membersInjector;

  public DepartListPresenterFactory(MembersInjector<DepartListPresenter> membersInjector) {  
    // assert only runs when JVM assertions are enabled; otherwise a null injector surfaces later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DepartListPresenter get() {  
    DepartListPresenter instance = new DepartListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DepartListPresenter> create(MembersInjector<DepartListPresenter> membersInjector) {  
    return new DepartListPresenterFactory(membersInjector);
  }
}
