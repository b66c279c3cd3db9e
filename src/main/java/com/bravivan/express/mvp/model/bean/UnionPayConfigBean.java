/*
 * Response bean whose data holds only strings: a serviceStatus and three promotion fields.
 */
package com.bravivan.express.mvp.model.bean;

/**
 * 银联开关配置实体
 *
 */
public class UnionPayConfigBean extends BaseBean {

  public  Data data;

    public class Data {
       public String serviceStatus;
       public String promotionTip;
       public String promotionSubTitle;
       public String promotionUrl;
    }

}
