/*
 * Fills the injected fields of a DepartListPresenter after it is constructed. The fields declared
 * in BasePresenter go first through baseInjector, and dataManager comes second from its provider.
 * The constructor checks both collaborators with assert, which runs only when assertions are
 * enabled.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.CityCompanyView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartListPresenterInjector implements MembersInjector<DepartListPresenter> {
  private final MembersInjector<BasePresenter<CityCompanyView>> baseInjector;
  private final Provider<CourierApiModel> dataManagerProvider;

  public DepartListPresenterInjector(MembersInjector<BasePresenter<CityCompanyView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(DepartListPresenter instance) {
  // A null instance fails at once with an explicit NullPointerException and is not skipped.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked once per injection, and the result is written straight into the
    // package-visible field.
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<DepartListPresenter> create(MembersInjector<BasePresenter<CityCompanyView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {  
      return new DepartListPresenterInjector(baseInjector, dataManagerProvider);
  }
}
