/*
 * Injects an IntegralCardDetailActivity. The BaseActivity injector handles the inherited members,
 * then the presenter field is set from a provider of the shop-package ActionPresenter. The
 * constructor and create only capture these two dependencies for later use.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter.shop.ActionPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralCardDetailActivityMembersInjector implements MembersInjector<IntegralCardDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ActionPresenter> presenter;

  public IntegralCardDetailActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<ActionPresenter> presenter) {  
    // Enforced only with assertions on; otherwise a null provider fails at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<IntegralCardDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ActionPresenter> presenter) {  
       return new IntegralCardDetailActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(IntegralCardDetailActivity instance) {  
    // A null activity is rejected before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members first, then a presenter from a get() call made on every injection.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
