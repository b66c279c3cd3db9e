/*
 * Fills the injected fields of an ActionPresenter in two steps: first the fields
 * BasePresenter<StatusView2> needs, through the base injector, then dataModel from its provider.
 * ActionPresenterFactory calls injectMembers right after it constructs each presenter.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.StatusView2;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ActionPresenterMembersInjector implements MembersInjector<ActionPresenter> {
  private final MembersInjector<BasePresenter<StatusView2>> baseMembersInjector;

  private final Provider<CourierApiModel> dataModelProvider;

  public ActionPresenterMembersInjector(MembersInjector<BasePresenter<StatusView2>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    // Both checks are plain asserts, which do nothing unless the JVM enables assertions.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public void injectMembers(ActionPresenter instance) {
    injectActionPresenter(instance);
  }

  public static MembersInjector<ActionPresenter> create(MembersInjector<BasePresenter<StatusView2>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    return new ActionPresenterMembersInjector(baseMembersInjector, dataModelProvider);
  }

  /**
   * The explicit null check throws even with assertions off. The cast lets the base injector,
   * typed for the superclass, fill the inherited fields before dataModel is set. Each call asks
   * the provider again, so whether presenters share one model depends on that provider.
   */
  public void injectActionPresenter(ActionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers((BasePresenter<StatusView2>) instance);
    instance.dataModel = dataModelProvider.get();
  }
}
