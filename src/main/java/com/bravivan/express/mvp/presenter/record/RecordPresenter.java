/*
 * Loads stored messages of one category and marks single messages as read, for a LocalRecordView.
 * Both methods call the injected CourierApiModel, subscribe at once and send results to the view
 * field inherited from BasePresenter. Neither method keeps its subscription. The view must be
 * attached before a result arrives, because the callbacks use view without checking it.
 */
package com.bravivan.express.mvp.presenter.record;

import com.bravivan.express.db.model.MessageModel;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.LocalRecordView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class RecordPresenter extends BasePresenter<LocalRecordView> {

    /**
     * Set by RecordPresenterMembersInjector after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    CourierApiModel dataManager;

    @Inject
    public RecordPresenter() {
    }

    public void loadRecords(int category) {
        // There is no observeOn here, so showLocalRecords runs on whichever thread
        // getLocalMessages emits on. Errors are dropped.
        dataManager.getLocalMessages(category)
                .subscribe(new Subscriber<List<MessageModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MessageModel> models) {
                        view.showLocalRecords(models);
                    }
                });
    }

    /**
     * As in loadRecords, there is no observeOn, so onMessageMarkedRead runs on whichever thread
     * markMessageRead emits on, and errors are dropped. The position is only held so it can be
     * passed back to the view.
     */
    public void markMessageRead(int id, int position) {
        dataManager.markMessageRead(id)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer count) {
                        // The view receives the position, not the count, and only when the count is
                        // above zero. A count of zero shows nothing.
                        if (count > 0) {
                            view.onMessageMarkedRead(position);
                        }
                    }
                });
    }

    /**
     * attachView and detachView only delegate to BasePresenter and add nothing of their own.
     */
    @Override
    public void attachView(LocalRecordView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
