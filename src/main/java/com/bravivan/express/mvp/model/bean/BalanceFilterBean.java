/*
 * Response bean whose rows are pairs of type and value strings.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class BalanceFilterBean extends BaseBean {

   public  List<Rows> rows;

    public class Rows {
        public String type;
        public String value;

    }


}
