/*
 * Response bean whose rows hold exchange records: a product name and image, the points used, and
 * exchangeDate as a long.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

/**
 * 兑换记录实体
 *
 */
public class ExchangeRecordBean extends BaseBean {

    public List<Rows> rows;

    public class Rows {

        public long exchangeDate;
        public String imgUrl;
        public String prodName;
        public int   usePoints;
    }


}
