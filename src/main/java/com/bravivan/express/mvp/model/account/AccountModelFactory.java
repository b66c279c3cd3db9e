/*
 * Supplies CourierApiModel objects to Dagger: get and newInstance each build a fresh object with
 * the no-argument constructor, then pass it to the stored members injector, so its injected fields
 * are set before any caller receives it.
 */
package com.bravivan.express.mvp.model.account;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountModelFactory implements Factory<CourierApiModel> {
  private final MembersInjector<CourierApiModel> membersInjector;

  public AccountModelFactory(MembersInjector<CourierApiModel> p_membersInjector) {
    assert p_membersInjector != null;
    membersInjector = p_membersInjector;
  }

  @Override
  public CourierApiModel get() {
    return newInstance();
  }

  public static Factory<CourierApiModel> create(MembersInjector<CourierApiModel> membersInjector) {
    return new AccountModelFactory(membersInjector);
  }

  /**
   * Creates a new instance and injects its members.
   */
  public CourierApiModel newInstance() {
    CourierApiModel instance = new CourierApiModel();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
