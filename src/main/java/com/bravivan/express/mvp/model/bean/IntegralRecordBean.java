/*
 * Response bean whose rows each hold a countDate string, a pointType string and an int points
 * value.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

/**
 * 积分记录弹框数据实体
 *
 */
public class IntegralRecordBean extends BaseBean {

    public List<Rows> rows;

    public class Rows {

        public String countDate;
        public String pointType;
        public int    points;
    }


}
