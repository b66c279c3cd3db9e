/*
 * Plain holder of share strings and an int type; it does not extend BaseBean.
 */
package com.bravivan.express.mvp.model.bean;

public class UniteShareBean {
   public String imgUrl;
   public String desc;
   public String title;
   public String shareImg;
   public String link;
   public  int type;
}
