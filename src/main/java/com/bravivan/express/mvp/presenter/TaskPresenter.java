/*
 * Reports to an ExpressTaskView, and both operations follow the same pattern. They show loading
 * before the request, handle the response on the Android main thread, and hide loading on every
 * outcome. taskModel fetches the task detail, while certificate requests go through the model
 * inherited from FavoritePresenter.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.task.TaskModel;
import com.bravivan.express.mvp.ui.view.ExpressTaskView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Task presenter. loadTasks sends results to the view list picked by mode, and generateCertificate
 * reports the confirm result to the view.
 */
public class TaskPresenter extends FavoritePresenter<ExpressTaskView> {


    /**
     * Assigned by TaskPresenterInjector; loadTasks dereferences it, so injection must happen
     * first.
     */
    @Inject
    TaskModel taskModel;

    @Inject
    public TaskPresenter() {
        super();
    }

    /**
     * mode is sent to getTaskDetail with status and date, and is read again after the response to
     * pick the view list, so one value drives both the request and the routing.
     */
    public void loadTasks(final int status, String date, final int mode) {
        view.showLoading();
        taskModel.getTaskDetail(status, date, mode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>() {
                    @Override
                    public void onSuccess(ExpressStatusBean expressBean) {
                        view.hideLoading();
                        // mode picks the view list that receives the result
                        switch (mode) {
                            case 0:
                                view.showAllExpresses(status, expressBean.rows, expressBean.total);
                                break;
                            case 1:
                                view.showTakenExpresses(status, expressBean.rows, expressBean.total);
                                break;
                            case 2:
                                view.showNotTakenExpresses(status, expressBean.rows, expressBean.total);
                                break;
                            case 4:
                                view.showReturnedExpresses(status, expressBean.rows, expressBean.total);
                                break;
                            // Mode 3, or any other unlisted value, ends here, showing nothing
                            // after loading has been hidden.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLoading();
                    }
                });

    }

    public void generateCertificate(int taskId) {
        view.showLoading();
        // The Subscriber is raw, so onNext receives an Object that handleResult casts to BaseBean.
        // Loading hides in onCompleted or onError.
        model.generateCertificate(taskId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onNext(Object o) {
                handleResult((BaseBean) o);
            }

            // Status 200 calls onCertificateIssued, 600 calls onCertificateLimitReached, and 601
            // calls onExpressNotFound; other statuses produce no view callback.
            private void handleResult(BaseBean bean) {
                if (bean.status == 200) {
                    view.onCertificateIssued();
                } else if (bean.status == 600) {
                    view.onCertificateLimitReached();
                } else if (bean.status == 601) {
                    view.onExpressNotFound();
                }
            }
        });
    }
}
