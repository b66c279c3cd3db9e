/*
 * Response bean holding Banner records in rows; each record carries display strings (image,
 * description, content URL) plus integer flags and an orderby value.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class BannerBean extends BaseBean {
    public List<Banner> rows;

    public class Banner {
       public String bannerDesc;
       public int    bannerType;
       public String contentUrl;
       public long   createTime;
       public int    id;
       public String imgUrl;
       public int    isDelete;
       public int    isUse;
       public int    jumpType;
       public int    orderby;
       public String shareMoment;
       public int    supplierId;
       /**
        * zoneId is a String here, while AdBean.SplashBean declares zoneId as an int.
        */
       public String zoneId;
       public String zoneName;

    }


}
