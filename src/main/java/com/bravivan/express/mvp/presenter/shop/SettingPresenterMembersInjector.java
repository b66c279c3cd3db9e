/*
 * Injects a SettingPresenter in two steps: the members of BasePresenter<CourierSettingView>
 * through the base injector, then dataModel from its provider. SettingPresenterFactory calls
 * injectMembers right after construction.
 */
package com.bravivan.express.mvp.presenter.shop;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.CourierSettingView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  private final MembersInjector<BasePresenter<CourierSettingView>> baseMembersInjector;

  private final Provider<CourierApiModel> dataModelProvider;

  /**
   * Null dependencies are caught only by assert, which the JVM skips unless assertions are
   * enabled.
   */
  public SettingPresenterMembersInjector(MembersInjector<BasePresenter<CourierSettingView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectSettingPresenter(instance);
  }

  public static MembersInjector<SettingPresenter> create(MembersInjector<BasePresenter<CourierSettingView>> baseMembersInjector, Provider<CourierApiModel> dataModelProvider) {
    return new SettingPresenterMembersInjector(baseMembersInjector, dataModelProvider);
  }

  /**
   * The null check throws regardless of assertions. The cast lets the superclass injector fill the
   * inherited fields before dataModel is assigned from a new provider call.
   */
  public void injectSettingPresenter(SettingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers((BasePresenter<CourierSettingView>) instance);
    instance.dataModel = dataModelProvider.get();
  }
}
