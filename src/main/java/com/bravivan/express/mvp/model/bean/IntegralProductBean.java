/*
 * Response bean with a top-level points value and Serializable product Rows, each having an id, an
 * image, a name, a description and its own points value.
 */
package com.bravivan.express.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可兑换的产品详情
 *
 */
public class IntegralProductBean extends BaseBean {

   public  int points;
   public  List<Rows> rows;

    public class Rows implements Serializable{
        public int id;
        public String imgUrl;
        public int points;

        public String prodDesc;
        public String prodName;
    }

}
