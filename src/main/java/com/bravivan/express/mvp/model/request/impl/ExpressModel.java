/*
 * Turns courier actions on express items into signed, asynchronous calls to the injected
 * ExpressApi. Most methods fill a JSONObject with courierId, token and usually a timestamp from
 * the shared AppConstants.currentUser, pass it through signJson and hand the JSON text to one
 * endpoint. checkRepeatCode and buyCodeResend instead sign a string map with signParams and wrap
 * its Gson form in a single "params" field. AppConstants.currentUser and its userInfo must be set
 * before any call, because every method reads them while building the request. Parameters are
 * built when the method is called, and each returned Observable subscribes on Schedulers.io().
 */
package com.bravivan.express.mvp.model.request.impl;

import com.google.gson.GsonBuilder;
import com.bravivan.express.common.utils.codec.StringEncoder;
import com.bravivan.express.api.ExpressApi;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.mvp.model.bean.BannerBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.model.request.ApiSigner;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ExpressModel extends ApiSigner implements ExpressRepository {

    /**
     * Set by the Dagger members injector after construction. A model built with new and never
     * injected holds null here, and every request method calls through it.
     */
    @Inject
    ExpressApi apiService;

    @Inject
    public ExpressModel() {
    }

    /**
     * Uses the same endpoint as getActiveExpresses; only isDelete differs, 1 here and 0 there.
     */
    @Override
    public Observable<ExpressStatusBean> getDeletedExpresses() {
        JSONObject params = new JSONObject();
        try {
            // courierId goes out as a string here. modifyReceiverMobile sends it as a number.
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            // The timestamp is taken when this method runs, not at subscription, so subscribing
            // later, or more than once, reuses the value signed here.
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("isDelete", 1);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // signJson adds "sign" to params before toString, so the JSON text that is sent carries
        // the signature next to the signed fields.
        return apiService.getExpressCollections(signJson(params).toString()).subscribeOn(Schedulers.io());
    }

    /**
     * pageNum goes out as a string, and exceed48Hour carries its own name as its value. This call
     * uses searchExpressAlt rather than searchExpress.
     */
    @Override
    public Observable<ExpressStatusBean> getTimeoutExpresses(int pageNum) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("pageNum", "" + pageNum);
            params.put("exceed48Hour", "exceed48Hour");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.searchExpressAlt(signJson(params).toString()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ExpressStatusBean> getExpressesByStatus(int pageNum, int status) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("pageNum", "" + pageNum);
            params.put("status", "" + status);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // No observeOn is applied here, so results are delivered on the io scheduler unless the
        // caller adds one.
        return apiService.searchExpress(signJson(params).toString())
                .subscribeOn(Schedulers.io());
    }

    /**
     * expressId and taskId are put as numbers, unlike courierId, which is concatenated onto an
     * empty string to become text.
     */
    @Override
    public Observable<ExpressStatusBean> collectExpress(int expressId, int taskId, String expressNo) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("expressId", expressId);
            params.put("expressNo", expressNo);
            params.put("taskId", taskId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.saveExpressCollection(signJson(params).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ExpressStatusBean> getExpressesByDateRange(int pageNum, int status, String startDate, String endDate) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("pageNum", "" + pageNum);
            // Unlike searchExpresses, the dates are put without a null check.
            params.put("startDate", startDate);
            params.put("endDate", endDate);
            params.put("status", "" + status);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.searchExpressSecondary(signJson(params).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ExpressStatusBean> searchExpresses(int pageNum, int status, String keyWords, String startDate, String endDate) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("pageNum", "" + pageNum);
            // keyWords must be non-null. Its UTF-8 bytes are Base64-encoded, and the
            // StringEncoder output is what gets signed.
            params.put("keyWords", StringEncoder.encode(keyWords));
            // Null dates are left out of params entirely, so they appear neither in the request
            // nor in the signed string.
            if (startDate != null)
                params.put("startDate", startDate);
            if (endDate != null)
                params.put("endDate", endDate);
            params.put("status", "" + status);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.searchExpressSecondary(signJson(params).toString()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> modifyReceiverMobile(int expressId, String mobile) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", AppConstants.currentUser.userInfo.id);
            params.put("expressId", expressId);
            // mobile is sent exactly as given, without StringEncoder, unlike keyWords and
            // nickName.
            params.put("mobile", mobile);
            params.put("token", AppConstants.currentUser.token);
            params.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.modifyMobile(signJson(params).toString())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No taskId is sent, and nickName passes through StringEncoder.encode, so the encoded text is
     * both sent and signed.
     */
    @Override
    public Observable<ExpressStatusBean> collectExpressWithNote(int expressId, String nickName, String expressNo) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("expressId", expressId);
            params.put("expressNo", expressNo);
            params.put("nickName", StringEncoder.encode(nickName));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.saveExpressCollection(signJson(params).toString())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the same identifying fields as collectExpress, without taskId, to
     * cancelExpressCollection.
     */
    @Override
    public Observable<ExpressStatusBean> cancelCollection(String expressNo, int expressId) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("expressNo", expressNo);
            params.put("expressId", expressId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.cancelExpressCollection(signJson(params).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ExpressStatusBean> getActiveExpresses() {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            params.put("isDelete", 0);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.getExpressCollections(signJson(params).toString()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RepeatCodeBean> checkRepeatCode(int expressId) {
        Map<String, String> data = new HashMap<>();
        data.put("courierId", "" + AppConstants.currentUser.userInfo.id);
        data.put("expressId", String.valueOf(expressId));
        data.put("timestamp", "" + System.currentTimeMillis());
        data.put("token", AppConstants.currentUser.token);
        // signParams(data) is evaluated before the put, so "sign" is not part of its own input.
        // HashMap order does not matter because signParams sorts the keys.
        data.put("sign", signParams(data));

        Map<String, String> params = new HashMap<>();
        // The keys are plain Strings, so Gson writes data as an ordinary JSON object, which is
        // sent as the value of one "params" field.
        params.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(data));
        return apiService.getRepeatCheckCode(params).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BannerBean> getBanners() {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("timestamp", System.currentTimeMillis());
            params.put("token", AppConstants.currentUser.token);
            // zoneId comes from the logged-in user's zone rather than from a parameter.
            params.put("zoneId", AppConstants.currentUser.userInfo.zone);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.getBannerForCourier(signJson(params).toString())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No timestamp is added here, so the signature covers only courierId, expressId and token.
     */
    @Override
    public Observable<BaseBean> generateCertificate(int expressId) {
        JSONObject params = new JSONObject();
        try {
            params.put("courierId", "" + AppConstants.currentUser.userInfo.id);
            params.put("expressId", expressId);
            params.put("token", AppConstants.currentUser.token);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return apiService.generateCertResult(signJson(params).toString()).subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same map, signing and wrapping steps as checkRepeatCode, but sends the request
     * to exchangeRepeatCheckCode and returns a BaseBean.
     */
    @Override
    public Observable<BaseBean> buyCodeResend(int expressId) {
        Map<String, String> data = new HashMap<>();
        data.put("courierId", "" + AppConstants.currentUser.userInfo.id);
        data.put("timestamp", "" + System.currentTimeMillis());
        data.put("token", AppConstants.currentUser.token);
        data.put("expressId", String.valueOf(expressId));
        data.put("sign", signParams(data));

        Map<String, String> params = new HashMap<>();
        params.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(data));
        return apiService.exchangeRepeatCheckCode(params).subscribeOn(Schedulers.io());
    }
}
