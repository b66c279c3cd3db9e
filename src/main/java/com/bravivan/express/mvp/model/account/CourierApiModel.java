/*
 * Builds the courier app's server requests for login, registration, location, payments, points,
 * messages and store records, and returns each one as an RxJava 1 Observable. Most methods take
 * the logged-in courier's id and token from the shared AppConstants.currentUser and add a
 * millisecond timestamp. They then sign the request in one of two ways: a JSONObject passed
 * through signJson and sent as a string, or a string map given a "sign" entry by signParams and
 * then wrapped by Gson into a single "params" entry. The body and its timestamp are built when the
 * method is called; the Retrofit call itself runs only when someone subscribes. Work is subscribed
 * on the io scheduler, and only sendLoginCode and the two local-database methods also deliver
 * results on the Android main thread.
 */
package com.bravivan.express.mvp.model.account;

import android.text.TextUtils;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bravivan.express.api.CourierApi;
import com.bravivan.express.app.App;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.RetrofitClient;
import com.bravivan.express.common.utils.codec.StringEncoder;
import com.bravivan.express.db.DBHelper;
import com.bravivan.express.db.model.MessageModel;
import com.bravivan.express.db.dao.MsgDao;
import com.bravivan.express.mvp.model.request.ApiSigner;
import com.bravivan.express.mvp.model.bean.AdBean;
import com.bravivan.express.mvp.model.bean.AliPayBean;
import com.bravivan.express.mvp.model.bean.AuthorizePointBean;
import com.bravivan.express.mvp.model.bean.AuthorizePointStatusBean;
import com.bravivan.express.mvp.model.bean.BalanceChangeRecordBean;
import com.bravivan.express.mvp.model.bean.BalanceFilterBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.CashInfoBean;
import com.bravivan.express.mvp.model.bean.CashRecordBean;
import com.bravivan.express.mvp.model.bean.CityListBean;
import com.bravivan.express.mvp.model.bean.CompanyListBean;
import com.bravivan.express.mvp.model.bean.DeliveryFilterBean;
import com.bravivan.express.mvp.model.bean.DpartListBean;
import com.bravivan.express.mvp.model.bean.ExchangeRecordBean;
import com.bravivan.express.mvp.model.bean.GetAlipayInfoBean;
import com.bravivan.express.mvp.model.bean.IntegralProductBean;
import com.bravivan.express.mvp.model.bean.IntegralRecordBean;
import com.bravivan.express.mvp.model.bean.InviteCourierRecordBean;
import com.bravivan.express.mvp.model.bean.InviteFriendsCodeBean;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.model.bean.PersonBean;
import com.bravivan.express.mvp.model.bean.PointSetEvent;
import com.bravivan.express.mvp.model.bean.PopupAdBean;
import com.bravivan.express.mvp.model.bean.PushMessageBean;
import com.bravivan.express.mvp.model.bean.RechargeListBean;
import com.bravivan.express.mvp.model.bean.RechargeRecordBean;
import com.bravivan.express.mvp.model.bean.RecommendRecordBean;
import com.bravivan.express.mvp.model.bean.RecordFilterBean;
import com.bravivan.express.mvp.model.bean.SettingBean;
import com.bravivan.express.mvp.model.bean.ShakeCountBean;
import com.bravivan.express.mvp.model.bean.ShakeRecordBean;
import com.bravivan.express.mvp.model.bean.SharedBean;
import com.bravivan.express.mvp.model.bean.UnionPayBean;
import com.bravivan.express.mvp.model.bean.UnionPayConfigBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.model.bean.VersionBean;
import com.bravivan.express.mvp.model.bean.WXPayBean;
import com.bravivan.express.mvp.model.bean.WhereLimitAlipayBean;
import com.bravivan.express.mvp.model.bean.YdayIntegralBean;
import com.bravivan.express.mvp.model.bean.ZoneBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**快递员业务相关接口*/
public class CourierApiModel extends ApiSigner implements AccountService {

