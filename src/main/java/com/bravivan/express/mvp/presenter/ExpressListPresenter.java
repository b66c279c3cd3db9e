/*
 * Presenter for a list of express items that adds three requests to the favorite actions of
 * FavoritePresenter. It issues a certificate through the inherited model and loads two lists
 * through the separately injected model2. Each request shows loading on the view before it starts
 * and hides it in the callbacks. Results reach the attached FavourExpressView on the Android main
 * thread.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.FavourExpressView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ExpressListPresenter extends FavoritePresenter<FavourExpressView> {

    @Inject
    ExpressModel model2;


    @Inject
    public ExpressListPresenter() {
        super();
    }

    /**
     * Uses a plain Subscriber, so there is no forced logout and no toast. Statuses 200, 600 and
     * 601 each map to one view callback, and any other status, 700 included, maps to none. Loading
     * is hidden in onCompleted or onError, after onNext.
     */
    public void generateCertificate(int id) {
        view.showLoading();
        model.generateCertificate(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    public void handleResult(BaseBean item) {
                        if (item.status == 200) {
                            view.onCertificateIssued();
                        } else if (item.status == 600) {
                            view.onCertificateLimitReached();
                        } else if (item.status == 601) {
                            view.onExpressNotFound();
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }
                });
    }

    public void loadPending() {
        view.showLoading();
        // The no-argument subscriber does not drive the loading indicator, so both callbacks hide
        // it here; server errors are still toasted.
        model2.getDeletedExpresses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>() {
                    @Override
                    public void onSuccess(ExpressStatusBean item) {
                        view.hideLoading();
                        view.showFavourExpressPage(item.rows);
                    }

                    @Override
                    public void onFailure(String desc) {
                        view.hideLoading();
                    }
                });
    }

    public void loadHistory() {
        view.showLoading();
        // Same pattern as loadPending, but active items go to showFavourExpressList.
        model2.getActiveExpresses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>() {
                    @Override
                    public void onSuccess(ExpressStatusBean item) {
                        view.hideLoading();
                        view.showFavourExpressList(item.rows);
                    }

                    @Override
                    public void onFailure(String desc) {
                        view.hideLoading();
                    }
                });
    }

}
