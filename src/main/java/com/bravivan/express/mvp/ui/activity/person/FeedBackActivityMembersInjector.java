/*
 * Fills a FeedBackActivity by running the BaseActivity injector, then assigning its presenter from
 * a CodePresenter provider. The injector itself cannot change once built, since both fields are
 * final.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.CodePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivityMembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<CodePresenter> presenter;

  public FeedBackActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<CodePresenter> presenter) {  
    // Skipped entirely unless assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<FeedBackActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<CodePresenter> presenter) {  
       return new FeedBackActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {  
    // Null is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes before the presenter assignment, and get() is called once per
    // injection.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
