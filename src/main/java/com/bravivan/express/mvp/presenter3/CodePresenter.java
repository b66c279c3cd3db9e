/*
 * Presenter that sends feedback text through the courier API model and calls onFeedbackSent on its
 * ContentView when the call succeeds. Dagger creates it with the @Inject constructor and sets
 * dataModel afterwards, and submitFeedback needs that field.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.ContentView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class CodePresenter extends BasePresenter<ContentView>{

    /**
     * Filled by a members injector after construction, so it is null inside the constructor.
     */
    @Inject
    CourierApiModel dataModel;

    @Inject
    public CodePresenter() {
        super();
    }

    /**
     * The text goes to submitFeedback. Results are observed on the Android main thread because
     * onSuccess touches the view.
     */
    public void submitFeedback(String content) {
        dataModel.submitFeedback(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        view.onFeedbackSent();
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }
}
