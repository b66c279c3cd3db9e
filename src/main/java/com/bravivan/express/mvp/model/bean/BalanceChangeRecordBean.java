/*
 * Response bean whose rows each pair a changeName and a changeTime string with int changeNumber,
 * changeProject and changeType values.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class BalanceChangeRecordBean extends BaseBean {

  public  List<Rows> rows;

    public class Rows {
        public String changeName;
        public int    changeNumber;
        public int    changeProject;
        public String changeTime;
        public int    changeType;
    }


}
