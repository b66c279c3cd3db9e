/*
 * Message record with type constants 0 to 4 and the SQL that creates its MsgModel table; unlike
 * the response beans, it does not extend BaseBean.
 */
package com.bravivan.express.mvp.model.bean;

/**
 * 消息实体
 */
public class MsgBean {

    public static final int SYSTEM_NOTICE = 0;

    public static final int NOTICE = 1;

    public static final int ERROR_EXPRESS = 2;

    public static final int RETURN_EXPRESS = 3;

    public static final int OTHER = 4;

    public int msgtype;
    public String msgContent;
    public String msgTitle;
    public long createDate;
    public int courierId;
    public int courierNo;
    public int id;
    public boolean isRead;

    public static final String TABLE_NAME = "MsgModel";

    /**
     * The columns are named title, content and timestamp instead of the field names msgTitle,
     * msgContent and createDate, and isRead has no column.
     */
    public static final String TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(id INTEGER," + "msgtype INTEGER,"
            + "courierid INTEGER, " + "courierno INTEGER, " + "title TEXT, " + "content TEXT,"
            + "timestamp INTEGER)";

}
