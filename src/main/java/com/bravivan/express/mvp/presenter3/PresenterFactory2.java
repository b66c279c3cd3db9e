/*
 * Dagger factory for RecommendRecordPresenter: each get constructs a new presenter with its
 * no-argument constructor and hands it to the stored members injector before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class PresenterFactory2 implements Factory<RecommendRecordPresenter> {
  private final MembersInjector<RecommendRecordPresenter> membersInjector;

  public PresenterFactory2(MembersInjector<RecommendRecordPresenter> membersInjector) {
    // The assert runs only with assertions enabled; otherwise a null injector fails at the first
    // newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecommendRecordPresenter get() {
    return newInstance();
  }

  public static Factory<RecommendRecordPresenter> create(MembersInjector<RecommendRecordPresenter> membersInjector) {
    return new PresenterFactory2(membersInjector);
  }

  /**
   * Construction must come first because the injector sets fields on the instance it is given.
   */
  public RecommendRecordPresenter newInstance() {
    RecommendRecordPresenter instance = new RecommendRecordPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
