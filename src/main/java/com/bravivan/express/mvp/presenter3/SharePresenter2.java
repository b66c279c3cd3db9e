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

    @Inject CourierApiModel dataManager;

    @Inject
    public SharePresenter2() {}

    /**
     * Uploads both image files along with the share details; on success the view gets the returned
     * share info.
     */
    public void recommendStore(File file1, File file2, String url, String title, String fileName, String logoUrl, String content) {
        dataManager.recommendStore(file1, file2, url, title, fileName, logoUrl, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SharedBean>(view, true) {
            @Override public void onSuccess(SharedBean value) {
                view.showShareInfo(value);
            }

            // A failed upload makes no view call here.
            @Override public void onFailure(String msg) {}
                });
    }
}
