/*
 * Declares the Retrofit endpoints for looking up, collecting and changing express waybills, each
 * returning an RxJava 1 Observable of the converted response bean.
 */
package com.bravivan.express.api;

import com.bravivan.express.mvp.model.bean.BannerBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths beginning with "/" resolve against the host root; the others are appended to the base URL
 * path.
 */
public interface ExpressApi {

    /**
     * 查询单号详情
     */
    @GET("app/courier/searchExpressForCourierAPP.htm")
    Observable<ExpressStatusBean> searchExpress(@Query("params") String params);

    /**
     * 获取重单码
     */
    @FormUrlEncoded
    @POST("app/courier/v2/getRepeatCheckCode.htm")
    Observable<RepeatCodeBean> getRepeatCheckCode(@FieldMap Map<String, String> params);

    /**
     * 获取收藏的单号
     */
    @GET("/app/courier/getExpressCollections.htm")
    Observable<ExpressStatusBean> getExpressCollections(@Query("params") String params);

    /**
     * 换取重单码
     */
    @FormUrlEncoded
    @POST("app/courier/exchangeRepeatCheckCode.htm")
    Observable<BaseBean> exchangeRepeatCheckCode(@FieldMap Map<String, String> params);

    /**
     * The argument is named id but is sent as the "params" query value.
     */
    @GET("/app/courier/getBannerForCourierAPP.htm")
    Observable<BannerBean> getBannerForCourier(@Query("params") String id);

    /**
     * Same endpoint as searchExpress but resolved from the host root; the argument is sent as
     * "params".
     */
    @GET("/app/courier/searchExpressForCourierAPP.htm")
    Observable<ExpressStatusBean> searchExpressAlt(@Query("params") String password);

    /**
     * Identical request to searchExpressAlt: same path, same "params" query.
     */
    @GET("/app/courier/searchExpressForCourierAPP.htm")
    Observable<ExpressStatusBean> searchExpressSecondary(@Query("params") String password);

    /**
     * Save and cancel both reply with ExpressStatusBean rather than BaseBean.
     */
    @GET("app/courier/getSaveExpressCollection.htm")
    Observable<ExpressStatusBean> saveExpressCollection(@Query("params") String params);

    @GET("app/courier/getCancelExpressCollection.htm")
    Observable<ExpressStatusBean> cancelExpressCollection(@Query("params") String params);

    /**
     * POST whose data is carried only in the query string, so the body is empty.
     */
    @POST("app/courier/getGenCertResult.htm")
    Observable<BaseBean> generateCertResult(@Query("params") String params);

    /**
     * Same pattern: POST with an empty body and a single "params" query.
     */
    @POST("app/courier/express/modifyMobile.htm")
    Observable<BaseBean> modifyMobile(@Query("params") String params);

}
