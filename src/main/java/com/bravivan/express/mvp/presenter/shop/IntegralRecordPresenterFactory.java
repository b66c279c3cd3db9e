/*
 * Dagger factory for IntegralRecordPresenter: get constructs a new presenter and runs the stored
 * members injector on it before returning, so callers receive an instance whose dataModel is
 * already set.
 */
package com.bravivan.express.mvp.presenter.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class IntegralRecordPresenterFactory implements Factory<IntegralRecordPresenter> {
  private final MembersInjector<IntegralRecordPresenter> membersInjector;

  public IntegralRecordPresenterFactory(MembersInjector<IntegralRecordPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IntegralRecordPresenter get() {
    return newInstance();
  }

  public static Factory<IntegralRecordPresenter> create(MembersInjector<IntegralRecordPresenter> membersInjector) {
    return new IntegralRecordPresenterFactory(membersInjector);
  }

  /**
   * Construction must come before injection because dataModel is a field, not a constructor
   * argument.
   */
  public IntegralRecordPresenter newInstance() {
    IntegralRecordPresenter instance = new IntegralRecordPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
