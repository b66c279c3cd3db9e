/*
 * Loads task lists for a TaskListView, either by status or by status and date range, and clears a
 * single task. Each response is handled on the Android main thread by an ApiSubscriber built with
 * the view. Successful loads pass bean.rows to the view; clearing reports either the
 * caller-supplied total or the failure message. Unlike the FavoritePresenter subclasses in this
 * package, it never shows or hides a loading indicator itself. taskModel must be injected before
 * any method runs.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.TaskListBean;
import com.bravivan.express.mvp.model.task.TaskModel;
import com.bravivan.express.mvp.ui.view.TaskListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class TaskListPresenter extends BasePresenter<TaskListView> {

    /**
     * Assigned by TaskListPresenterInjector; it stays null until then, and every method here
     * dereferences it.
     */
    @Inject
    public TaskModel taskModel;

    @Inject
    public TaskListPresenter() {
    }

    /**
     * Only bean.rows reaches the view, through showTaskList; status serves only to select the
     * request.
     */
    public void loadTaskList(final int status) {
        taskModel.getTaskList(status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TaskListBean>(view) {
                    @Override
                    public void onSuccess(TaskListBean bean) {
                        view.showTaskList(bean.rows);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * total comes from the caller, not the response. The view receives it only after the finish
     * request succeeds. A failure passes the message to showTaskClearError instead.
     */
    public void finishTask(int taskId, final int total) {
        taskModel.removeTask(taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        view.onTaskCleared(total);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.showTaskClearError(message);
                    }
                });
    }

    /**
     * startDate and endDate go to the model as strings with no parsing here. On success the rows
     * go to showCompletedTasks rather than showTaskList, so this search fills a different view
     * list than loadTaskList.
     */
    public void searchTasks(int status, String startDate, String endDate) {
        taskModel.getTaskListByDate(status, startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TaskListBean>(view) {
                    @Override
                    public void onSuccess(TaskListBean bean) {
                        view.showCompletedTasks(bean.rows);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

}
