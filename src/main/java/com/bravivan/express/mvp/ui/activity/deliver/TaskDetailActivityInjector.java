/*
 * Fills the injected fields of a TaskDetailActivity by running the BaseActivity injector first and
 * then taking a TaskPresenter and an Otto Bus from their providers. Each call to injectMembers
 * asks the providers again.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.presenter.TaskPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivityInjector implements MembersInjector<TaskDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<TaskPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public TaskDetailActivityInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<TaskPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider shows up
    // only when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<TaskDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector, Provider<TaskPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new TaskDetailActivityInjector(baseInjector, presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(TaskDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled before the subclass fields. A null instance is rejected above,
    // before any provider is touched.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }
}
