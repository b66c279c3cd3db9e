/*
 * Response bean listing ShakeRecord entries, each with a courierId, an id, a long createTime and
 * the shakeNum count.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class ShakeRecordBean extends BaseBean{
   public  List<ShakeRecord> rows;

        public class ShakeRecord {
           public  int courierId;
           public  long createTime;
            public int id;
            /**
             * 摇到的次数
             */
            public int shakeNum;
   }

}
