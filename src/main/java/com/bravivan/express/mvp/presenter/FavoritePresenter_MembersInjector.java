/*
 * Generic Dagger members injector for a FavoritePresenter of any RepeatCodeView type. The
 * BasePresenter injector runs first, then model is set from the provider. Subclass injectors such
 * as ExpressListPresenter's take a FavoritePresenter injector to fill these inherited fields.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.RepeatCodeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePresenter_MembersInjector<T extends RepeatCodeView> implements MembersInjector<FavoritePresenter<T>> {
  private final MembersInjector<BasePresenter<T>> superInjector;
  private final Provider<ExpressModel> modelProvider;

  public FavoritePresenter_MembersInjector(
      MembersInjector<BasePresenter<T>> superInjector,
      Provider<ExpressModel> modelProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(FavoritePresenter<T> instance) {
    injectFields(instance);
  }

  /**
   * The static create lets callers fix T by inference.
   */
  public static <T extends RepeatCodeView> MembersInjector<FavoritePresenter<T>> create(
      MembersInjector<BasePresenter<T>> superInjector,
      Provider<ExpressModel> modelProvider) {
    return new FavoritePresenter_MembersInjector<T>(superInjector, modelProvider);
  }

  public void injectFields(FavoritePresenter<T> instance) {
    if (instance == null) {
      // A null instance fails with an explicit NullPointerException before any injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Model is taken from the provider on every injection.
    instance.model = modelProvider.get();
  }
}
