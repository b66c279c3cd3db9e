/*
 * Injects a PointSetPresenter's fields. The BasePresenter members come from the parent injector,
 * and apiService comes from its provider, in that order.
 */
package com.bravivan.express.mvp.ui.activity.location;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PointSetPresenterMembersInjector implements MembersInjector<PointSetPresenter> {
  private final MembersInjector<BasePresenter<PointSetView>> parentInjector;
  private final Provider<CourierApiModel> apiServiceProvider;

  public PointSetPresenterMembersInjector(
      MembersInjector<BasePresenter<PointSetView>> parentInjector,
      Provider<CourierApiModel> apiServiceProvider) {
    // Asserts run only with assertions enabled; otherwise a null argument surfaces on the first
    // injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(PointSetPresenter instance) {
    // A null target throws immediately, so neither injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The provider is asked on every injection, so sharing of the api model depends on its
    // scoping.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<PointSetPresenter> create(
      MembersInjector<BasePresenter<PointSetView>> parentInjector,
      Provider<CourierApiModel> apiServiceProvider) {
    return new PointSetPresenterMembersInjector(parentInjector, apiServiceProvider);
  }
}
