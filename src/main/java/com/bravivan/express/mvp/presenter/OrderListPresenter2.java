/*
 * Loads expresses filtered by status, mode and a date range, optionally narrowed by a search key,
 * and requests certificates for single orders. loadOrders and loadOrdersFiltered share one flow:
 * show the loading indicator, handle the response on the Android main thread, hide the indicator,
 * then let mode choose which ExpressStatusView list receives rows and total. generateCertificate
 * uses the model inherited from FavoritePresenter and maps the response status to one of three
 * view callbacks. The orderModel field must be injected before either load method runs.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.ExpressStatusView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class OrderListPresenter2 extends FavoritePresenter<ExpressStatusView> {


    /**
     * Filled by OrderListPresenterInjector. Both load methods dereference it, so calling them on a
     * presenter built without injection throws NullPointerException.
     */
    @Inject
    ExpressModel orderModel;

    @Inject
    public OrderListPresenter2() {
        super();
    }

    /**
     * start and end are passed to the model unchanged. status and mode are final because the
     * anonymous callback reads them when the response arrives.
     */
    public void loadOrders(final int status, final int mode, String start, String end) {
        view.showLoading();
        orderModel.getExpressesByDateRange(status, mode, start, end)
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
                                view.showNotTakenExpresses(status, expressBean.rows, expressBean.total);
                                break;
                            case 2:

                                view.showTakenExpresses(status, expressBean.rows, expressBean.total);
                                break;
                            case 4:
                                view.showReturnedExpresses(status, expressBean.rows, expressBean.total);

                                break;
                            // Mode 3, or any value other than 0, 1, 2 and 4, lands here. For
                            // example, mode 3 hides the loading indicator and then shows nothing,
                            // so the response is dropped.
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

    /**
     * Follows the same flow as loadOrders but calls searchExpresses, which also receives key. The
     * mode routing below duplicates the switch in loadOrders, so a change to one mapping has to be
     * made in both.
     */
    public void loadOrdersFiltered(final int status, final int mode, String start, String end, String key) {
        view.showLoading();
        orderModel.searchExpresses(status, mode, start, end, key).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ExpressStatusBean>() {


            @Override
            public void onSuccess(ExpressStatusBean expressBean) {

                view.hideLoading();
                switch (mode) {
                    case 0:
                        view.showAllExpresses(status, expressBean.rows, expressBean.total);
                        break;
                    case 1:
                        view.showNotTakenExpresses(status, expressBean.rows, expressBean.total);
                        break;
                    case 2:

                        view.showTakenExpresses(status, expressBean.rows, expressBean.total);
                        break;
                    case 4:
                        view.showReturnedExpresses(status, expressBean.rows, expressBean.total);

                        break;
                    // As in loadOrders, an unlisted mode drops the result after loading is hidden.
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

    /**
     * orderId goes to the inherited model's generateCertificate. Loading hides on stream
     * completion or error, not on each item.
     */
    public void generateCertificate(int orderId) {
        view.showLoading();
        model.generateCertificate(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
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
                // The subscriber is raw, so this cast assumes every item emitted by generateCertificate
                // is a BaseBean.
                handleResult((BaseBean) o);
            }

            // Status 200 reports an issued certificate, 600 reports that the limit was reached,
            // and 601 reports that the express was not found; any other status leaves the view
            // untouched.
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
