/*
 * Completes injection for a CompleteRegiestActivity. The BaseActivity injector runs first, then
 * the activity's presenter comes from a SubmitPresenter provider and its bus from a Bus provider.
 * Providers are held, not values, so each injectMembers call asks them afresh.
 */
package com.bravivan.express.mvp.ui.activity.login;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter2.SubmitPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link CompleteRegiestActivity}.
 */
public final class CompleteRegiestActivityMembersInjector implements MembersInjector<CompleteRegiestActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SubmitPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public CompleteRegiestActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SubmitPresenter> presenterProvider,
      Provider<Bus> busProvider) {  
    // Enforced only with assertions enabled; without them a null provider surfaces as an exception
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CompleteRegiestActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SubmitPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    return new CompleteRegiestActivityMembersInjector(
        supertypeInjector, presenterProvider, busProvider);  }

  @Override
  public void injectMembers(CompleteRegiestActivity instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // Inherited BaseActivity fields are filled before the two subclass fields; reordering would
    // let subclass setup see an uninjected base.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

}
