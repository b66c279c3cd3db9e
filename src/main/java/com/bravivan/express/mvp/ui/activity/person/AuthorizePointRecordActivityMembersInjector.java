/*
 * Gives an AuthorizePointRecordActivity an AuthorizeListPresenter and an Otto Bus, after handing
 * its inherited BaseActivity members to the base injector. The three dependencies are fixed at
 * construction, and injectMembers may be called for any number of activity instances.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter3.AuthorizeListPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizePointRecordActivityMembersInjector implements MembersInjector<AuthorizePointRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AuthorizeListPresenter> presenter;
  private final Provider<Bus> bus;

  public AuthorizePointRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<AuthorizeListPresenter> presenter, Provider<Bus> bus) {  
    // Checked only under enabled assertions; otherwise a null provider shows up as a
    // NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
     
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<AuthorizePointRecordActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<AuthorizeListPresenter> presenter, Provider<Bus> bus) {  
       return new AuthorizePointRecordActivityMembersInjector(baseInjector, presenter, bus);
  }

  @Override
  public void injectMembers(AuthorizePointRecordActivity instance) {  
    // Rejecting null here keeps the base injector from ever receiving a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is base members, then presenter, then bus; the bus reference is whatever the Bus
    // provider returns at this call.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
    instance.bus = bus.get();
  }
}
