/*
 * Response bean whose data field is a single string.
 */
package com.bravivan.express.mvp.model.bean;

/**
 * 邀请码
 *
 */
public class InviteFriendsCodeBean extends BaseBean {

    public String data;
}
