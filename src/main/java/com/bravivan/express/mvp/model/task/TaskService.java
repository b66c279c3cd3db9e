/*
 * Declares the four task operations TaskModel implements: listing tasks by page, fetching one
 * task's detail, listing tasks in a date range and removing a task, each returning an RxJava
 * Observable of a bean.
 */
package com.bravivan.express.mvp.model.task;

import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.TaskListBean;

import rx.Observable;

public interface TaskService {
    Observable<TaskListBean> getTaskList(int pageNum);

    Observable<ExpressStatusBean> getTaskDetail(int pageNum, String taskId, int status);

    Observable<TaskListBean> getTaskListByDate(int pageNum, String beginDate, String endDate);

    Observable<BaseBean> removeTask(int id);
}
