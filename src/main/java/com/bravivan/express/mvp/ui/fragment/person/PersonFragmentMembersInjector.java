/*
 * Injects a PersonFragment by first delegating to the injector for its superclass fields, then
 * taking one instance from each provider into the fragment's package-visible fields. Each
 * injectMembers call runs get() on the providers afresh, so whether presenter or bus is shared
 * depends on the providers' scope.
 */
package com.bravivan.express.mvp.ui.fragment.person;

import com.bravivan.express.mvp.presenter3.PersonPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PersonFragment's fields: the supertype members first, then presenter and bus.
 */
public final class PersonFragmentMembersInjector implements MembersInjector<PersonFragment> {
  private final MembersInjector<? super PersonFragment> supertypeInjector;
  private final Provider<PersonPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public PersonFragmentMembersInjector(
      MembersInjector<? super PersonFragment> supertypeInjector,
      Provider<PersonPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, and a null fragment has already been rejected above.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static MembersInjector<PersonFragment> create(
      MembersInjector<? super PersonFragment> supertypeInjector,
      Provider<PersonPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    return new PersonFragmentMembersInjector(supertypeInjector, presenterProvider, busProvider);
  }
}
