/*
 * Gives a ChangePwdActivity an AccountEditPresenter after the shared BaseActivity injector has
 * handled its inherited members. The constructor and create both just record the two dependencies
 * in final fields.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.AccountEditPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivityMembersInjector implements MembersInjector<ChangePwdActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AccountEditPresenter> presenter;

  public ChangePwdActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<AccountEditPresenter> presenter) {  
    // With assertions disabled, a null here is stored and fails only once injectMembers
    // dereferences it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<ChangePwdActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<AccountEditPresenter> presenter) {  
       return new ChangePwdActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {  
    // A null activity causes a NullPointerException, and no fields are changed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, then the presenter is assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
