/*
 * Row model for a SQLite message table. CREATE_SQL defines ten columns whose names the public
 * fields share, the TYPE_ constants give the message kinds, and getTypeDesc turns type into a
 * Chinese label.
 */
package com.bravivan.express.db.model;

public class MessageModel {
    public static final String TABLE_NAME = "MsgModel_New";

    public static final String CREATE_SQL = "CREATE TABLE "+ MessageModel.TABLE_NAME +
            "(" +
            "id INTEGER,"+
            "type INTEGER,"+
            "courierId INTEGER, "+
            "courierNo INTEGER, "+
            "title TEXT, "+
            "content TEXT,"+
            "createDate INTEGER,"+
            "imgUrl TEXT,"+
            "contentUrl TEXT,"+
            "isRead INTEGER" +
            ")";

    /**
     * Four codes, 0, 1, 10 and 11, all mean system notice and share one label in getTypeDesc.
     */
    public static final int TYPE_SYSTEM_NOTICE = 0;         // 系统通知
    public static final int TYPE_SYSTEM_NOTICE_ALT = 1;     // 系统通知
    public static final int TYPE_PROBLEM = 2;               // 问题件
    public static final int TYPE_RETURN = 3;                // 退件
    public static final int TYPE_RETURN_COMPLETE = 4;       // 退件完成
    public static final int TYPE_PRICE_QUOTE = 5;           // 网点调价通知
    public static final int TYPE_SYSTEM_NOTICE_A = 10;      // 系统通知
    public static final int TYPE_SYSTEM_NOTICE_B = 11;      // 系统通知
    public static final int TYPE_INVALID = -1;

    public int id;

    public int type;

    public int courierId;

    public String courierNo;

    public String title;

    public String content;

    public long createDate;

    public String imgUrl;

    public String contentUrl;

    /**
     * An int, to match its INTEGER column.
     */
    public int isRead;

    public MessageModel() {
    }

    /**
     * Maps problem parcel, price change notice, return and the four system notice codes to their
     * labels. Every other value falls to the default and reads as return complete, whether it is
     * TYPE_RETURN_COMPLETE, TYPE_INVALID or an unknown code.
     */
    public String getTypeDesc() {
        switch (type){
            case TYPE_PROBLEM:
                return "问题件";
            case TYPE_PRICE_QUOTE:
                return "网点调价通知";
            case TYPE_RETURN:
                return "退件";
            case TYPE_SYSTEM_NOTICE:
            case TYPE_SYSTEM_NOTICE_ALT:
            case TYPE_SYSTEM_NOTICE_A:
            case TYPE_SYSTEM_NOTICE_B:
                return "系统通知";
            default:
                return "退件完成";
        }
    }

}
