/*
 * Response bean listing tasks, each with contact and address fields, a long createDate, an int
 * taskStatus, and counts of finished, unfinished, problem and total tasks.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class TaskListBean extends BaseBean {

    public List<TaskList> rows;
    public class TaskList {
        public String address;
        public String address4message;
        public long   createDate;  // 创建时间
        public int finishNumber;
        public String  iconUrl           ;
        public int id;
        public String nickname;
        public int problemNumber;
        public int taskNumber;
        public int taskStatus;
        public String telephone;
        public int unFinishNumber;

    }
}
