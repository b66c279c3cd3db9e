/*
 * Response bean listing RowsBean entries, each with a double changeAmount, a project name, a type
 * code, a nickname and a long changeTime.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class CashRecordBean extends BaseBean {
    public  List<RowsBean> rows;

    public  static class RowsBean {
        public double changeAmount;
        public String changeProjectName;
        public long   changeTime;
        public int    changeType;
        public String userNickname;
    }
}
