/*
 * Creates TaskPresenter instances for Dagger. Each get builds a new presenter and runs the members
 * injector on it before returning it.
 */
package com.bravivan.express.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TaskPresenterFactory implements Factory<TaskPresenter> {
    private final MembersInjector<TaskPresenter> membersInjector;

    public TaskPresenterFactory(MembersInjector<TaskPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public TaskPresenter get() {
        return newInstance();
    }

    public static Factory<TaskPresenter> create(MembersInjector<TaskPresenter> membersInjector) {
        return new TaskPresenterFactory(membersInjector);
    }

    /**
     * taskModel is still null inside the constructor and is set by the injector before this method
     * returns.
     */
    public TaskPresenter newInstance() {
        TaskPresenter instance = new TaskPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
