/*
 * Fills the injected fields of a CourierApiModel in two steps: the ApiSigner injector first
 * handles the fields declared on that base type, then apiService is set from the CourierApi
 * provider. A factory such as AccountModelFactory calls injectMembers right after construction,
 * and a null instance is rejected up front with a NullPointerException.
 */
package com.bravivan.express.mvp.model.account;

import com.bravivan.express.api.CourierApi;
import com.bravivan.express.mvp.model.request.ApiSigner;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountModelMembersInjector implements MembersInjector<CourierApiModel> {
  private final MembersInjector<ApiSigner> baseMembersInjector;

  private final Provider<CourierApi> accountApiProvider;

  public AccountModelMembersInjector(
      MembersInjector<ApiSigner> baseMembersInjector, 
      Provider<CourierApi> accountApiProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public void injectMembers(CourierApiModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked once per injection, so each model gets whatever CourierApi the
    // provider yields at that moment.
    instance.apiService = accountApiProvider.get();
  }

  public static MembersInjector<CourierApiModel> create(
      MembersInjector<ApiSigner> baseMembersInjector, 
      Provider<CourierApi> accountApiProvider) {
      return new AccountModelMembersInjector(baseMembersInjector, accountApiProvider);
  }
}
