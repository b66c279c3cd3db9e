/*
 * Response bean carrying message records in two fields, row and news, both of type MessageBean,
 * along with int type constants 0 to 4 and SQL for a MsgModel table. The constants, the table name
 * and the CREATE TABLE text repeat those in MsgBean value for value.
 */
package com.bravivan.express.mvp.model.bean;

/**
 *
 * 固定格式
 *
 */
public class PushMessageBean extends BaseBean {

    /**
     * 系统消息
     */
    public  static final int SYSTEM_NOTICE   = 0;

    /**
     * 公告
     */
    public static  final int NOTICE          = 1;
    /**
     * 错件
     */
    public static  final int ERROR_EXPRESS   = 2;
    /**
     * 退件
     */
    public static  final int RETURN_EXPRESS  = 3;
    /**
     * 其他
     */
    public static  final int OTHER           = 4;


    public MessageBean row;
    public  MessageBean news;

    public static final String TABLE_NAME     = "MsgModel";

    /**
     * The concatenation yields one statement that creates seven columns: id, msgtype, courierid,
     * courierno, title, content and timestamp. It is identical to MsgBean.TABLE_SQL, and both name
     * the same table, so editing only one would describe MsgModel two different ways.
     */
    public static final String TABLE_SQL      = "CREATE TABLE " + TABLE_NAME +
                                                        "(id INTEGER," +
                                                        "msgtype INTEGER," +
                                                        "courierid INTEGER, " +
                                                        "courierno INTEGER, " +
                                                        "title TEXT, " +
                                                        "content TEXT," +
                                                         "timestamp INTEGER)";

    /**
     * type and msgType are Strings here, so the int constants above cannot be assigned to them
     * directly.
     */
    public class MessageBean {

         /**
          * courierNo is a String here, while MsgBean declares courierNo as an int.
          */
         public  String courierNo;
         public int     courierId;

            public int     id;
            /**
             * 公告标题
             */
             public  String title;
            /**
             * 公告内容
             */
             public  String content;
            /**
             * 类型
             */
            public  String type;
            /**
             * 跳转目标
             */
             public  String contentUrl;
            public String imgUrl;
            /**
             * 是否已上传集团云放 0：否，1：是
             */
             public  int isSend;
            /**
             * 送达结果
             */
             public  String sendResult;
             public  String sendNo;
             public  long createDate;
            /**
             * 消息标题
             */
            public String msgTitle;
            /**
             * 消息内容
             */
            public String msgContent;
            public String msgType;
            public String  creator;
             public long    modifyDate;
             public String  modifier;

    }
}
