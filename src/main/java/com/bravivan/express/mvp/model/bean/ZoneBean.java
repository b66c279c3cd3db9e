/*
 * Holds a list of zone entries, each with its own id, system zone and city ids, a name, a level
 * and a parent id.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class ZoneBean extends BaseBean {

    public List<ZoneListBean> zoneList;

    public static class ZoneListBean {

        public int id;
        public int sysZoneId;
        public int sysCityId;
        public String zoneName;
        public int zoneLevel;
        public int parentId;
    }
}