    /**
     * Retrofit interface for the server endpoints, filled by injection. Every network method uses
     * it except getPushMessages, so it must be set before any of them is called.
     */
    @Inject
    CourierApi apiService;
    ListView listView;

    @Inject
    public CourierApiModel(){

    }

    /**
     * 获取开机广告图
     * */
    @Override
    public Observable<AdBean> getAd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("","");
            // Both currentUser and userInfo are checked, so this call works before login. A
            // logged-out call sends the body without courierId. The body is neither signed nor
            // given a token.
            if (AppConstants.currentUser !=null && AppConstants.currentUser.userInfo!=null){
                jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only subscribeOn is applied, so the result reaches the subscriber on an io thread unless
        // the caller adds observeOn.
        return apiService.getOpenPage(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**上传位置信息*/
    @Override
    public Observable<BaseBean> updateLocation(double longitude, double latitude) {
        // This is a map-style signed request. Every value is stored as a string, so courier id 42
        // becomes "42". currentUser.userInfo is read without a null check, so calling this with no
        // user logged in throws NullPointerException at once.
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        // The timestamp is taken when this method runs, not when the Observable is subscribed, so
        // an Observable held back and subscribed later carries the older time.
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // String.valueOf turns a double such as 121.5 into "121.5". NaN becomes the text "NaN"
        // without an exception, unlike the JSONObject path, where put rejects NaN.
        params.put("serviceLongitude", String.valueOf(longitude));
        params.put("serviceLatitude", String.valueOf(latitude));
        // The sign is put in last, so signParams receives the map with every other field already
        // in it. A field put after this line would not be among what it was given.
        params.put("sign", signParams(params));
        Map<String, String> actParams = new HashMap<>();
        // The server gets one entry named params whose value is the Gson JSON of the whole map,
        // for example {"courierId":"42",...,"sign":"..."}. HashMap gives no fixed key order inside
        // that string.
        actParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        // This endpoint is shared with reportLocation and updatePointAndServiceLocation. The three
        // calls differ only in which coordinate keys they put in the map.
        return apiService.updateAddress(actParams)
                .subscribeOn(Schedulers.io());
    }

    /**获取充值记录*/
    @Override
    public Observable<RechargeRecordBean> getRechargeRecords(int pageNum) {
        // This is a JSON-style signed request. Values keep their JSON types, so courierId 42 stays
        // the number 42 and the timestamp is a long. signJson runs on the finished object just
        // before sending.
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
            // pageNum is passed through unchecked; no lower or upper bound is enforced here.
            jsonObject.put("pageNum",pageNum);
        } catch (JSONException e) {
            // A JSONException here is only printed. The request is still sent, with whatever
            // fields were put before the failure.
            e.printStackTrace();
        }
        return apiService.getRechargeRecords(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    /**获取新闻及推广信息*/
    @Override
    public Observable<PushMessageBean> getPushMessages(int opType,int lastId) {
        Observable<PushMessageBean> observable;
        // opType 0 fetches one news item by the id in lastId, with no signing and no login needed.
        // Any other value fetches push messages, sending lastId as msgId, and needs a logged-in
        // user.
        if (opType == 0) {//按新闻ID获取
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("newsId", lastId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This branch builds its service through RetrofitClient.createService instead of the
            // injected apiService.
            observable = RetrofitClient.createService(CourierApi.class)
                    .getNewsById(paramsJson.toString());
        } else {//获取推送消息
            JSONObject paramsJson = new JSONObject();
            try {
                // With no user, Observable.empty() is returned: the subscriber gets onCompleted
                // with no item and no request is made.
                if (AppConstants.currentUser == null || AppConstants.currentUser.userInfo == null)
                    return Observable.empty();
                // courierId is put as a string here ("42"), while most other JSON-style methods
                // put the int.
                paramsJson.put("courierId", AppConstants.currentUser.userInfo.id + "");
                paramsJson.put("timestamp", System.currentTimeMillis());
                paramsJson.put("msgId", lastId);
                paramsJson.put("token", AppConstants.currentUser.token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            observable = RetrofitClient.createService(CourierApi.class)
                    .getPushMessages(signJson(paramsJson).toString());
        }

        // subscribeOn is applied once after the branch, so both kinds of request run on the io
        // scheduler.
        return observable.subscribeOn(Schedulers.io());
    }

    /**查找网点信息*/
    @Override
    public Observable<DpartListBean> getDepartments(int ifGetNearestStore, int querySchoolOrOrg, int departmentId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", ifGetNearestStore);
            jsonObject.put("", querySchoolOrOrg);
            // departmentId is sent as partnerId. The body reads no currentUser and is not signed,
            // so this call works before login.
            jsonObject.put("partnerId", departmentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getPointers(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**注册或完善个人信息*/
    @Override
    public Observable<UserBean> register(int status, int idType, String mobile, String point, String alipay, String wechat, int zone, int applyPartner, int departmentId, String remark, String pointer, PointSetEvent pointSetEvent) {
        // The body is not signed and reads no currentUser, so this call works without a session.
        // The server is given only what the arguments carry.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", status);
            jsonObject.put("", idType);
            jsonObject.put("mobile", mobile);
            // Fields are filled by key, not by parameter name: point becomes courierName, wechat
            // becomes zoneName and alipay becomes idCard. Free-text values pass through
            // StringEncoder first.
            jsonObject.put("courierName", StringEncoder.encode(point));
            jsonObject.put("zoneName", StringEncoder.encode(wechat));
            jsonObject.put("idCard", alipay);
            // zone is sent as countyId. applyPartner is sent as a string partnerId, so 3 becomes
            // "3".
            jsonObject.put("countyId", zone);
            jsonObject.put("partnerId", applyPartner + "");
            // pointSetEvent must not be null. JSONObject.put throws JSONException for a NaN or
            // infinite coordinate, which jumps to the catch and leaves every later field out of
            // the body.
            jsonObject.put("pointAddress", StringEncoder.encode(pointSetEvent.pointAddress));
            jsonObject.put("pointLongitude", pointSetEvent.pointLongitude);
            jsonObject.put("pointLatitude", pointSetEvent.pointLatitude);
            jsonObject.put("serviceLongitude", pointSetEvent.serviceLongitude);
            jsonObject.put("serviceLatitude", pointSetEvent.serviceLatitude);
            // A departmentId of 0 means pointerId is not sent. Any other value, for example 7, is
            // sent as the string "7".
            if (departmentId != 0)
                jsonObject.put("pointerId", departmentId + "");
            jsonObject.put("remark", StringEncoder.encode(remark));
            // pointer must not be null, because equals is called on it. An empty string means
            // inviteCode is not sent.
            if (!pointer.equals("")) {
                jsonObject.put("inviteCode", pointer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.registerForApp(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**分页查询快递员帐户变动记录*/
    @Override
    public Observable<BalanceChangeRecordBean> getBalanceRecords(int pageNum, String recordType) {
        // This call needs a logged-in user. recordType goes under the key "blanceType" as spelled.
        // getBalanceHistory sends the same fields without the type, to a different endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("token",AppConstants.currentUser.token);
            jsonObject.put("blanceType",recordType);
            jsonObject.put("timestamp",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getBalanceRecordsByType(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    /**类型为0时第一个值使用token，否则使用加密后的值*/
    @Override
    public Observable<BaseBean> changePassword(int reportType, String leaderName, String reportBody, String goodProjects) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This call needs a logged-in user. The body goes through signJson only after every
            // field is in place, and is sent to updatePassword.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
            jsonObject.put("",reportType==0?AppConstants.currentUser.token:md5WithKeyPrefix(leaderName));
            jsonObject.put("",md5WithKeyPrefix(reportBody));
            jsonObject.put("",md5WithKeyPrefix(goodProjects));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.updatePassword(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    /**上传推荐信息*/
    @Override
    public Observable<SharedBean> recommendStore(File originalFile, File scaledFile, String clientName, String shopName, String shopContact, String contactNum, String contactPost) {
        // This is a map-style signed request combined with a multipart file upload. It needs a
        // logged-in user, since userInfo is read without a null check.
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // Free-text fields are encoded before signing, so the sign covers the encoded values. The
        // mobile entry takes shopName without encoding.
        params.put("lanSunCustomerName", StringEncoder.encode(clientName));
        params.put("mobile", shopName);
        params.put("address", StringEncoder.encode(shopContact));
        params.put("storeContactName", StringEncoder.encode(contactNum));
        // TextUtils.isEmpty is true for both null and "", so in either case remark is left out and
        // contactPost is never encoded.
        if (!TextUtils.isEmpty(contactPost))
            params.put("remark", StringEncoder.encode(contactPost));
        params.put("sign", signParams(params));

        Map<String, String> actionParams = new HashMap<>();
        String s = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params);
        actionParams.put("params", s);

        // originalFile is sent as part photo1 and scaledFile as photo2. Both parts are built by
        // createFilePart alongside the signed params entry.
        return apiService.uploadRecommendCustomer(actionParams, createFilePart("photo1", originalFile), createFilePart("photo2", scaledFile))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> sendLoginCode(String isbnOrNo) {
        // The body is not signed and carries only isbnOrNo under mobileOrNo, so this call works
        // before login.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileOrNo",isbnOrNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike most methods here, this one also applies observeOn(mainThread), so subscriber
        // callbacks run on the UI thread.
        return apiService.sendLoginVerCode(jsonObject.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**创建微信预充值订单*/
    @Override
    public Observable<WXPayBean> createWxPayOrder(String deviceId, double rechargeAmount) {
        // The body is not signed, carries no token and reads no currentUser. deviceId is sent as
        // courierNo. A NaN rechargeAmount makes put throw, and the body then goes out with only
        // courierNo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierNo",deviceId);
            jsonObject.put("rechargeAmount",rechargeAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getWxRechargeInfo(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**上传网点位置信息*/
    @Override
    public Observable<BaseBean> reportLocation(String address, double serviceLongitude, double serviceLatitude) {
        // The address is encoded. The serviceLongitude and serviceLatitude arguments go under the
        // pointLongitude and pointLatitude keys, not the service keys.
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("pointAddress", StringEncoder.encode(address));
        params.put("pointLongitude", String.valueOf(serviceLongitude));
        params.put("pointLatitude", String.valueOf(serviceLatitude));
        params.put("sign", signParams(params));
        Map<String, String> actParams = new HashMap<>();
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String paramsValuesJson = gson.toJson(params);
        actParams.put("params", paramsValuesJson);

        return apiService.updateAddress(actParams)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> updatePointAndServiceLocation(String address, double serviceLongitude,
                                                double serviceLatitude, double left,
                                                double top) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("pointAddress", StringEncoder.encode(""));
        // The point coordinates come from the serviceLongitude and serviceLatitude arguments. The
        // service coordinates come from left and top below.
        params.put("pointLongitude", String.valueOf(serviceLongitude));
        params.put("pointLatitude", String.valueOf(serviceLatitude));
        // left and top are each sent only when non-zero. For example, left=0 and top=31.2 sends
        // serviceLatitude "31.2" with no serviceLongitude, so an exact 0.0 can never be sent.
        if (left!=0){
            params.put("serviceLongitude", String.valueOf(left));
        }
        if (top!=0){
            params.put("serviceLatitude", String.valueOf(top));
        }
        params.put("sign", signParams(params));
        Map<String, String> actParams = new HashMap<>();
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String paramsValuesJson = gson.toJson(params);
        actParams.put("params", paramsValuesJson);

        return apiService.updateAddress(actParams)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CashRecordBean> getCashRecords(String changeType, int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
            jsonObject.put("changeProject",changeType);
            // The page size is fixed at 15 in this request. The other paged methods send only
            // pageNum.
            jsonObject.put("pageSize",15);
            jsonObject.put("pageNum",pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getBalanceChangeList(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> checkRegisterCode(String oldPwd, String newPwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The oldPwd argument is sent as mobile. The body is not signed and reads no
            // currentUser.
            jsonObject.put("mobile",oldPwd);
            jsonObject.put("",newPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.checkRegisterVerCode(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**验证码登录*/
    @Override
    public Observable<UserBean> loginBySmsCode(String pwd, String mobile, int loginType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The pwd argument is sent as mobileOrNo and loginType as version. The body is not
            // signed, so this call works before login.
            jsonObject.put("mobileOrNo",pwd);
            jsonObject.put("",mobile);
            jsonObject.put("version",loginType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.loginByVerCode(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**邀请角色注册*/
    @Override
    public Observable<BaseBean> saveSettings(String mobile, String inviteCode, int inviteAgent, int pointer, String remark) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
            jsonObject.put("mobile",mobile);
            // inviteCode is encoded and sent under name, and inviteAgent is sent as partnerId. The
            // body is signed and needs a logged-in user.
            jsonObject.put("name",StringEncoder.encode(inviteCode));
            jsonObject.put("partnerId",inviteAgent);
            // -1 means pointId is not sent. Any other value, including 0, is sent.
            if (pointer!=-1)
                jsonObject.put("pointId",pointer);
            // remark must not be null, because equals is called on it. An empty remark is left
            // out.
            if (!remark.equals(""))
                jsonObject.put("remark",StringEncoder.encode(remark));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getModifyPersonalSettingInfo(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> setAuthStoreEnabled(boolean isOpen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            // The boolean is sent as a number: true becomes 1 and false becomes 0. The body is not
            // signed and holds only courierId.
            jsonObject.put("isOpen",isOpen?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.updateAuthStoreFuncStatus(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**发送登录验证码*/
    @Override
    public Observable<BaseBean> sendRegisterCode(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The code argument is sent as mobile. The body is not signed.
            jsonObject.put("mobile",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.sendRegisterVerCode(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**退出登录*/
    @Override
    public Observable<BaseBean> checkToken() {
        // Only currentUser is null-checked; userInfo is read straight after. With no user, an
        // empty Observable completes at once without a request.
        if (AppConstants.currentUser!=null){
            int courierId = AppConstants.currentUser.userInfo.id;
            String token = AppConstants.currentUser.token;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("courierId", courierId);
                jsonObject.put("token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // courierId and token are sent without a timestamp and without signJson, unlike
            // logout.
            return apiService.checkTokenWithParams(jsonObject.toString())
                    .subscribeOn(Schedulers.io());
        }else {
            return Observable.empty();
        }

    }

    @Override
    public Observable<ShakeRecordBean> getShakeRecords(int pageNum) {
        // Builds the same signed body as getRechargeRecords, but sends it to the shake-record
        // endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
            jsonObject.put("pageNum",pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getShakeRecords(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AliPayBean> createAliPayOrder(String deviceNo, double rechargeAmount) {
        // Builds the same unsigned body as createWxPayOrder, with deviceNo as courierNo, but sends
        // it to the Alipay recharge endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierNo",deviceNo);
            jsonObject.put("rechargeAmount",rechargeAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getAliRechargeInfo(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**绑定支付宝帐户*/
    @Override
    public Observable<BaseBean> bindAlipay(String alipay, String alipayName) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // The account is sent as given, while the account name is encoded. The map is signed after
        // both are in place.
        params.put("alipay", alipay);
        params.put("alipayName", StringEncoder.encode(alipayName));
        params.put("sign", signParams(params));
        Map<String, String> actParams = new HashMap<>();
        actParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.bindAlipay(actParams)
                .subscribeOn(Schedulers.io());
    }

    /**密码登录*/
    @Override
    public Observable<UserBean> loginByPassword(String loginName, String password, int loginType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileOrNo",loginName);
            // The password is not put in the body as given; the value from md5WithKeyPrefix is
            // sent instead. No currentUser is read, so this call works logged out.
            jsonObject.put("password",md5WithKeyPrefix(password));
            jsonObject.put("version",loginType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.loginByPassword(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**获取城市列表*/
    @Override
    public Observable<CityListBean> getCityList() {
        // No body is sent; the request runs only when subscribed, on the io scheduler.
        return apiService.getCitys().subscribeOn(Schedulers.io());
    }


    @Override
    public Observable<List<MessageModel>> getLocalMessages(final int type){
        // A new helper and DAO are made on each call, using the application context. The query
        // itself is delayed until subscription.
        final DBHelper dbHelper = new DBHelper(App.getInstance());
        final MsgDao msgDao = new MsgDao(dbHelper);

        return Observable.create(new Observable.OnSubscribe<List<MessageModel>>() {
            @Override
            public void call(Subscriber<? super List<MessageModel>> subscriber) {
                // The query runs on an io thread when the Observable is subscribed. currentUser is
                // read at that moment, so a user must still be logged in then.
                List<MessageModel> messageModels = msgDao.queryMessages(AppConstants.currentUser.userInfo.id + "", type);
                subscriber.onNext(messageModels);
                subscriber.onCompleted();
                // The helper is closed only after onNext and onCompleted return normally. If
                // queryMessages throws, this line is not reached.
                dbHelper.close();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**提交意见反馈*/
    @Override
    public Observable<BaseBean> submitFeedback(String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        // The courier name comes from the stored user, not from an argument, and is encoded
        // together with the feedback text before signing.
        params.put("courierName", StringEncoder.encode(AppConstants.currentUser.userInfo.name));
        params.put("content", StringEncoder.encode(reason));
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.addFeedback(actionParams)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UnionPayBean> createUnionPayOrder(String deviceNo,String rechargeAmount) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        // The deviceNo argument is sent as orderId. rechargeAmount is already a string and is put
        // unchanged.
        params.put("orderId", deviceNo);
        params.put("",CommonUtils.formatTimestampCompact(System.currentTimeMillis()));
        params.put("",rechargeAmount);
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.rechargeByUnionPay(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CompanyListBean> getCompanyList() {
        // No body is sent; this is the partner list request.
        return apiService.getPartners().subscribeOn(Schedulers.io());
    }


    @Override
    public Observable<Integer> markMessageRead(final int type){
        // A new helper per call, created eagerly. The update runs later, on an io thread, when the
        // Observable is subscribed.
        final DBHelper dbHelper = new DBHelper(App.getInstance());
        final MsgDao msgDao = new MsgDao(dbHelper);

        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Emits the int that markAsRead returns for this type, then completes. The result
                // is delivered on the main thread, and the helper is closed only if both calls
                // return normally.
                int unreadCount = msgDao.markAsRead(type);
                subscriber.onNext(unreadCount);
                subscriber.onCompleted();
                dbHelper.close();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**查询网点*/
    @Override
    public Observable<AuthorizePointBean> searchStores(String integral) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The city comes from the stored user's zone. The search text is encoded and sent as
            // nickname. The body is not signed.
            jsonObject.put("cityId",AppConstants.currentUser.userInfo.zone);
            jsonObject.put("nickname",StringEncoder.encode(integral));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.queryAuthorizedStore(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**查询时间段内快递员配送任务列表*/
    @Override
    public Observable<DeliveryFilterBean> getTasksByDate(String startDate, String endDate) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // Both dates are sent exactly as given; nothing here parses or orders them, so the caller
        // supplies the format the server expects.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("sign", signParams(params));
        Map<String, String> pramasValue = new HashMap<>();
        pramasValue.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.searchTasksByDate(pramasValue).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PersonBean> getPersonInfo() {
        // The signed body holds only token, courierId and timestamp. The same shape is used by
        // getSettings and getRechargeList for other endpoints.
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getPersonMessage(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<IntegralRecordBean> getIntegralRecords(int pageNum) {
        // This is a paged signed request. pageNum is passed through unchecked, as in the other
        // record lists.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
            jsonObject.put("pageNum",pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getPointsRecords(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    /**添加推荐门店*/
    @Override
    public Observable<BaseBean> addAuthorizedStores(String inviteCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            // The inviteCode argument is sent unchanged as storeList. The body holds only
            // courierId: no token and no signing.
            jsonObject.put("storeList",inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.addAuthorizedStore(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**查询附近集配点*/
    @Override
    public Observable<NearbydotBean> getNearbyDots(String serviceLongitude, String serviceLatitude) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // Both coordinates are already strings and are passed through with no parsing or range
        // check.
        params.put("serviceLongitude", serviceLongitude);
        params.put("serviceLatitude", serviceLatitude);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getNearbyUsers(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SettingBean> getSettings() {
        // Signed body with token, courierId and timestamp, sent to the personal settings endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getPersonalSettings(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ExchangeRecordBean> getExchangeRecords(int pageNum) {
        // Paged signed request for exchange records; it has the same fields as getIntegralRecords.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
            jsonObject.put("pageNum",pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getExchangeRecords(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    /**更新授权门店*/
    @Override
    public Observable<BaseBean> updateAuthorizedStores(String wechat) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            // The wechat argument is sent unchanged as storeList. As in addAuthorizedStores, the
            // body holds only courierId and is not signed.
            jsonObject.put("storeList",wechat);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.updateAuthorizedStore(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**标记或取消附近用户*/
    @Override
    public Observable<BaseBean> setNearbyUserCollected(String remark, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // The remark argument is sent as markupOrCancel and mobile is sent as userId, both as
        // given.
        params.put("markupOrCancel", remark);
        params.put("userId", mobile);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.collectNearbyUser(actionParams).subscribeOn(Schedulers.io());
    }

    /**获取充值列表*/
    @Override
    public Observable<RechargeListBean> getRechargeList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Signed body with token, courierId and timestamp, used to fetch the recharge options.
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getRechargeSchemes(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> exchangeProduct(int prodId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
            // The product id is sent as a number inside a signed body; nothing here checks that it
            // is positive.
            jsonObject.put("prodId",prodId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.exchangeIntegral(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    /**分享得积分*/
    @Override
    public Observable<SharedBean> shareForPoints(String version) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // The version argument is signed along with the courier fields and sent as is.
        params.put("version", version);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.shareAppPoint(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UnionPayBean> createCashUnionPayOrder(String orderId, String rechargeAmount) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        // Mirrors createUnionPayOrder, except that the id argument goes under courierNo and the
        // request goes to the cash recharge endpoint.
        params.put("courierNo", orderId);
        params.put("",CommonUtils.formatTimestampCompact(System.currentTimeMillis()));
        params.put("",rechargeAmount);
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.cashRechargeByUnionPay(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> claimExclusiveRechargeScheme() {
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
            // The device number from KeyboardUtils.getDeviceNo is part of the signed body, so
            // signJson receives it together with the other fields. getShakeCount and shake build
            // the same body.
            jsonObject.put("deviceNo",KeyboardUtils.getDeviceNo(App.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getExclusiveRechargeSchemes(signJson(jsonObject).toString()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BalanceChangeRecordBean> getBalanceHistory(int pageNum) {
        // The same fields as getBalanceRecords without blanceType, sent to the unfiltered balance
        // record endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("token",AppConstants.currentUser.token);
            jsonObject.put("timestamp",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getBalanceRecords(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ShakeCountBean> getShakeCount() {
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
            // The device number is included in the signed body together with token, courierId and
            // timestamp.
            jsonObject.put("deviceNo",KeyboardUtils.getDeviceNo(App.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getShakeTimes(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RecommendRecordBean> getRecommendRecords(int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // pageNum is turned into a string because the map holds only strings, so page 2 is sent as
        // "2".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getRecommendUserRecord(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ShakeCountBean> shake() {
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("courierId", AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",timestamp);
            // This body is the same as getShakeCount's, with a new timestamp taken on each call,
            // but it goes to the shake endpoint.
            jsonObject.put("deviceNo",KeyboardUtils.getDeviceNo(App.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.shake(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<InviteCourierRecordBean> getInviteCourierRecords(int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // Paged, map-style signed request; page 3 is sent as "3".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getRecommendCourierRecord(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AuthorizePointBean> getAuthorizePointInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only courierId. It is not signed and carries no token.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getAuthorizedStore(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ZoneBean> getZones(int parentId) {
        // parentId is handed straight to the service method; no JSON body is built.
        return apiService.getChildZoneList(parentId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> logout() {
        JSONObject jsonObject = new JSONObject();
        try {
            // This method only sends the request. Nothing here clears AppConstants.currentUser or
            // the stored token.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.logout(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<WhereLimitAlipayBean> getAlipayLimit(int packageId) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // packageId is turned into a string and signed with the courier fields before the limit
        // check is sent.
        params.put("packageId", String.valueOf(packageId));
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.checkAlipayLimit(actionParams).subscribeOn(Schedulers.io());
    }

    /**版本更新*/
    @Override
    public Observable<VersionBean> getVersion() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the fixed platform value "android" is sent. No login is needed and the body is
            // not signed.
            jsonObject.put("platform","android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getAppInfo(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    /**创建微信预充值订单*/
    @Override
    public Observable<WXPayBean> createWxPayRecharge(int packageId) {
        Map<String, String> params = new HashMap<>();
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        // userId is the fixed string "1" on every call. The courier is identified by courierId.
        params.put("userId", "1");
        params.put("packageId", String.valueOf(packageId));
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getWxPayParams(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PopupAdBean> getPopupAd() {
        // No body is sent; the request runs only when subscribed.
        return apiService.getPicNews().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AuthorizePointStatusBean> getAuthorizePointStatus() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only courierId. It is not signed and carries no token.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.isAuthStoreOpen(jsonObject.toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> signIn() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each call builds a new timestamp and signature. Nothing here stops repeated calls
            // from sending repeated sign-in requests.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.addSignRecord(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<YdayIntegralBean> getYesterdayIntegral() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Signed body with courierId, timestamp and token, sent to the yesterday-points
            // endpoint.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getYesterdayPoints(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<IntegralProductBean> getIntegralProducts() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Signed body with courierId, timestamp and token, sent to fetch the product list.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getIntegralProducts(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<GetAlipayInfoBean> getAlipayInfo() {
        Map<String, String> params = new HashMap<>();
        // Map-style signed request carrying only the courier fields, used to read the bound Alipay
        // details.
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getBindAlipayInfo(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<InviteFriendsCodeBean> getInviteFriendsCode() {
        Map<String, String> params = new HashMap<>();
        // Map-style signed request carrying only the courier fields, used to fetch the invite
        // code.
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getInviteCode(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UnionPayConfigBean> getUnionPayConfig() {
        Map<String, String> params = new HashMap<>();
        // Map-style signed request carrying only the courier fields, used to fetch the UnionPay
        // settings.
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getUnionPayConfig(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RecordFilterBean> getRecordFilter() {
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            // Only token and timestamp are signed; courierId is not in this body.
            jsonObject.put("token", AppConstants.currentUser.token);
            jsonObject.put("timestamp",timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getBalanceRecordTypes(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<NearbydotBean> getCollectedNearbyUsers() {
        Map<String, String> params = new HashMap<>();
        // Map-style signed request carrying only the courier fields, used to list the collected
        // nearby users.
        params.put("courierId", AppConstants.currentUser.userInfo.id + "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("timestamp", timestamp);
        params.put("token", AppConstants.currentUser.token);
        params.put("sign", signParams(params));
        Map<String, String> actionParams = new HashMap<>();
        actionParams.put("params", new GsonBuilder().enableComplexMapKeySerialization().create().toJson(params));

        return apiService.getNearbyCollectionUsers(actionParams).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CashInfoBean> getCashInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Signed body with courierId, timestamp and token, sent to the cash info endpoint.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getCashInfo(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BalanceFilterBean> getBalanceFilter() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Signed body with courierId, timestamp and token, sent to the change-project list
            // endpoint.
            jsonObject.put("courierId",AppConstants.currentUser.userInfo.id);
            jsonObject.put("timestamp",System.currentTimeMillis());
            jsonObject.put("token",AppConstants.currentUser.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.getCashChangeProjects(signJson(jsonObject).toString())
                .subscribeOn(Schedulers.io());
    }
}
