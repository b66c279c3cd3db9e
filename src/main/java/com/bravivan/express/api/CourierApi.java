/*
 * Declares the courier-side HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method returns an RxJava 1 Observable that carries out the
 * call and emits the response body converted into the named bean class. Most methods take one
 * string that the caller prepares beforehand and that goes out as the "params" query parameter.
 * The rest send a form-encoded field map, a multipart body plus query map, a plain typed query, or
 * no arguments at all. The methods share no state and the interface imposes no call order; any
 * sequencing, such as obtaining a token before calling checkToken, is left to callers.
 */
package com.bravivan.express.api;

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
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.GetAlipayInfoBean;
import com.bravivan.express.mvp.model.bean.IntegralProductBean;
import com.bravivan.express.mvp.model.bean.IntegralRecordBean;
import com.bravivan.express.mvp.model.bean.InviteCourierRecordBean;
import com.bravivan.express.mvp.model.bean.InviteFriendsCodeBean;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.model.bean.PersonBean;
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

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CourierApi {

    /**
     * 获取省市区列表
     */
    @GET("app/courier/getCitysForApp.htm")
    Observable<CityListBean> getCitys();

    /**
     * 获取下级区域列表
     */
    @POST("weixin/zone/getChildStandardZoneListById.htm")
    Observable<ZoneBean> getChildZoneList(@Query("zoneId") int zoneId);

    /**
     * 检查token是否有效
     */
    @GET("app/courier/checkToken.htm")
    Observable<BaseBean> checkToken(@Query("courierId") int courierId, @Query("token") String token);

    /**
     * Calls the same endpoint as checkToken but sends a single "params" query value instead of
     * separate "courierId" and "token" parameters. The server therefore has to accept either shape
     * on that path. Callers can pick whichever form matches how they build requests: the typed
     * pair for direct ids, or the prepared string used by most other methods in this interface. A
     * null argument here removes the parameter from the URL altogether rather than sending an
     * empty value. Both methods map the reply onto BaseBean, so the response carries only the
     * common fields that bean defines.
     */
    @GET("app/courier/checkToken.htm")
    Observable<BaseBean> checkTokenWithParams(@Query("params") String params);

    /**
     * 获取弹窗图片新闻
     */
    @GET("app/news/getPicNewsByCourierApp.htm")
    Observable<PopupAdBean> getPicNews();

    /**
     * 反馈问题
     */
    @FormUrlEncoded
    @POST("app/courier/addFeedback.htm")
    Observable<BaseBean> addFeedback(@FieldMap Map<String, String> params);

    @Multipart
    @POST("app/courier/v2/getRecommendLanSunCustomer.htm")
    Observable<SharedBean> uploadRecommendCustomer(@QueryMap Map<String, String> params,
                                                   @Part MultipartBody.Part file1, @Part MultipartBody.Part file2);

    /**
     * Takes no arguments and sends a bare GET, so the result cannot vary with the caller. Any
     * per-courier filtering would have to come from headers or interceptors configured on the
     * Retrofit client rather than from this declaration. The response is mapped onto
     * CompanyListBean.
     */
    @GET("app/courier/getPartnersForApp.htm")
    Observable<CompanyListBean> getPartners();

    /**
     * Sends its map as form fields in the POST body. Each entry becomes one URL-encoded key=value
     * pair, and Retrofit sets the content type for form encoding. It shares the SharedBean
     * response type with uploadRecommendCustomer, so code that handles one reply can process the
     * other.
     */
    @FormUrlEncoded
    @POST("app/courier/shareAPPoint.htm")
    Observable<SharedBean> shareAppPoint(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @GET("app/courier/registerForApp.htm")
    Observable<UserBean> registerForApp(@Query("params") String params);

    /**
     * 获取注册验证码
     */
    @GET("app/courier/sendRegsiterVerCode.htm")
    Observable<BaseBean> sendRegisterVerCode(@Query("params") String params);

    /**
     * 检验注册验证码
     */
    @GET("app/courier/checkRegisterVerCode.htm")
    Observable<BaseBean> checkRegisterVerCode(@Query("params") String params);

    /**
     * 获取充值方案
     */
    @GET("app/courier/getSchemesFromCourier.htm")
    Observable<RechargeListBean> getRechargeSchemes(@Query("params") String params);

    /**
     * 获取充值记录
     */
    @GET("app/courier/getRechargeRecNew.htm")
    Observable<RechargeRecordBean> getRechargeRecords(@Query("params") String params);

    /**
     * 领取专属充值方案
     */
    @GET("app/courier/rechargeExclusiveSchemes.htm")
    Observable<BaseBean> getExclusiveRechargeSchemes(@Query("params") String params);

    /**
     * 签到
     */
    @GET("app/courier/addSignRec.htm")
    Observable<BaseBean> addSignRecord(@Query("params") String params);

    /**
     * 获取兑换商品
     */
    @GET("app/courier/getProducts.htm")
    Observable<IntegralProductBean> getIntegralProducts(@Query("params") String params);

    /**
     * 获取兑换记录
     */
    @GET("app/courier/getExchangeRec.htm")
    Observable<ExchangeRecordBean> getExchangeRecords(@Query("params") String params);

    /**
     * 积分兑换
     */
    @GET("app/courier/exchange.htm")
    Observable<BaseBean> exchangeIntegral(@Query("params") String params);

    /**
     * 积分记录
     */
    @GET("app/courier/getPointsRec.htm")
    Observable<IntegralRecordBean> getPointsRecords(@Query("params") String params);

    /**
     * 昨日积分
     */
    @GET("app/courier/getYestdPoints.htm")
    Observable<YdayIntegralBean> getYesterdayPoints(@Query("params") String params);

    /**
     * 修改密码
     */
    @GET("app/courier/updatePassword.htm")
    Observable<BaseBean> updatePassword(@Query("params") String params);

    /**
     * 获取个人信息
     */
    @GET("app/courier/getPersonMsg.htm")
    Observable<PersonBean> getPersonMessage(@Query("params") String params);

    /**
     * 获取个人设置信息
     */
    @GET("app/courier/getPersonalSettingInfo.htm")
    Observable<SettingBean> getPersonalSettings(@Query("params") String params);

    /**
     * 设置--提交个人资料
     */
    @GET("app/courier/getModifyPersonalSettingInfo.htm")
    Observable<BaseBean> getModifyPersonalSettingInfo(@Query("params") String params);

    /**
     * 版本更新
     */
    @GET("app/courier/getCourierAppInfo.htm")
    Observable<VersionBean> getAppInfo(@Query("params") String params);

    /**
     * 根据日期搜索任务
     */
    @FormUrlEncoded
    @POST("app/courier/getTaskSearchByDate.htm")
    Observable<DeliveryFilterBean> searchTasksByDate(@FieldMap Map<String, String> params);

    /**
     * 更新地址
     */
    @FormUrlEncoded
    @POST("app/courier/address/update.htm")
    Observable<BaseBean> updateAddress(@FieldMap Map<String, String> params);

    /**
     * 获取开屏广告图
     */
    @GET("app/courier/getOpenPageByCourierId.htm")
    Observable<AdBean> getOpenPage(@Query("params") String params);

    /**
     * 获取交易余额记录
     */
    @POST("app/courier/getCourierBalanceRecord.htm")
    Observable<BalanceChangeRecordBean> getBalanceRecords(@Query("params") String params);

    /**
     * 按照类型查看交易记录
     */
    @POST("app/courier/getCourierBalanceRecordByType.htm")
    Observable<BalanceChangeRecordBean> getBalanceRecordsByType(@Query("params") String params);

    /**
     * 获取交易记录类型
     */
    @GET("app/courier/getBalanceRecordType.htm")
    Observable<RecordFilterBean> getBalanceRecordTypes(@Query("params") String params);

    /**
     * 获取提现记录
     */
    @GET("app/courier/balanceChangeList.htm")
    Observable<CashRecordBean> getBalanceChangeList(@Query("params") String params);

    /**
     * 获取提现信息
     */
    @GET("app/courier/cashInfo/v2.htm")
    Observable<CashInfoBean> getCashInfo(@Query("params") String params);

    /**
     * 微信充值获取参数
     */
    @GET("app/wcpay/courierRecharge.htm")
    Observable<WXPayBean> getWxRechargeInfo(@Query("params") String params);

    /**
     * 支付宝充值获取参数
     */
    @GET("app/alipay/courierRecharge.htm")
    Observable<AliPayBean> getAliRechargeInfo(@Query("params") String params);

    /**
     * 获取交易过滤条件
     */
    @GET("app/courier/cashChangeProjectList.htm")
    Observable<BalanceFilterBean> getCashChangeProjects(@Query("params") String params);

    /**
     * 获取分点列表
     */
    @GET("app/courier/getPointersForApp.htm")
    Observable<DpartListBean> getPointers(@Query("params") String params);

    /**
     * 请求邀请码
     */
    @FormUrlEncoded
    @POST("app/courier/getInviteCode.htm")
    Observable<InviteFriendsCodeBean> getInviteCode(@FieldMap Map<String, String> params);

    /**
     * 获取推荐快递员记录
     */
    @FormUrlEncoded
    @POST("app/courier/getRecommendCourierRec.htm")
    Observable<InviteCourierRecordBean> getRecommendCourierRecord(@FieldMap Map<String, String> params);

    /**
     * 获取推荐用户记录
     */
    @FormUrlEncoded
    @POST("app/courier/getRecommendUserRec.htm")
    Observable<RecommendRecordBean> getRecommendUserRecord(@FieldMap Map<String, String> params);

    /**
     * 查询支付宝
     */
    @FormUrlEncoded
    @POST("app/courier/getBindAlipay.htm")
    Observable<GetAlipayInfoBean> getBindAlipayInfo(@FieldMap Map<String, String> params);

    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("app/courier/bindAlipay.htm")
    Observable<BaseBean> bindAlipay(@FieldMap Map<String, String> params);

    /**
     * 银联充值
     */
    @FormUrlEncoded
    @POST("app/courier/recharge/unionPayV2.htm")
    Observable<UnionPayBean> rechargeByUnionPay(@FieldMap Map<String, String> params);

    /**
     * 银联提现
     */
    @FormUrlEncoded
    @POST("app/courier/cash/recharge/unionPay.htm")
    Observable<UnionPayBean> cashRechargeByUnionPay(@FieldMap Map<String, String> params);

    /**
     * 获取银联支付配置
     */
    @FormUrlEncoded
    @POST("app/courier/unionPay/config.htm")
    Observable<UnionPayConfigBean> getUnionPayConfig(@FieldMap Map<String, String> params);

    /**
     * 查询是否限制支付宝
     */
    @FormUrlEncoded
    @POST("app/courier/whether/limit/alipay.htm")
    Observable<WhereLimitAlipayBean> checkAlipayLimit(@FieldMap Map<String, String> params);
    /**
     * 摇一摇领积分 -- 查询摇一摇次数
     */
    @GET("app/courier/getShakeTimes.htm")
    Observable<ShakeCountBean> getShakeTimes(@Query("params") String params);

    /**
     * 摇一摇领积分 -- 获取摇一摇获得的积分
     */
    @GET("app/courier/shake.htm")
    Observable<ShakeCountBean> shake(@Query("params") String params);

    /**
     * 摇一摇领积分 -- 摇一摇记录
     */
    @GET("app/courier/getShakeRecord.htm")
    Observable<ShakeRecordBean> getShakeRecords(@Query("params") String params);

    /**
     * 获取附近用户列表
     */
    @FormUrlEncoded
    @POST("app/courier/nearbyuser/list.htm")
    Observable<NearbydotBean> getNearbyUsers(@FieldMap Map<String, String> params);

    /**
     * 获取收藏的附近用户列表
     */
    @FormUrlEncoded
    @POST("app/courier/nearbyuser/collection/list.htm")
    Observable<NearbydotBean> getNearbyCollectionUsers(@FieldMap Map<String, String> params);

    /**
     * 收藏附近用户
     */
    @FormUrlEncoded
    @POST("app/courier/nearbyuser/collection.htm")
    Observable<BaseBean> collectNearbyUser(@FieldMap Map<String, String> params);

    /**
     * 获取微信支付参数
     */
    @FormUrlEncoded
    @POST("app/courier/recharge/wxpay/getParamters.htm")
    Observable<WXPayBean> getWxPayParams(@FieldMap Map<String, String> params);

    /**
     * 获取公告推送消息
     */
    @GET("app/courier/getPushMsg.htm")
    Observable<PushMessageBean> getPushMessages(@Query("params") String params);

    /**
     * 通过id获取信息
     */
    @GET("app/news/getById.htm")
    Observable<PushMessageBean> getNewsById(@Query("params") String params);

    /**
     * 开启或关闭授权网点功能
     */
    @GET("app/courier/updateAuthStoreFuncStatus.htm")
    Observable<BaseBean> updateAuthStoreFuncStatus(@Query("params") String params);

    /**
     * 检查是否开启授权网点功能
     */
    @GET("app/courier/getIsOpenAuthStore.htm")
    Observable<AuthorizePointStatusBean> isAuthStoreOpen(@Query("params") String params);

    /**
     * 查询授权网点
     */
    @GET("app/courier/storeQuery.htm")
    Observable<AuthorizePointBean> queryAuthorizedStore(@Query("params") String params);

    /**
     * 新增授权网点
     */
    @GET("app/courier/addAuthorizedStore.htm")
    Observable<BaseBean> addAuthorizedStore(@Query("params") String params);

    /**
     * 获取授权网点
     */
    @GET("app/courier/getAuthorizedStore.htm")
    Observable<AuthorizePointBean> getAuthorizedStore(@Query("params") String params);

    /**
     * 更新授权网点
     */
    @GET("app/courier/updateAuthorizedStore.htm")
    Observable<BaseBean> updateAuthorizedStore(@Query("params") String params);

    /**
     * 获取收藏的单号
     */
    @GET("/app/courier/getExpressCollections.htm")
    Observable<ExpressStatusBean> getExpressCollectionsForCourier(@Query("params") String params);

    /**
     * 退出登录
     */
    @GET("app/courier/logout.htm")
    Observable<BaseBean> logout(@Query("params") String params);

    /**
     * 登录
     */
    @GET("app/courier/loginByPwd.htm")
    Observable<UserBean> loginByPassword(@Query("params") String params);

    /**
     * 登录-免密码,获取验证码
     */
    @GET("app/courier/sendLoginVerCode.htm")
    Observable<BaseBean> sendLoginVerCode(@Query("params") String params);

    /**
     * 验证码登录
     */
    @GET("app/courier/loginByVerCode.htm")
    Observable<UserBean> loginByVerCode(@Query("params") String params);

}
