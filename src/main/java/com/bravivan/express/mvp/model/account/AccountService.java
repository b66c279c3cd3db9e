/*
 * Declares the account operations of the courier app as RxJava 1 Observables, grouped by name into
 * login and SMS codes, registration, balance and recharge records, Alipay, WeChat and UnionPay
 * orders, location reports, points, shakes, invites, ads, messages and settings. Every method
 * returns an Observable. Its type comes from the bean package, except for getLocalMessages, which
 * emits a List of MessageModel, and markMessageRead, which emits an Integer. Callers compose and
 * subscribe to these results rather than receiving values directly.
 */
package com.bravivan.express.mvp.model.account;

import com.bravivan.express.db.model.MessageModel;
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
import java.util.List;

import rx.Observable;

public interface AccountService {
    Observable<BaseBean> sendLoginCode(String orderId);

    Observable<BaseBean> bindAlipay(String phone, String orderId);
    /**
     * loginByPassword and loginBySmsCode both emit a UserBean and end with an int selector whose
     * allowed values are not defined here, so a caller must pass values the implementation
     * accepts.
     */
    Observable<UserBean> loginByPassword(String phone, String callback, int type);
    Observable<BaseBean> updateAuthorizedStores(String unionid);
    Observable<UserBean> loginBySmsCode(String phone, String pwd, int loginType);
    /**
     * Emits only a BaseBean, unlike loginBySmsCode and loginByPassword which emit a UserBean; loginType and
     * type are adjacent ints.
     */
    Observable<BaseBean> saveSettings(String phone, String smsCode, int loginType, int type, String callback);
    Observable<BaseBean> checkRegisterCode(String logPwd, String pwd);
    Observable<BaseBean> setNearbyUserCollected(String phone, String pwd);

    // 升级版本
    Observable<VersionBean> getVersion();

    // 广告
    Observable<AdBean> getAd();
    Observable<PopupAdBean> getPopupAd();

    // 消息
    Observable<PushMessageBean> getPushMessages(int type, int page);

    Observable<DpartListBean> getDepartments(int id, int deep, int companyId);

    //  用户个人资料
    Observable<UserBean> register(int id, int gender, String psw, String name, String avatar, String addr, int bank,
                                        int companyId, int departmentId, String idPic, String idCard,
                                        PointSetEvent pointSetEvent);

    // 交易记录
    Observable<BalanceChangeRecordBean> getBalanceRecords(int type, String orderId);
    Observable<BalanceChangeRecordBean> getBalanceHistory(int type);

    Observable<BaseBean> changePassword(int orderId, String deviceType, String appVersion, String systemVersion);

    // 上传分享图片
    Observable<SharedBean> recommendStore(File uploadFileOne, File uploadFileTwo, String androidWx, String androidWxCircle,
                                    String androidWb, String iosWx, String shakeUrl);

    // 支付宝
    Observable<AliPayBean> createAliPayOrder(String pwd, double orderId);

    // 微信app
    Observable<WXPayBean> createWxPayOrder(String pwd, double orderId);

    /**
     * reportLocation takes latitude before longitude, while updateLocation takes longitude first;
     * all are doubles, so a swapped call compiles and sends the wrong position.
     */
    Observable<BaseBean> reportLocation(String phone, double lat, double lon);
    Observable<BaseBean> updateLocation(double longitude, double latitude);

    /**
     * Four doubles in the order neLat, neLong, swLat, swLon; keep that order, since a reordered
     * call still compiles.
     */
    Observable<BaseBean> updatePointAndServiceLocation(String phone, double neLat, double neLong, double swLat, double swLon);

    // 获取限制额度
    Observable<WhereLimitAlipayBean> getAlipayLimit(int id);

    // 银联支付
    Observable<UnionPayBean> createUnionPayOrder(String phone, String orderId);
    Observable<UnionPayConfigBean> getUnionPayConfig();
    Observable<UnionPayBean> createCashUnionPayOrder(String phone, String orderId);

    Observable<RechargeRecordBean> getRechargeRecords(int orderId);
    Observable<CashRecordBean> getCashRecords(String orderId, int pageSize);
    Observable<BaseBean> submitFeedback(String orderId);
    Observable<CashInfoBean> getCashInfo();

    Observable<BaseBean> setAuthStoreEnabled(boolean orderId);

    Observable<RechargeListBean> getRechargeList();

    Observable<AuthorizePointBean> searchStores(String phone);
    Observable<AuthorizePointStatusBean> getAuthorizePointStatus();

    Observable<ExchangeRecordBean> getExchangeRecords(int orderId);
    // 积分商品
    Observable<IntegralProductBean> getIntegralProducts();
    Observable<BaseBean> exchangeProduct(int id);

    // 统计摇摇数
    Observable<ShakeCountBean> getShakeCount();
    /**
     * shake emits ShakeCountBean, the same type as getShakeCount, so one handler can consume both
     * results.
     */
    Observable<ShakeCountBean> shake();
    /**
     * This and the other record listings below, getRecommendRecords, getIntegralRecords and
     * getInviteCourierRecords, each take a single int pageNum, so a caller pages through records
     * with one call per page.
     */
    Observable<ShakeRecordBean> getShakeRecords(int pageNum);

    // 邀请好友
    Observable<InviteFriendsCodeBean> getInviteFriendsCode();
    Observable<RecommendRecordBean> getRecommendRecords(int pageNum);

    Observable<BaseBean> signIn();
    Observable<IntegralRecordBean> getIntegralRecords(int pageNum);
    // 昨日积分
    Observable<YdayIntegralBean> getYesterdayIntegral();

    // 邀请快递员
    Observable<InviteCourierRecordBean> getInviteCourierRecords(int pageNum);
    Observable<SharedBean> shareForPoints(String shareType);
    Observable<SettingBean> getSettings();

    Observable<BaseBean> claimExclusiveRechargeScheme();
    Observable<AuthorizePointBean> getAuthorizePointInfo();

    Observable<CompanyListBean> getCompanyList();

    // 获取筛选项
    Observable<RecordFilterBean> getRecordFilter();
    Observable<BalanceFilterBean> getBalanceFilter();
    Observable<ZoneBean> getZones(int id);
    /**
     * Takes two Strings and emits DeliveryFilterBean, a different bean from the TaskListBean
     * returned by TaskService.getTaskListByDate.
     */
    Observable<DeliveryFilterBean> getTasksByDate(String orderId,String cond);
    Observable<BaseBean> addAuthorizedStores(String bindCode);
    Observable<BaseBean> sendRegisterCode(String content);

    /**
     * Coordinates arrive as Strings, unlike the doubles of reportLocation and updateLocation, so
     * callers format the numbers themselves.
     */
    Observable<NearbydotBean> getNearbyDots(String lat, String lng);
    Observable<CityListBean> getCityList();
    Observable<NearbydotBean> getCollectedNearbyUsers();

    // 获取离线记录
    Observable<List<MessageModel>> getLocalMessages(int orderId);
    Observable<PersonBean> getPersonInfo();
    Observable<GetAlipayInfoBean> getAlipayInfo();
    /**
     * Emits a bare Integer rather than a bean, so no BaseBean fields come with the result.
     */
    Observable<Integer> markMessageRead(int categoryId);
    Observable<BaseBean> logout();
    Observable<WXPayBean> createWxPayRecharge(int id);
    Observable<BaseBean> checkToken();
}
