/*
 * Response bean whose row is a single int rather than a record object.
 */
package com.bravivan.express.mvp.model.bean;

public class ShakeCountBean extends BaseBean {
    /**
     * 剩余可摇次数
     */
   public  int row;
}
