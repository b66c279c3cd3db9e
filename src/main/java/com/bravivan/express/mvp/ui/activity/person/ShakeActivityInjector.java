/*
 * Fills a ShakeActivity's injectable members. injectMembers rejects null, delegates to the
 * BaseActivity injector, then assigns a ShakeCountPresenter from its provider to the activity's
 * presenter field. The static create factory leads to the same constructor, and the
 * injectShakeActivity alias leads to the same injectMembers path.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.ShakeCountPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeActivityInjector implements MembersInjector<ShakeActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<ShakeCountPresenter> presenterProvider;

  public ShakeActivityInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ShakeCountPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShakeActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ShakeCountPresenter> presenterProvider) {
    return new ShakeActivityInjector(parentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ShakeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // get() is called once per injection, so whether two activities share a presenter depends on
    // how the provider scopes it.
    instance.presenter = presenterProvider.get();
  }

  public void injectShakeActivity(ShakeActivity instance) {
    injectMembers(instance);
  }
}
