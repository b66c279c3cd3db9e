/*
 * Injects a TaskListPresenter in two steps: the BasePresenter injector fills the inherited
 * members, then taskModel is taken from its provider. Unlike the injectors for FavoritePresenter
 * subclasses in this package, the base injector here is typed as BasePresenter of TaskListView.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.task.TaskModel;
import com.bravivan.express.mvp.ui.view.TaskListView;

import dagger.MembersInjector;

public final class TaskListPresenterInjector implements MembersInjector<TaskListPresenter> {
    private final MembersInjector<BasePresenter<TaskListView>> baseInjector;
    private final javax.inject.Provider<TaskModel> taskModelProvider;

    public TaskListPresenterInjector(
            MembersInjector<BasePresenter<TaskListView>> baseInjector,
            javax.inject.Provider<TaskModel> taskModelProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert taskModelProvider != null;
        this.taskModelProvider = taskModelProvider;
    }

    @Override
    public void injectMembers(TaskListPresenter instance) {

        injectPresenter(instance);
    }

    public static MembersInjector<TaskListPresenter> create(
            MembersInjector<BasePresenter<TaskListView>> baseInjector,
            javax.inject.Provider<TaskModel> taskModelProvider) {
        return new TaskListPresenterInjector(baseInjector, taskModelProvider);
    }

    /**
     * A null instance throws NullPointerException before anything is injected. The base injector
     * runs before taskModel is assigned, and the provider is asked once per call.
     */
    public void injectPresenter(TaskListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            instance.taskModel = taskModelProvider.get();

        }
    }

}
