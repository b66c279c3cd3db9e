/*
 * Injects a RewardReceiveActivity by running the BaseActivity injector and then setting its
 * presenter from an AlipayPresenter provider. The constructor and create only store these two
 * dependencies.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.AlipayPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardReceiveActivityMembersInjector implements MembersInjector<RewardReceiveActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AlipayPresenter> presenter;

  public RewardReceiveActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<AlipayPresenter> presenter) {  
    // Enforced only with assertions enabled; otherwise a null provider fails at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<RewardReceiveActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<AlipayPresenter> presenter) {  
       return new RewardReceiveActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(RewardReceiveActivity instance) {  
    // Throws for a null activity before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members first, then the presenter from a fresh provider call.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
