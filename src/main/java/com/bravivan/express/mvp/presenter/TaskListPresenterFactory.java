/*
 * Produces TaskListPresenter instances for Dagger by calling the empty constructor and then the
 * members injector. Every get call returns a new, fully injected presenter.
 */
package com.bravivan.express.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TaskListPresenterFactory implements Factory<TaskListPresenter> {
    private final MembersInjector<TaskListPresenter> membersInjector;

    public TaskListPresenterFactory(MembersInjector<TaskListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public TaskListPresenter get() {
        return newInstance();
    }

    /**
     * Wraps the given members injector. The constructor's assert rejects null only when assertions
     * are enabled.
     */
    public static Factory<TaskListPresenter> create(MembersInjector<TaskListPresenter> membersInjector) {
        return new TaskListPresenterFactory(membersInjector);
    }

    public TaskListPresenter newInstance() {
        TaskListPresenter instance = new TaskListPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
