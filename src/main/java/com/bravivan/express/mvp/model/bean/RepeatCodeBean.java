/*
 * Response bean carrying two int values, pts and repeatFetchCode, beside the status fields.
 */
package com.bravivan.express.mvp.model.bean;

public class RepeatCodeBean extends BaseBean {
    /**
     * 重复件扫码奖励积分
     */
    public int pts;
    /**
     * 每单扫码获得的重复件条数
     */
    public int repeatFetchCode;
}
