/*
 * Injects a CashAccountRecordActivity in two steps. The BaseActivity injector fills the inherited
 * members, then the presenter field receives an instance from the CashRecordPresenter provider.
 * The injector keeps no per-activity state, so one instance can serve many activities.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.CashRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashAccountRecordActivityMembersInjector implements MembersInjector<CashAccountRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<CashRecordPresenter> presenter;

  public CashAccountRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<CashRecordPresenter> presenter) {  
    // Enforced only when assertions are enabled; a null otherwise fails later, on use.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<CashAccountRecordActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<CashRecordPresenter> presenter) {  
       return new CashAccountRecordActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(CashAccountRecordActivity instance) {  
    // A null target is refused up front with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the presenter provider again, after the inherited members are in place.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
