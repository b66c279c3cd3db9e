/*
 * Fills MessageFragment's injected fields: the BaseFragment injector runs first, then bus and
 * presenter are each taken from their provider on every injection.
 */
package com.bravivan.express.mvp.ui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.bravivan.express.mvp.presenter.record.RecordPresenter;

public final class MessageFragmentMembersInjector implements MembersInjector<MessageFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Bus> busProvider;
  private final Provider<RecordPresenter> presenterProvider;

  public MessageFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<RecordPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // A null instance fails at once with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so BaseFragment's own members are set before MessageFragment's fields.
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<RecordPresenter> presenterProvider) {
    return new MessageFragmentMembersInjector(supertypeInjector, busProvider, presenterProvider);
  }
}
