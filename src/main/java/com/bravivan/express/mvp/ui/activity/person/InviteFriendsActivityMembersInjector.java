/*
 * Wires an InviteFriendsActivity. Its inherited BaseActivity members are filled through the base
 * injector. Then its presenter comes from a SharePresenter provider and its bus from an Otto Bus
 * provider. The injector holds only these three final references, so it can be reused for any
 * number of activities.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter3.SharePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsActivityMembersInjector implements MembersInjector<InviteFriendsActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SharePresenter> presenter;
  private final Provider<Bus> bus;

  public InviteFriendsActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<SharePresenter> presenter, Provider<Bus> bus) {  
    // Each of the three checks runs only when assertions are enabled; otherwise a null provider
    // fails inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
     
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<InviteFriendsActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<SharePresenter> presenter, Provider<Bus> bus) {  
       return new InviteFriendsActivityMembersInjector(baseInjector, presenter, bus);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {  
    // A null activity is rejected before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is base members, then presenter, then bus; both providers are asked again on every
    // injection.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
    instance.bus = bus.get();
  }
}
