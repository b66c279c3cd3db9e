/*
 * Dagger factory for CodePresenter: get constructs a new presenter and passes it to the stored
 * members injector before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class CodePresenterFactory implements Factory<CodePresenter> {
  private final MembersInjector<CodePresenter> membersInjector;

  public CodePresenterFactory(MembersInjector<CodePresenter> membersInjector) {
    // The assert runs only with assertions enabled; otherwise a null injector fails at the first
    // newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CodePresenter get() {
    return newInstance();
  }

  public static Factory<CodePresenter> create(MembersInjector<CodePresenter> membersInjector) {
    return new CodePresenterFactory(membersInjector);
  }

  /**
   * Injection has to follow construction because the injector fills fields on an existing object.
   */
  public CodePresenter newInstance() {
    CodePresenter instance = new CodePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
