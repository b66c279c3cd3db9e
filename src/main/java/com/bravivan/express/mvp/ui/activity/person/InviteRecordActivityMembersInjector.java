/*
 * Fills an InviteRecordActivity's presenter from an InviteRecordPresenter provider, after the
 * BaseActivity injector has handled its inherited members. The static create and the constructor
 * both only store the two dependencies.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.InviteRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRecordActivityMembersInjector implements MembersInjector<InviteRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<InviteRecordPresenter> presenter;

  public InviteRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<InviteRecordPresenter> presenter) {  
    // Active only with assertions enabled, so nulls may otherwise get through.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<InviteRecordActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<InviteRecordPresenter> presenter) {  
       return new InviteRecordActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(InviteRecordActivity instance) {  
    // Throws for a null activity before touching anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection precedes the presenter assignment on each call.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
