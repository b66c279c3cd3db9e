/*
 * Dagger members injector for ExpressListPresenter. The FavoritePresenter injector fills the
 * inherited fields, model among them, and this one then sets model2 from its own provider.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.FavourExpressView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressListPresenter_MembersInjector implements MembersInjector<ExpressListPresenter> {
  private final MembersInjector<FavoritePresenter<FavourExpressView>> superInjector;
  private final Provider<ExpressModel> modelProvider;

  public ExpressListPresenter_MembersInjector(
      MembersInjector<FavoritePresenter<FavourExpressView>> superInjector,
      Provider<ExpressModel> modelProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(ExpressListPresenter instance) {
    injectFields(instance);
  }

  public static MembersInjector<ExpressListPresenter> create(
      MembersInjector<FavoritePresenter<FavourExpressView>> superInjector,
      Provider<ExpressModel> modelProvider) {
    return new ExpressListPresenter_MembersInjector(superInjector, modelProvider);
  }

  public void injectFields(ExpressListPresenter instance) {
    // A null instance fails with an explicit NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first; model2 is then taken from the provider on every injection.
    superInjector.injectMembers(instance);
    instance.model2 = modelProvider.get();
  }
}
