/*
 * Dagger factory for ProductPresenter: each get constructs a new presenter and runs the stored
 * members injector on it, so no caller receives one without dataModel.
 */
package com.bravivan.express.mvp.presenter.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ProductPresenterFactory implements Factory<ProductPresenter> {
  private final MembersInjector<ProductPresenter> membersInjector;

  public ProductPresenterFactory(MembersInjector<ProductPresenter> membersInjector) {
    // This assert runs only when assertions are enabled; otherwise a null injector fails at the
    // first newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProductPresenter get() {
    return newInstance();
  }

  public static Factory<ProductPresenter> create(MembersInjector<ProductPresenter> membersInjector) {
    return new ProductPresenterFactory(membersInjector);
  }

  public ProductPresenter newInstance() {
    ProductPresenter instance = new ProductPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
