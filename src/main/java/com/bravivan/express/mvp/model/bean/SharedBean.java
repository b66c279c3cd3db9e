/*
 * Response bean carrying only an int pts value beyond BaseBean's status and info.
 */
package com.bravivan.express.mvp.model.bean;

public class SharedBean extends BaseBean {
    /**
     * 奖励积分
     */
    public int pts;
}
