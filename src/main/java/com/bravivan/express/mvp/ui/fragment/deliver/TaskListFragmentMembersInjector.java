/*
 * Injects a TaskListFragment by first delegating to the injector for its superclass fields, then
 * pulling one instance from each provider into the fragment's package-visible fields. The
 * providers are fixed at construction, and injectMembers calls get() on them afresh each time.
 * Whether fragments share a presenter or a bus therefore depends on how the providers are scoped.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import com.bravivan.express.mvp.presenter.TaskListPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TaskListFragment's fields: the supertype members first, then taskListPresenter and eventBus.
 */
public final class TaskListFragmentMembersInjector implements MembersInjector<TaskListFragment> {
  private final MembersInjector<? super TaskListFragment> supertypeInjector;
  private final Provider<TaskListPresenter> taskListPresenterProvider;
  private final Provider<Bus> eventBusProvider;

  public TaskListFragmentMembersInjector(
      MembersInjector<? super TaskListFragment> supertypeInjector,
      Provider<TaskListPresenter> taskListPresenterProvider,
      Provider<Bus> eventBusProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert taskListPresenterProvider != null;
    this.taskListPresenterProvider = taskListPresenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // A null fragment stops here, before the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.taskListPresenter = taskListPresenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<TaskListFragment> create(
      MembersInjector<? super TaskListFragment> supertypeInjector,
      Provider<TaskListPresenter> taskListPresenterProvider,
      Provider<Bus> eventBusProvider) {
    return new TaskListFragmentMembersInjector(
        supertypeInjector, taskListPresenterProvider, eventBusProvider);
  }
}
