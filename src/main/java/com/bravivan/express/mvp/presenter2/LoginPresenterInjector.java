/*
 * Injects a LoginPresenter in two steps: BasePresenter's fields go through baseInjector first,
 * then dataManager is taken from its provider. The constructor guards both collaborators with
 * assert, which is active only when JVM assertions are enabled, so in a normal run a null provider
 * shows up only when injectMembers runs.
 */
package com.bravivan.express.mvp.presenter2;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.UserInfoView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterInjector implements MembersInjector<LoginPresenter> {
  private final MembersInjector<BasePresenter<UserInfoView>> baseInjector;
  private final Provider<CourierApiModel> dataManagerProvider;

  public LoginPresenterInjector(MembersInjector<BasePresenter<UserInfoView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
  // A null instance throws at once and is never passed to the base injector.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(MembersInjector<BasePresenter<UserInfoView>> baseInjector, Provider<CourierApiModel> dataManagerProvider) {  
      return new LoginPresenterInjector(baseInjector, dataManagerProvider);
  }
}
