/*
 * Response bean whose data list holds shop entries: a name, an address, contact details, a
 * createTime string, and int status and isReward codes.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class RecommendRecordBean extends BaseBean {

    public class Data {
        public String address;
        public String contactPerson;
        public String contactTel;
        public String createTime;
        public String description;
        public int id;
        public int isReward;
        public String remark;
        public String shopName;
        public int status;
    }


    public List<Data> data;
}
