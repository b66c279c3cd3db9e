/*
 * Gives a RecommentPointActivity a SharePresenter2 after the BaseActivity injector has filled its
 * inherited members. The two dependencies are stored at construction and reused for every
 * injectMembers call.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.SharePresenter2;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommentPointActivityMembersInjector implements MembersInjector<RecommentPointActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SharePresenter2> presenter;

  public RecommentPointActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<SharePresenter2> presenter) {  
    // These null checks run only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<RecommentPointActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<SharePresenter2> presenter) {  
       return new RecommentPointActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(RecommentPointActivity instance) {  
    // Rejects a null target before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs before the presenter is fetched and assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
