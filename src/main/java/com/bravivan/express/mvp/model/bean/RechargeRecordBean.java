/*
 * Response bean listing recharge records, each with a double price, a long rchargeDate, int
 * userBalance and expressNum values, and an id.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

/**
 * 充值记录实体
 *
 */
public class RechargeRecordBean extends BaseBean {

   public  List<RechargeRecord> rows;


    public class RechargeRecord {
       public  double price;
       public  long   rchargeDate;
       public  int     userBalance;
       public  int expressNum;

       public int id;

    }

}
