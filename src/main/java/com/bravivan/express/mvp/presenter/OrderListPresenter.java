/*
 * Presenter for an order list screen with banners, reporting to the attached BannerView2 on the
 * Android main thread. loadOrders fetches a page of items by status, loadBanners fetches banners,
 * and generateCertificate issues a certificate. Favorite and reminder actions come from
 * FavoritePresenter.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.model.bean.BannerBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.BannerView2;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * model3 is injected separately from the inherited model. The loading calls use model3, while
 * generateCertificate uses model.
 */
public class OrderListPresenter extends FavoritePresenter<BannerView2> {
    @Inject
    ExpressModel model3;

    @Inject
    public OrderListPresenter() {
        super();
    }

    /**
     * The page picks the view callback, and status is passed through to it with the rows and the
     * total. Pages 0, 1, 2 and 4 go to all, not taken, taken and returned; any other page, 3
     * included, reaches no callback. Page 2 with status 1, for example, calls
     * showTakenExpresses(1, rows, total).
     */
    public void loadOrders(final int status, final int page) {
        model3.getExpressesByStatus(status, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExpressStatusBean>(view) {
                    @Override
                    public void onSuccess(ExpressStatusBean item) {
                        switch (page) {
                            case 0:
                                view.showAllExpresses(status, item.rows, item.total);
                                break;
                            case 1:
                                view.showNotTakenExpresses(status, item.rows, item.total);
                                break;
                            case 2:
                                view.showTakenExpresses(status, item.rows, item.total);
                                break;
                            case 4:
                                view.showReturnedExpresses(status, item.rows, item.total);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        // Hides loading again on failure, after the subscriber has already hidden
                        // it.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same status handling as ExpressListPresenter.generateCertificate. 200, 600 and 601 each map to a
     * view callback, other statuses to none, and 700 does not log out.
     */
    public void generateCertificate(int expressId) {
        // Loading is shown here and hidden in onCompleted or onError, since a plain Subscriber has
        // no view.
        view.showLoading();
        model.generateCertificate(expressId)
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

                    // A helper called from onNext, not an override.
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

    public void loadBanners() {
        view.showLoading();
        // The no-argument ApiSubscriber does not touch loading, so both callbacks hide it; server
        // errors are toasted.
        model3.getBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean item) {
                        view.hideLoading();
                        view.showBanners(item.rows);
                    }

                    @Override
                    public void onFailure(String desc) {
                        view.hideLoading();
                    }
                });
    }

}
