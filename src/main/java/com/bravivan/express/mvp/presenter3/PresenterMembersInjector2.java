/*
 * Injects a RecommendRecordPresenter in two steps: the members of
 * BasePresenter<RecommendRecordView> through the base injector, then the apiService field from the
 * CourierApiModel provider. It implements the MembersInjector<RecommendRecordPresenter> interface
 * that PresenterFactory2 calls after construction.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.RecommendRecordView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PresenterMembersInjector2 implements MembersInjector<RecommendRecordPresenter> {
  private final MembersInjector<BasePresenter<RecommendRecordView>> baseMembersInjector;

  private final Provider<CourierApiModel> dataModelProvider;

  /**
   * Both dependencies are checked only by assert, which the JVM skips unless assertions are
   * enabled.
   */
  public PresenterMembersInjector2(MembersInjector<BasePresenter<RecommendRecordView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public void injectMembers(RecommendRecordPresenter instance) {
    injectPresenterMembers(instance);
  }

  public static MembersInjector<RecommendRecordPresenter> create(MembersInjector<BasePresenter<RecommendRecordView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    return new PresenterMembersInjector2(baseMembersInjector, dataModelProvider);
  }

  /**
   * Throws on null even with assertions off. The cast lets the superclass injector fill the
   * inherited fields before apiService receives a new provider value.
   */
  public void injectPresenterMembers(RecommendRecordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers((BasePresenter<RecommendRecordView>) instance);
    instance.apiService = dataModelProvider.get();
  }
}
