/*
 * Response bean whose data holds an outTradeNo and orderString pair.
 */
package com.bravivan.express.mvp.model.bean;

public class AliPayBean extends BaseBean {
   public  DataBean data;

    public  static class DataBean {
       public  String outTradeNo;
       public  String orderString;


    }
}
