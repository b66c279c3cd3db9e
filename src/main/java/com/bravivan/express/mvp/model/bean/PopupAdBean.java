/*
 * Response bean with a single PopupAd in row; it binds BaseBean's type parameter to PopupAd,
 * although no BaseBean field uses that parameter.
 */
package com.bravivan.express.mvp.model.bean;

public class PopupAdBean extends BaseBean<PopupAdBean.PopupAd> {
   public  PopupAd row;

    public class PopupAd {
        public String  content;
        public String  contentUrl;
        public long    createDate;
        public String  creator;
        public int     id;
        public String  imgUrl;
        public int     isSend;
        public String  modifier;
        public long    modifyDate;
        public String  title;
        public String  type;

    }


}
