/*
 * Response bean for a paged list of express records, where total and totalPage accompany the
 * ExpressStatus rows.
 */
package com.bravivan.express.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class ExpressStatusBean extends BaseBean {

    /**
     * The status codes are 0, 1, 2 and 4, and no constant names 3; TaskDetailListBean declares the
     * same four values.
     */
    public static final int STATUS_TOTAL = 0;
    public static final int STATUS_UNRECEIVER = 1;
    public static final int STATUS_RECEIVER = 2;
    public static final int STATUS_RETURN = 4;

    public int total;
    public int totalPage;
   public  List<ExpressStatus> rows;


   /**
    * This class is Serializable but non-static, so serializing an ExpressStatus also serializes
    * its enclosing ExpressStatusBean.
    */
   public  class ExpressStatus implements Serializable {
       public int expressId;
       public String expressNo;
       public String expressNoAfter5;//订单编号取后5位
       public String expressStatus;
       public int id;
       public int isCollection;
       public String mobile;
       public String nickName;
       public String rebouncedCode;
       public String receiveDate;
       /**
        * receiverMobile and receiveMobile are separate fields, so setting one leaves the other
        * unchanged.
        */
       public String receiverMobile;
       public String receiveMobile;
       public String statusDesc;
       public String tookTime;
       public String userInfoAddress;
       public int userInfoId;
       public boolean modifyMobile;
       public boolean isFavourite;
       public String telephone;

    }

}
