/*
 * Response bean whose data is a single string value.
 */
package com.bravivan.express.mvp.model.bean;

/**
 * 获取的是TN
 *
 */
public class UnionPayBean extends BaseBean {

    public String data;
}
