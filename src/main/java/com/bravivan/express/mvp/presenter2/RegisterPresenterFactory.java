/*
 * Creates RegisterPresenter instances for injection: get() runs the no-arg constructor, then the
 * members injector, and returns a fully injected presenter. The static create() builds a factory
 * around the injector it is given.
 */
package com.bravivan.express.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Holds one injector and reuses it for every presenter it creates.
 */
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterPresenter get() {  
    RegisterPresenter instance = new RegisterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector) {  
    return new RegisterPresenterFactory(membersInjector);
  }
}
