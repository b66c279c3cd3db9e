/*
 * Response bean listing DpartBean entries (id and name) in rows; the outer toString output nests
 * the string of each entry.
 */
package com.bravivan.express.mvp.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 部门列表
 *
 */
public class DpartListBean extends BaseBean {
    public ArrayList<DpartBean> rows;

    /**
     * This class is Serializable but non-static, so serializing a DpartBean also writes its
     * enclosing DpartListBean.
     */
    public class DpartBean implements Serializable {
        public int id;
        public String name;

        @Override
        public String toString() {
            return "DpartBean{" + "id=" + id + ", name='" + name + '\'' + '}';
        }
    }

    @Override
    public String toString() {
        // ArrayList.toString calls each DpartBean.toString, which gives output such as
        // rows=[DpartBean{id=1, name='x'}]; a null list prints rows=null.
        return "DpartListBean{" + "rows=" + rows + '}';
    }
}
