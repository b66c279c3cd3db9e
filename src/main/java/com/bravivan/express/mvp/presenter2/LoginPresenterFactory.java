/*
 * Builds LoginPresenter instances: get() constructs one with the no-arg constructor and then hands
 * it to the members injector, so dataManager and the base fields are set before it is returned.
 * create() is the static way to obtain the factory.
 */
package com.bravivan.express.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() call returns a new presenter.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginPresenter get() {  
    LoginPresenter instance = new LoginPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector) {  
    return new LoginPresenterFactory(membersInjector);
  }
}
