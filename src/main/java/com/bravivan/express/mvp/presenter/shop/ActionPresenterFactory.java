/*
 * Dagger factory that builds an ActionPresenter with its plain constructor and then runs the
 * stored members injector on it, so each get call returns a new presenter with its fields filled.
 */
package com.bravivan.express.mvp.presenter.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ActionPresenterFactory implements Factory<ActionPresenter> {
  private final MembersInjector<ActionPresenter> membersInjector;

  public ActionPresenterFactory(MembersInjector<ActionPresenter> membersInjector) {
    // Java runs this assert only when assertions are enabled, so with them off a null injector
    // surfaces at the first newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ActionPresenter get() {
    return newInstance();
  }

  public static Factory<ActionPresenter> create(MembersInjector<ActionPresenter> membersInjector) {
    return new ActionPresenterFactory(membersInjector);
  }

  public ActionPresenter newInstance() {
    ActionPresenter instance = new ActionPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
