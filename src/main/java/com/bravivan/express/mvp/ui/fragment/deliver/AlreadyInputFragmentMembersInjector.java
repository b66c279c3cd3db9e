/*
 * Injects a fragment's fields through Dagger. The fragment's BaseFragment fields are filled first,
 * and then an OrderListPresenter and an event Bus are taken from providers and written into its
 * package-visible fields.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter.OrderListPresenter;
import com.bravivan.express.mvp.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlreadyInputFragmentMembersInjector implements MembersInjector<AlreadyInputFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<OrderListPresenter> presenterProvider;
  private final Provider<Bus> eventBusProvider;

  public AlreadyInputFragmentMembersInjector(MembersInjector<BaseFragment> baseInjector,
                                             Provider<OrderListPresenter> presenterProvider,
                                             Provider<Bus> eventBusProvider) {
    // These checks run only when the JVM has assertions enabled, so with them off a null provider
    // is stored and fails later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AlreadyInputFragment> create(MembersInjector<BaseFragment> baseInjector,
                                                             Provider<OrderListPresenter> presenterProvider,
                                                             Provider<Bus> eventBusProvider) {
    return new AlreadyInputFragmentMembersInjector(baseInjector, presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AlreadyInputFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set before the fragment's own fields, so a superclass dependency is
    // ready before the subclass fields are assigned.
    baseInjector.injectMembers(instance);
    // Each call takes a fresh value from the provider, so whether two injected fragments share a
    // presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.bus = eventBusProvider.get();
  }
}
