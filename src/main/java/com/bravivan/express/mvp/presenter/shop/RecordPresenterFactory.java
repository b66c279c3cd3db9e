/*
 * Dagger factory for RecordPresenter: get builds a new presenter with the plain constructor and
 * then runs the stored members injector on it before returning it.
 */
package com.bravivan.express.mvp.presenter.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class RecordPresenterFactory implements Factory<RecordPresenter> {
  private final MembersInjector<RecordPresenter> membersInjector;

  public RecordPresenterFactory(MembersInjector<RecordPresenter> membersInjector) {
    // The assert runs only with assertions enabled; otherwise a null injector fails at the first
    // newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecordPresenter get() {
    return newInstance();
  }

  public static Factory<RecordPresenter> create(MembersInjector<RecordPresenter> membersInjector) {
    return new RecordPresenterFactory(membersInjector);
  }

  public RecordPresenter newInstance() {
    RecordPresenter instance = new RecordPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
