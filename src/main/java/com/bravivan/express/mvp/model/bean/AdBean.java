/*
 * Response bean that carries one SplashBean record in row, beside the status and info it inherits
 * from BaseBean.
 */
package com.bravivan.express.mvp.model.bean;

public class AdBean extends BaseBean {
   public  SplashBean row;

    /**
     * This is a non-static inner class, so every SplashBean instance holds a reference to an
     * enclosing AdBean.
     */
    public class SplashBean {
        public long      createDate;
        public int       id;
        public String    imgUrl;
        public int       isUse;
        public String    jumpTarget;
        public String    openPageDesc;
        public String    shareMoment;
        public int       type;
        public int       zoneId;
        public String    zoneName;
    }


}
