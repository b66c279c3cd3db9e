/*
 * Supplies ShakeRecordActivity with its ShakeRecordPresenter. After a null check, the BaseActivity
 * injector runs first. Then the presenter from the provider is stored in the activity's presenter
 * field, which must be non-private and reachable from this package.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.ShakeRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeRecordActivityInjector implements MembersInjector<ShakeRecordActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<ShakeRecordPresenter> presenterProvider;

  public ShakeRecordActivityInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ShakeRecordPresenter> presenterProvider) {
    // The assert guards vanish when assertions are disabled, so with them off this constructor
    // stores null providers without complaint.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShakeRecordActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ShakeRecordPresenter> presenterProvider) {
    return new ShakeRecordActivityInjector(parentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ShakeRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Keeping the parent call first means the base-class members are in place before the presenter
    // is set.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public void injectShakeRecordActivity(ShakeRecordActivity instance) {
    injectMembers(instance);
  }
}
