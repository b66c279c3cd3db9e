/*
 * Response bean whose data is a list of entries, each with an id, a name, an icon URL and a
 * createDate string.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

/**记录
 *
 */
public class InviteCourierRecordBean extends BaseBean {

    public List<Data> data;

    public class Data {
       public String createDate;
       public String iconUrl;
       public int    id;
       public String name;
    }


}
