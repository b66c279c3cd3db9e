/*
 * Dagger factory that builds a MainPresenter with its constructor and then fills its injected
 * fields through the given MembersInjector. Each get call returns a new instance.
 */
package com.bravivan.express.mvp.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector) {
    // The assert checks only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainPresenter get() {
    return newInstance();
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {
      return new MainPresenter_Factory(membersInjector);
  }

  public MainPresenter newInstance(){
      MainPresenter mainPresenter = new MainPresenter();
      membersInjector.injectMembers(mainPresenter);
      return mainPresenter;
  }
}
