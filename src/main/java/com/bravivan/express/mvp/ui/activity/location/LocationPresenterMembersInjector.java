package com.bravivan.express.mvp.ui.activity.location;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LocationPresenterMembersInjector
    implements MembersInjector<LocationPresenter> {
  private final MembersInjector<BasePresenter<LocationView>> parentInjector;
  private final Provider<CourierApiModel> apiServiceProvider;

  public LocationPresenterMembersInjector(
      MembersInjector<BasePresenter<LocationView>> parentInjector,
      Provider<CourierApiModel> apiServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // on first use.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LocationPresenter instance) {
    // A null target fails at once, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector fills the BasePresenter fields first; only then is apiService taken from
    // its provider. The order does not matter to the presenter, since both are set before
    // newInstance returns.
    parentInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<LocationPresenter> create(
      MembersInjector<BasePresenter<LocationView>> parentInjector,
      Provider<CourierApiModel> apiServiceProvider) {
    return new LocationPresenterMembersInjector(parentInjector, apiServiceProvider);
  }
}
