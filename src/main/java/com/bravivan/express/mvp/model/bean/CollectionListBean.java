/*
 * Response bean listing CollectionBean records, each with express number and status strings,
 * codes, a receiver mobile, and receiveDate and tookTime held as long values.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class CollectionListBean extends BaseBean {

   public  List<CollectionBean> rows;

    public class CollectionBean {
        public String expressNo;
        public String expressStatus;
        public int    id;
        public String nickName;
        public String rebouncedCode;
        public long  receiveDate;
        public String receiveMobile;
        public long  tookTime;
    }
}
