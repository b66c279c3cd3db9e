/*
 * Fills a RecordPresenter's injected fields: first the members of
 * BasePresenter<ExchangeRecordView> through the base injector, then dataModel from the provider.
 * RecordPresenterFactory calls injectMembers on each presenter it constructs.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.ExchangeRecordView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RecordPresenterMembersInjector implements MembersInjector<RecordPresenter> {
  private final MembersInjector<BasePresenter<ExchangeRecordView>> baseMembersInjector;

  private final Provider<CourierApiModel> dataModelProvider;

  /**
   * Both dependencies are checked only by assert, which the JVM skips unless assertions are
   * enabled.
   */
  public RecordPresenterMembersInjector(MembersInjector<BasePresenter<ExchangeRecordView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public void injectMembers(RecordPresenter instance) {
    injectRecordPresenter(instance);
  }

  public static MembersInjector<RecordPresenter> create(MembersInjector<BasePresenter<ExchangeRecordView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    return new RecordPresenterMembersInjector(baseMembersInjector, dataModelProvider);
  }

  /**
   * Throws on null even with assertions off. The cast lets the superclass injector fill the
   * inherited fields first; dataModel then gets a new value from its provider.
   */
  public void injectRecordPresenter(RecordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers((BasePresenter<ExchangeRecordView>) instance);
    instance.dataModel = dataModelProvider.get();
  }
}
