/*
 * Injects a ProductPresenter in two steps: base-class members for
 * BasePresenter<IntegralProductView> through the base injector, then dataModel from its provider.
 * ProductPresenterFactory calls injectMembers right after constructing each presenter.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.IntegralProductView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProductPresenterMembersInjector implements MembersInjector<ProductPresenter> {
  private final MembersInjector<BasePresenter<IntegralProductView>> baseMembersInjector;

  private final Provider<CourierApiModel> dataModelProvider;

  /**
   * Null dependencies are rejected only by assert, so with assertions off a null slips through
   * until injection.
   */
  public ProductPresenterMembersInjector(MembersInjector<BasePresenter<IntegralProductView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    injectProductPresenter(instance);
  }

  public static MembersInjector<ProductPresenter> create(MembersInjector<BasePresenter<IntegralProductView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    return new ProductPresenterMembersInjector(baseMembersInjector, dataModelProvider);
  }

  /**
   * The null check throws even when asserts are disabled. The cast lets the superclass injector
   * fill the inherited fields before dataModel receives a value from a new provider call.
   */
  public void injectProductPresenter(ProductPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers((BasePresenter<IntegralProductView>) instance);
    instance.dataModel = dataModelProvider.get();
  }
}
