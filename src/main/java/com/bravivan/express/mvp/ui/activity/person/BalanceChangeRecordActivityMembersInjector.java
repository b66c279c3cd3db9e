/*
 * Sets up a BalanceChangeRecordActivity by running the BaseActivity injector on it. It then
 * assigns the presenter field from a BalanceRecordPresenter provider. Construction only stores the
 * two collaborators; all the work happens on each injectMembers call.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.BalanceRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceChangeRecordActivityMembersInjector implements MembersInjector<BalanceChangeRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<BalanceRecordPresenter> presenter;

  public BalanceChangeRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<BalanceRecordPresenter> presenter) {  
    // These assertions are skipped unless enabled, so they are not a guaranteed null check.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<BalanceChangeRecordActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<BalanceRecordPresenter> presenter) {  
       return new BalanceChangeRecordActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(BalanceChangeRecordActivity instance) {  
    // Fails fast on a null activity, before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, then the presenter is fetched and assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
