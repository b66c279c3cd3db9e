/*
 * Injects an IntegralRecordPresenter in two steps: the members of
 * BasePresenter<IntegralRecordView> through the base injector, then dataModel from the provider.
 * The static create method builds an instance for IntegralRecordPresenterFactory to call after
 * construction.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.IntegralRecordView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class IntegralRecordPresenterMembersInjector implements MembersInjector<IntegralRecordPresenter> {
  private final MembersInjector<BasePresenter<IntegralRecordView>> baseMembersInjector;

  private final Provider<CourierApiModel> dataModelProvider;

  /**
   * Both dependencies are checked only by assert, which is off unless the JVM enables it.
   */
  public IntegralRecordPresenterMembersInjector(MembersInjector<BasePresenter<IntegralRecordView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public void injectMembers(IntegralRecordPresenter instance) {
    injectIntegralRecordPresenter(instance);
  }

  public static MembersInjector<IntegralRecordPresenter> create(MembersInjector<BasePresenter<IntegralRecordView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    return new IntegralRecordPresenterMembersInjector(baseMembersInjector, dataModelProvider);
  }

  /**
   * Throws on null even when assertions are disabled. The cast lets the superclass injector fill
   * the inherited fields first; dataModel is then set from a new provider call.
   */
  public void injectIntegralRecordPresenter(IntegralRecordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers((BasePresenter<IntegralRecordView>) instance);
    instance.dataModel = dataModelProvider.get();
  }
}
