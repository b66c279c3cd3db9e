/*
 * Injects a RegiestActivity: the BaseActivity injector fills inherited fields, then presenter is
 * set from a RegisterPresenter provider. The static create and the constructor both just store the
 * two collaborators.
 */
package com.bravivan.express.mvp.ui.activity.login;

import com.bravivan.express.mvp.presenter2.RegisterPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link RegiestActivity}.
 */
public final class RegiestActivityMembersInjector implements MembersInjector<RegiestActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegisterPresenter> presenterProvider;

  public RegiestActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> presenterProvider) {  
    // These asserts have effect only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegiestActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegiestActivityMembersInjector(
        supertypeInjector, presenterProvider);  }

  @Override
  public void injectMembers(RegiestActivity instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // Base fields are injected first; presenter must be set before handleIntent calls attachView
    // on it.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

}
