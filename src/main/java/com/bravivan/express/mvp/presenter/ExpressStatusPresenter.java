/*
 * Fetches the expresses of one type and asks the server to issue a certificate for a single
 * express, reporting each outcome to an ExpressStatusSingleView. Both calls follow the same
 * pattern: show the loading indicator, handle the response on the Android main thread, and hide
 * the indicator whether the call succeeds or fails. The view, and the model used for certificates,
 * come from the FavoritePresenter base. The express list comes from the injected expressModel,
 * which must be set before loadExpressStatus runs.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.ExpressStatusSingleView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ExpressStatusPresenter extends FavoritePresenter<ExpressStatusSingleView> {


    /**
     * Assigned by ExpressStatusPresenterInjector after the base members are filled; it stays null
     * until injection has run, and loadExpressStatus dereferences it.
     */
    @Inject
    ExpressModel expressModel;

    @Inject
    public ExpressStatusPresenter() {
        super();
    }

    /**
     * type goes to the model and is passed back to the view unchanged, next to the response's rows
     * and total.
     */
    public void loadExpressStatus(final int type) {
        view.showLoading();
        expressModel.getTimeoutExpresses(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>() {
                    @Override
                    public void onSuccess(ExpressStatusBean result) {
                        view.hideLoading();
                        view.showExpressStatusSingle(type, result.rows, result.total);

                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLoading();

                    }
                });

    }

    public void generateCertificate(int expressId) {
        view.showLoading();
        // Loading is hidden in onCompleted or onError, not in onNext, so it also hides when the
        // response has a status that handleResult does not recognise.
        model.generateCertificate(expressId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onNext(BaseBean o) {
                handleResult(o);
            }

            // Status 200 means issued, 600 means the limit was reached, and 601 means the express
            // was not found; any other status calls nothing on the view.
            private void handleResult(BaseBean o) {
                if (o.status == 200) {
                    view.onCertificateIssued();
                } else if (o.status == 600) {
                    view.onCertificateLimitReached();
                } else if (o.status == 601) {
                    view.onExpressNotFound();
                }
            }
        });
    }
}
