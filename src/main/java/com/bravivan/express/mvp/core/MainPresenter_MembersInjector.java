/*
 * Dagger members injector for MainPresenter. It first lets the BasePresenter injector fill
 * inherited fields, then sets model from the provider, and factories call injectMembers right
 * after construction.
 */
package com.bravivan.express.mvp.core;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.TextPairView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final MembersInjector<BasePresenter<TextPairView>> superInjector;
  private final Provider<CourierApiModel> modelProvider;

  public MainPresenter_MembersInjector(
      MembersInjector<BasePresenter<TextPairView>> superInjector,
      Provider<CourierApiModel> modelProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectFields(instance);
  }

  public static MembersInjector<MainPresenter> create(
      MembersInjector<BasePresenter<TextPairView>> superInjector,
      Provider<CourierApiModel> modelProvider) {
    return new MainPresenter_MembersInjector(superInjector, modelProvider);
  }

  public void injectFields(MainPresenter instance) {
    // A null instance fails with an explicit NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first. Model is then taken from the provider on every injection, so
    // each presenter gets whatever that provider returns.
    superInjector.injectMembers(instance);
    instance.model = modelProvider.get();
  }
}
