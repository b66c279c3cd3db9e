/*
 * Dagger factory for SettingPresenter: each get constructs a new presenter and runs the stored
 * members injector on it, so it returns with dataModel already set.
 */
package com.bravivan.express.mvp.presenter.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector) {
    // The assert runs only with assertions enabled; otherwise a null injector fails at the first
    // newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SettingPresenter get() {
    return newInstance();
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector) {
    return new SettingPresenterFactory(membersInjector);
  }

  public SettingPresenter newInstance() {
    SettingPresenter instance = new SettingPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
