/*
 * Fills an AboutDeliveryFilterActivity's injectable fields. The shared BaseActivity injector runs
 * first, then the presenter field is set from its provider. The static create method and the
 * constructor both just store the two dependencies for later injectMembers calls.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.DeliveryFilterPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutDeliveryFilterActivityMembersInjector implements MembersInjector<AboutDeliveryFilterActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<DeliveryFilterPresenter> presenter;

  public AboutDeliveryFilterActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<DeliveryFilterPresenter> presenter) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<AboutDeliveryFilterActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<DeliveryFilterPresenter> presenter) {  
       return new AboutDeliveryFilterActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(AboutDeliveryFilterActivity instance) {  
    // A null activity is rejected before any field is touched, so a partial injection cannot
    // happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go in first, then the presenter, which comes from a get() call on every
    // injection.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
