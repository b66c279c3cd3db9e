/*
 * Response bean whose typeList holds pairs of typeId and typeName strings.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class RecordFilterBean extends BaseBean {
    /**
     * 筛选功能
     */
    public List<TypeList> typeList;


    public class TypeList {
        public String typeId;
        public String typeName;
    }

}
