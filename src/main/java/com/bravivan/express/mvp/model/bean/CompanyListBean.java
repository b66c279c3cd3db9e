/*
 * Holds the express company rows of a list response, each with an id, a name and a logo url.
 */
package com.bravivan.express.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 快递公司列表
 */
public class CompanyListBean extends BaseBean {
    public List<Company> rows;

    public static class Company implements Serializable {
        public int id;
        public String name;
        /** Logo url. */
        public String url;
    }
}
