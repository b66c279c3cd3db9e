/*
 * Drives a courier settings screen: it sends location, address and settings changes, loads the
 * current settings and logs out, all through the injected CourierApiModel. Every request is
 * observed on the Android main thread, and its result goes to a CourierEditView callback. Only
 * saveSettings and loadSettings act on failure. The other three methods have empty onFailure
 * bodies, so their failures make no view call from here.
 */
package com.bravivan.express.mvp.presenter3;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.SettingBean;
import com.bravivan.express.mvp.ui.view.CourierEditView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SettingPresenter extends BasePresenter<CourierEditView> {

    /**
     * Filled by the members injector, and every method dereferences it, so any call before
     * injection throws a NullPointerException.
     */
    @Inject CourierApiModel dataManager;

    @Inject
    public SettingPresenter() {}

    /**
     * Longitude comes before latitude. On success the server's info message is shown first, then
     * onLocationUpdated is called.
     */
    public void updateLocation(double lng, double lat) {
        dataManager.updateLocation(lng, lat).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseBean>(view, true) {
            @Override public void onSuccess(BaseBean value) {
                view.showToast(value.info);
                view.onLocationUpdated();
            }

            @Override public void onFailure(String msg) {

            }
        });
    }

    /**
     * Sends the address with its coordinates through reportLocation. newAddress is captured and
     * handed to onAddressUpdated only after the request succeeds, following the server's info
     * toast.
     */
    public void updateAddress(String newAddress, double lng, double lat) {
        dataManager.reportLocation(newAddress, lng, lat).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseBean>(view, true) {
            @Override public void onSuccess(BaseBean value) {
                view.showToast(value.info);
                view.onAddressUpdated(newAddress);
            }

            @Override public void onFailure(String msg) {

            }
        });
    }

    /**
     * The values are sent through saveSettings; success and failure each call a different view
     * callback, so the view hears back either way.
     */
    public void saveSettings(String coderun, String mode, int valid_idcard, int not_ocr, String question) {
       // The five values go to the model unchanged and in the same order.
       dataManager.saveSettings(coderun, mode, valid_idcard, not_ocr, question).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseBean>(view) {
           @Override public void onSuccess(BaseBean value) {
               view.onProfileSaved();
           }

           @Override public void onFailure(String msg) {
               view.onProfileSaveFailed();
           }
       });
    }

    public void loadSettings() {
        // Passes value.row to showCourierEdit. On failure, the message is shown as a toast
        // instead.
        dataManager.getSettings().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<SettingBean>(view) {
            @Override public void onSuccess(SettingBean value) {
                view.showCourierEdit(value.row);
            }

            @Override public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    /**
     * Push is stopped only after logout succeeds; a failed request leaves push running and
     * makes no view call.
     */
    public void logout() {
        dataManager.logout().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseBean>(view) {
            @Override public void onSuccess(BaseBean value) {
                // The cast needs the attached view to be a Context, such as an Activity, or it
                // throws a ClassCastException here. Push is stopped before onLoggedOut, so it is
                // already off when the view reacts.
                JPushInterface.stopPush((Context) view);
                view.onLoggedOut();
            }

            @Override public void onFailure(String msg) {

            }
        });
    }
}
