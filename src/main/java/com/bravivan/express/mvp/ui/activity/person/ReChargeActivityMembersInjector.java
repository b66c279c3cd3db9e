/*
 * Injects a ReChargeActivity with three collaborators after the BaseActivity injector has filled
 * its inherited members. These are a RechargePresenter, a PayHelper and an Otto Bus. Each is read
 * from its own provider on every injectMembers call, so the injector keeps no instances of its own
 * and one injector can serve many activities.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.squareup.otto.Bus;
import com.bravivan.express.common.utils.pay.PayHelper;
import com.bravivan.express.mvp.presenter3.RechargePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReChargeActivityMembersInjector implements MembersInjector<ReChargeActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RechargePresenter> presenter;
  private final Provider<PayHelper> payHelper;
  private final Provider<Bus> bus;

  public ReChargeActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<RechargePresenter> presenter, Provider<PayHelper> payHelper, Provider<Bus> bus) {  
    // All four checks depend on assertions being enabled; with them off, a null provider is stored
    // and only fails when injectMembers calls get() on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
     
    assert payHelper != null;
    this.payHelper = payHelper;
     
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<ReChargeActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RechargePresenter> presenter, Provider<PayHelper> payHelper, Provider<Bus> bus) {  
       return new ReChargeActivityMembersInjector(baseInjector, presenter, payHelper, bus);
  }

  @Override
  public void injectMembers(ReChargeActivity instance) {  
    // A null activity throws NullPointerException before the base injector or any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector goes first, then the presenter, payHelper and bus in that order. If a
    // provider throws, the fields after it stay unassigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
    instance.payHelper = payHelper.get();
    instance.bus = bus.get();
  }
}
