/*
 * Wires a CashAccountRechargeActivity. Inherited BaseActivity members go through the base
 * injector. Then the presenter comes from a RechargePresenter2 provider and the bus from an Otto
 * Bus provider. Both create and the constructor produce an injector that holds these three
 * collaborators.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter3.RechargePresenter2;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashAccountRechargeActivityMembersInjector implements MembersInjector<CashAccountRechargeActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RechargePresenter2> presenter;
  private final Provider<Bus> bus;

  public CashAccountRechargeActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<RechargePresenter2> presenter, Provider<Bus> bus) {  
    // Null providers are caught here only when assertions are on.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
     
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<CashAccountRechargeActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RechargePresenter2> presenter, Provider<Bus> bus) {  
       return new CashAccountRechargeActivityMembersInjector(baseInjector, presenter, bus);
  }

  @Override
  public void injectMembers(CashAccountRechargeActivity instance) {  
    // Nothing is injected when the activity is null; the exception is thrown first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's own fields are assigned only after the base injector returns, the presenter
    // and then the bus.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
    instance.bus = bus.get();
  }
}
