/*
 * Sends a store recommendation, made of two image files plus text details, through the injected
 * CourierApiModel. The SharedBean reply goes to a SharedView on the main thread. onFailure is
 * empty, so a failed upload makes no view call from here.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.SharedBean;
import com.bravivan.express.mvp.ui.view.SharedView;

import java.io.File;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SharePresenter2 extends BasePresenter<SharedView> {

    /**
     * Assigned by SharePresenterMembersInjector2 after construction.
     */
    @Inject CourierApiModel dataManager;

    @Inject
    public SharePresenter2() {}

    /**
     * Uploads the store's two photos with its details; on success the view gets the server's
     * answer.
     */
    public void recommendStore(File outsideFile, File insideFile, String name, String phone, String address, String linkman, String remarks) {
        // Nothing is checked here, so null files or blank text reach the model as given, in the
        // same argument order.
        dataManager.recommendStore(outsideFile, insideFile, name, phone, address, linkman, remarks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SharedBean>(view, true) {
            @Override public void onSuccess(SharedBean value) {
                view.showRecommendResult(value);
            }

            @Override public void onFailure(String msg) {}
                });
    }
}
