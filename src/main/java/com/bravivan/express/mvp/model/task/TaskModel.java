/*
 * Implements TaskService by building one JSON request per call and sending it through the injected
 * TaskApi. Every method fills courierId, timestamp and token from AppConstants.currentUser, then
 * adds its own fields. It passes the object through signJson, inherited from ApiSigner, and hands
 * the resulting string to the matching TaskApi method, subscribing on the RxJava IO scheduler.
 * taskApi is set by TaskModelMembersInjector after construction, so an instance must be injected
 * before any request method is called.
 */
package com.bravivan.express.mvp.model.task;

import com.bravivan.express.api.TaskApi;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.TaskListBean;
import com.bravivan.express.mvp.model.request.ApiSigner;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TaskModel extends ApiSigner implements TaskService {
    /**
     * Package-private so TaskModelMembersInjector in the same package can assign it; it stays null
     * until injection.
     */
    @Inject
    TaskApi taskApi;

    @Inject
    public TaskModel() {
    }

    @Override
    public Observable<TaskListBean> getTaskList(int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null currentUser or userInfo throws a NullPointerException here, which the
            // JSONException catch does not stop, so these calls require both to be set; the id is
            // sent as a String via concatenation.
            jsonObject.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("token", AppConstants.currentUser.token);
            // pageNum goes out as a String, e.g. 3 becomes "3", while timestamp stays a long and
            // getTaskDetail puts status as an int.
            jsonObject.put("pageNum", "" + pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return taskApi.getTaskList(signJson(jsonObject).toString()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ExpressStatusBean> getTaskDetail(int pageNum, String taskId, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("pageNum", "" + pageNum);
            jsonObject.put("taskId", taskId);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return taskApi.getTaskDetail(signJson(jsonObject).toString()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<TaskListBean> getTaskListByDate(int pageNum, String beginDate, String endDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("pageNum", "" + pageNum);
            // The beginDate argument is sent under the key startDate, and this request goes to
            // searchCourierTask rather than getTaskList.
            jsonObject.put("startDate", beginDate);
            jsonObject.put("endDate", endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return taskApi.searchCourierTask(signJson(jsonObject).toString()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> removeTask(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("taskId", "" + id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return taskApi.removeTask(signJson(jsonObject).toString()).subscribeOn(Schedulers.io());
    }
}
