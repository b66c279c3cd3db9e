/*
 * Injects the fields of the delivery host fragment through Dagger. It runs the ContainerFragment
 * injector first and then assigns a SettingPresenter taken from its provider.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import com.bravivan.express.mvp.presenter.shop.SettingPresenter;
import com.bravivan.express.mvp.ui.fragment.ContainerFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliverFragmentMembersInjector implements MembersInjector<DeliverFragment> {
  private final MembersInjector<ContainerFragment> baseInjector;
  private final Provider<SettingPresenter> presenterProvider;

  public DeliverFragmentMembersInjector(MembersInjector<ContainerFragment> baseInjector,
                                        Provider<SettingPresenter> presenterProvider) {
    // Both asserts are active only when assertions are enabled, so otherwise nulls pass through
    // unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliverFragment> create(MembersInjector<ContainerFragment> baseInjector,
                                                        Provider<SettingPresenter> presenterProvider) {
    return new DeliverFragmentMembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(DeliverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields first, then the presenter. A null instance is rejected above, before any
    // provider is touched.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
