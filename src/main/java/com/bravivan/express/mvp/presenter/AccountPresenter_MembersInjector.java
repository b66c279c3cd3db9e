/*
 * Dagger members injector for AccountPresenter. The BasePresenter injector runs first, then model
 * is set from the provider, and injectMembers and injectFields do the same work.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.CloseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  private final MembersInjector<BasePresenter<CloseView>> superInjector;
  private final Provider<CourierApiModel> modelProvider;

  public AccountPresenter_MembersInjector(
      MembersInjector<BasePresenter<CloseView>> superInjector,
      Provider<CourierApiModel> modelProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    injectFields(instance);
  }

  public static MembersInjector<AccountPresenter> create(
      MembersInjector<BasePresenter<CloseView>> superInjector,
      Provider<CourierApiModel> modelProvider) {
    return new AccountPresenter_MembersInjector(superInjector, modelProvider);
  }

  public void injectFields(AccountPresenter instance) {
    // A null instance fails with an explicit NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, then model. Each injection asks the provider again, so
    // presenters share a model only if that provider returns the same one.
    superInjector.injectMembers(instance);
    instance.model = modelProvider.get();
  }
}
