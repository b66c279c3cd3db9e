package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.TaskListBean;

import java.util.List;

/**
 * Pending and completed tasks have separate callbacks; clearing reports either an error message or
 * an int total.
 */
public interface TaskListView extends BaseView {
    void showCompletedTasks(List<TaskListBean.TaskList> mCompletedTasks);

    void showTaskList(List<TaskListBean.TaskList> mPendingTasks);

    void showTaskClearError(String msg);

    /**
     * The int total is the only data passed back after a clear.
     */
    void onTaskCleared(int total);
}
