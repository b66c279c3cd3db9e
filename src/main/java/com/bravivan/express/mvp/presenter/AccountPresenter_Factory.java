/*
 * Dagger factory for AccountPresenter. newInstance constructs the presenter and runs the members
 * injector on it, and get delegates there, so every call yields a fresh, injected instance.
 */
package com.bravivan.express.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  @Override
  public AccountPresenter get() {
    return newInstance();
  }

  private final MembersInjector<AccountPresenter> membersInjector;

  public AccountPresenter_Factory(MembersInjector<AccountPresenter> membersInjector) {
    // The assert checks only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector) {
      return new AccountPresenter_Factory(membersInjector);
  }
  
  public AccountPresenter newInstance() {
      AccountPresenter accountPresenter = new AccountPresenter();
      membersInjector.injectMembers(accountPresenter);
      return accountPresenter;
  }
}
