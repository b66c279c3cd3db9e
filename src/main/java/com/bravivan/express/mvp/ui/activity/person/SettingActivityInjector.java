/*
 * Injects a SettingActivity's dependencies through the Dagger MembersInjector contract. The
 * BaseActivity injector fills the base-class members first. Then a SettingPresenter and an otto
 * Bus are pulled from their providers and written straight into the activity's presenter and bus
 * fields. Providers are held rather than instances, so each injectMembers call asks them afresh.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter3.SettingPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<SettingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public SettingActivityInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<SettingPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider surfaces
    // later as an exception inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<SettingPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    return new SettingActivityInjector(parentInjector, presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first, so the subclass fields are assigned after anything the parent
    // injector writes.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public void injectSettingActivity(SettingActivity instance) {
    injectMembers(instance);
  }
}
