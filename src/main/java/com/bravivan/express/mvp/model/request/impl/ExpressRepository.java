/*
 * Lists the courier express operations that ExpressModel implements. Each one returns an RxJava 1
 * Observable that the caller subscribes to.
 */
package com.bravivan.express.mvp.model.request.impl;

import com.bravivan.express.mvp.model.bean.BannerBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;

import rx.Observable;

public interface ExpressRepository {
    // 获取已删除的快件列表
    Observable<ExpressStatusBean> getDeletedExpresses();
    // 超过48小时的快件列表
    Observable<ExpressStatusBean> getTimeoutExpresses(int pageNum);
    // 根据状态获取我的快件
    Observable<ExpressStatusBean> getExpressesByStatus(int pageNum, int status);

    /**
     * Uses the same endpoint as collectExpressWithNote, sending expressId, taskId and expressNo.
     */
    Observable<ExpressStatusBean> collectExpress(int expressId, int taskId, String expressNo);
    // 根据日期范围和状态获取快件记录
    Observable<ExpressStatusBean> getExpressesByDateRange(int pageNum, int status, String startDate, String endDate);
    // 在快件列表中进行搜索
    Observable<ExpressStatusBean> searchExpresses(int pageNum, int status, String keyWords, String startDate, String endDate);

    /**
     * Returns a BaseBean rather than an ExpressStatusBean, and the implementation sends the mobile
     * value unencoded.
     */
    Observable<BaseBean> modifyReceiverMobile(int expressId, String mobile);

    /**
     * nickName is passed through StringEncoder before it is sent and signed, and no taskId is
     * sent.
     */
    Observable<ExpressStatusBean> collectExpressWithNote(int expressId, String nickName, String expressNo);

    /**
     * Takes expressNo before expressId, the reverse of collectExpress.
     */
    Observable<ExpressStatusBean> cancelCollection(String expressNo, int expressId);
    // 获取未删除的快件列表
    Observable<ExpressStatusBean> getActiveExpresses();
    // 重复收货码检查
    Observable<RepeatCodeBean> checkRepeatCode(int expressId);
    // 获取banner广告
    Observable<BannerBean> getBanners();

    /**
     * Its request carries no timestamp, unlike the other operations.
     */
    Observable<BaseBean> generateCertificate(int expressId);

    /**
     * Shares its request shape with checkRepeatCode but returns a BaseBean.
     */
    Observable<BaseBean> buyCodeResend(int expressId);
}
