/*
 * Response bean for a paged task detail list, made up of total, totalPage and TaskDetailBean rows.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class TaskDetailListBean extends BaseBean {

    /**
     * These are the same 0, 1, 2 and 4 codes as in ExpressStatusBean; no constant names 3.
     */
    public static final int STATUS_TOTAL = 0;
    public static final int STATUS_UNRECEIVER = 1;
    public static final int STATUS_RECEIVER = 2;
    public static final int STATUS_RETURN = 4;

    public int total;
    public int totalPage;

    public List<TaskDetailBean> rows;

    public class TaskDetailBean {
        public String expressNo;
        public String expressStatus;
        public int id;
        public String nickName;
        public String rebouncedCode;
        /**
         * receiveDate and tookTime are longs here, while ExpressStatusBean stores them as Strings.
         */
        public long receiveDate;
        public String receiveMobile;
        public long tookTime;

    }
}
