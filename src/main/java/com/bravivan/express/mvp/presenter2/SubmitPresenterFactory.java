/*
 * Builds SubmitPresenter instances: get() constructs one and runs the members injector on it, so
 * its injected fields are set when it is returned. create() wraps a given injector in a new
 * factory.
 */
package com.bravivan.express.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Every get() call produces a separate presenter.
 */
public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
  private final MembersInjector<SubmitPresenter> membersInjector;

  public SubmitPresenterFactory(MembersInjector<SubmitPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubmitPresenter get() {  
    SubmitPresenter instance = new SubmitPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubmitPresenter> create(MembersInjector<SubmitPresenter> membersInjector) {  
    return new SubmitPresenterFactory(membersInjector);
  }
}
