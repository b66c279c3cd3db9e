/*
 * Declares the Retrofit endpoints for the courier task list, detail, search and removal, each
 * sending one prepared "params" string.
 */
package com.bravivan.express.api;

import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.TaskListBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getTaskList and getTaskDetail start with "/" and resolve from the host root; the other two
 * follow the base URL path.
 */
public interface TaskApi {

    /**
     * 获取任务列表
     */
    @GET("/app/courier/getTaskList.htm")
    Observable<TaskListBean> getTaskList(@Query("params") String params);

    /**
     * 得到任务详情
     */
    @GET("/app/courier/getTaskDetail.htm")
    Observable<ExpressStatusBean> getTaskDetail(@Query("params") String params);

    /**
     * 搜索任务
     */
    @GET("app/courier/searchCourierTask.htm")
    Observable<TaskListBean> searchCourierTask(@Query("params") String params);

    /**
     * 删除任务
     */
    @POST("app/courier/removeTask.htm")
    Observable<BaseBean> removeTask(@Query("params") String params);

}
