/*
 * Injects a ZonePresenter in two steps: BasePresenter's fields through baseInjector, then
 * dataManager from its provider. The constructor checks both collaborators with assert, which is
 * active only with assertions enabled. create() builds the injector from the same two arguments.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.ZoneView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZonePresenterInjector implements MembersInjector<ZonePresenter> {
  private final MembersInjector<BasePresenter<ZoneView>> baseInjector;
  private final Provider<CourierApiModel> dataManagerProvider;

  public ZonePresenterInjector(MembersInjector<BasePresenter<ZoneView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ZonePresenter instance) {
  // A null instance throws a NullPointerException before anything is injected.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<ZonePresenter> create(MembersInjector<BasePresenter<ZoneView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {  
      return new ZonePresenterInjector(baseInjector, dataManagerProvider);
  }
}
