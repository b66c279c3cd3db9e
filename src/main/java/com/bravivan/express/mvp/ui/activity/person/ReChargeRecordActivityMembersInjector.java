/*
 * Injects a ReChargeRecordActivity. The BaseActivity injector fills the inherited members, then
 * the presenter field is set from a RechargeRecordPresenter provider. Construction only records
 * these two dependencies in final fields.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.RechargeRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReChargeRecordActivityMembersInjector implements MembersInjector<ReChargeRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RechargeRecordPresenter> presenter;

  public ReChargeRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<RechargeRecordPresenter> presenter) {  
    // Checked only when assertions are enabled at run time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<ReChargeRecordActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RechargeRecordPresenter> presenter) {  
       return new ReChargeRecordActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(ReChargeRecordActivity instance) {  
    // A null activity is refused with NullPointerException before any work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members first, then a presenter from a provider call made per injection.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
