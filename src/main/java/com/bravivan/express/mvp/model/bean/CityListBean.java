/*
 * Holds the city rows of a list response, each city an id and a name.
 */
package com.bravivan.express.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表
 */
public class CityListBean extends BaseBean {
    public List<City> rows;

    public static class City implements Serializable {
        public int id;
        public String name;
    }
}
