/*
 * Fills a TaskPresenter by running the FavoritePresenter injector for ExpressTaskView, then
 * assigning taskModel from the provider. The factory calls it right after construction, so a
 * presenter obtained from that factory already has its task model.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.model.task.TaskModel;
import com.bravivan.express.mvp.ui.view.ExpressTaskView;

import dagger.MembersInjector;

public final class TaskPresenterInjector implements MembersInjector<TaskPresenter> {

    private final MembersInjector<FavoritePresenter<ExpressTaskView>> baseInjector;
    private final javax.inject.Provider<TaskModel> modelProvider;

    public TaskPresenterInjector(
            MembersInjector<FavoritePresenter<ExpressTaskView>> baseInjector,
            javax.inject.Provider<TaskModel> modelProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(TaskPresenter instance) {

        injectPresenter(instance);
    }

    public static MembersInjector<TaskPresenter> create(
            MembersInjector<FavoritePresenter<ExpressTaskView>> baseInjector,
            javax.inject.Provider<TaskModel> modelProvider) {
        return new TaskPresenterInjector(baseInjector, modelProvider);
    }

    /**
     * Null input throws NullPointerException with no field changed. Otherwise base members are
     * injected before taskModel, and the provider is asked once per call.
     */
    public void injectPresenter(TaskPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            instance.taskModel = modelProvider.get();

        }
    }
}
