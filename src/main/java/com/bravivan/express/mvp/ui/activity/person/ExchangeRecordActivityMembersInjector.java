/*
 * Injects an ExchangeRecordActivity. The BaseActivity injector runs on it, then its presenter
 * field is set from a provider of the shop-package RecordPresenter. Building it through create or
 * the constructor only stores the two dependencies.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter.shop.RecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeRecordActivityMembersInjector implements MembersInjector<ExchangeRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RecordPresenter> presenter;

  public ExchangeRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<RecordPresenter> presenter) {  
    // Checked only when assertions are enabled at run time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<ExchangeRecordActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RecordPresenter> presenter) {  
       return new ExchangeRecordActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(ExchangeRecordActivity instance) {  
    // A null activity throws before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members, then the presenter, on every call; nothing is cached between calls.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
