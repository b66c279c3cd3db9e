/*
 * Binds a courier's Alipay account and fetches the stored Alipay info through the injected
 * CourierApiModel. Results go to an AlipayInfoView on the Android main thread. Both onFailure
 * bodies are empty, so a failed request makes no view call from this class.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.GetAlipayInfoBean;
import com.bravivan.express.mvp.ui.view.AlipayInfoView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class AlipayPresenter extends BasePresenter<AlipayInfoView> {

    /**
     * Set by the members injector after construction, so calling either method before injection
     * throws a NullPointerException.
     */
    @Inject CourierApiModel dataManager;

    @Inject
    public AlipayPresenter() {}

    public void bindAlipay(String alipayAccount, String alipayName) {
        // observeOn moves the result callbacks onto the main thread, so the view methods run where
        // Android UI calls are allowed.
        dataManager.bindAlipay(alipayAccount, alipayName)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseBean>(view, true) {
            @Override public void onSuccess(BaseBean value) {
                view.onAlipayBound();
            }

            @Override public void onFailure(String msg) {

            }
        });
    }

    public void loadAlipayInfo() {
        dataManager.getAlipayInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<GetAlipayInfoBean>(view, true) {
            @Override public void onSuccess(GetAlipayInfoBean value) {
                view.showAlipayInfo(value);
            }

            @Override public void onFailure(String msg) {

            }
        });
    }
}
