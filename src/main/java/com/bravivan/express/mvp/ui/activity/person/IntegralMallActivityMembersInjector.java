/*
 * Injects an IntegralMallActivity. The BaseActivity injector runs first, then the presenter field
 * is assigned from a ProductPresenter provider. Construction just stores the base injector and the
 * provider.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter.shop.ProductPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralMallActivityMembersInjector implements MembersInjector<IntegralMallActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ProductPresenter> presenter;

  public IntegralMallActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<ProductPresenter> presenter) {  
    // Null arguments are caught here only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<IntegralMallActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ProductPresenter> presenter) {  
       return new IntegralMallActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(IntegralMallActivity instance) {  
    // A null activity is refused before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first; the presenter provider is asked on each call.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
