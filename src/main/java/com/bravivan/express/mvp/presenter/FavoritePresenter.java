/*
 * Base presenter for screens that act on express items. It favorites items with or without a note,
 * cancels a favorite, pays for a code resend, changes the receiver phone and sends a reminder.
 * Each method sends one request through the injected ExpressModel, observes on the Android main
 * thread and calls the attached view. The callbacks use the view field with no null check, so the
 * view should stay attached until they run. All methods but sendReminder use ApiSubscriber and so
 * get its status routing and forced logout.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.RepeatCodeView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FavoritePresenter<T extends RepeatCodeView> extends BasePresenter<T> {

    @Inject
    ExpressModel model;

    /**
     * Error toasts are on and loading is tied to view. Only success reaches the view, through
     * onResendPaid.
     */
    public void buyCodeResend(int expressId) {
        model.buyCodeResend(expressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view, true) {
                    @Override
                    public void onSuccess(BaseBean item) {
                        // Only the status is checked; the bean body is not read.
                        view.onResendPaid();
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }

    public void addFavorite(int expressId, int courierId, String courierNo, int expressType, ExpressStatusBean.ExpressStatus item) {
        // No view is passed to the subscriber, so loading is not shown, but server errors are
        // toasted. Success shows a favorited toast and then calls onFavoriteAdded with the
        // caller's expressType.
        model.collectExpress(expressId, courierId, courierNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>() {
                    @Override
                    public void onSuccess(ExpressStatusBean item) {
                        view.showToast("收藏成功");
                        view.onFavoriteAdded(expressType);
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }

    /**
     * Toasts are off because failures go to showReceiverPhoneError instead, including the fixed
     * network-failure message from onError.
     */
    public void modifyReceiverMobile(int expressId, String mobile) {
        model.modifyReceiverMobile(expressId, mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view, false) {
                    @Override
                    public void onSuccess(BaseBean item) {
                        view.onReceiverPhoneChanged();
                    }

                    @Override
                    public void onFailure(String desc) {
                        view.showReceiverPhoneError(desc);
                    }
                });
    }

    /**
     * Same success path as addFavorite: a toast, then onFavoriteAdded with the caller's expressType.
     */
    public void addFavoriteWithNote(int expressId, String courierNo, String remark, final int expressType,
                                    final ExpressStatusBean.ExpressStatus item) {
        // Sends courierNo and the remark but no courierId, unlike addFavorite.
        model.collectExpressWithNote(expressId, courierNo, remark)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>() {
                    @Override
                    public void onSuccess(ExpressStatusBean item2) {
                        view.showToast("收藏成功");
                        view.onFavoriteAdded(expressType);
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }

    /**
     * A plain Subscriber, so there is no loading indicator and no forced logout, and errors are
     * dropped. Statuses 200 and 400 count as success: with hasMsg a sent toast appears, otherwise
     * the whole bean goes to showRepeatCode. Any other status, 700 included, toasts item.info;
     * status 400 with hasMsg false, for example, calls showRepeatCode.
     */
    public void sendReminder(int courierId, final boolean hasMsg) {
        model.checkRepeatCode(courierId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RepeatCodeBean>() {

                    public void handleResult(RepeatCodeBean item) {
                        if (item.status != 200 && item.status != 400) {
                            view.showToast(item.info);
                        } else {
                            if (hasMsg) {
                                view.showToast("发送成功");
                                return;
                            }
                            view.showRepeatCode(item);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RepeatCodeBean repeatCodeBean) {
                        handleResult(repeatCodeBean);
                    }
                });
    }

    /**
     * Any 200 response shows the cancelled toast and calls onFavoriteRemoved with expressType.
     * The response body is not read.
     */
    public void cancelFavorite(String courierNo, int courierId, final int expressType, final ExpressStatusBean.ExpressStatus item) {
        // Here courierNo comes first, the reverse of addFavorite, which passes courierId and then
        // courierNo.
        model.cancelCollection(courierNo, courierId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>() {

                    @Override
                    public void onSuccess(ExpressStatusBean item2) {
                        view.showToast("已取消收藏");
                        view.onFavoriteRemoved(expressType);
                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
    }

}
