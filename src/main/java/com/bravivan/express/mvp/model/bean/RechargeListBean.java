/*
 * Response bean listing recharge options in rows; the toString of each option and the toString of
 * the list together produce a single-line string.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

/**
 * 充值列表实体类
 *
 */
public class RechargeListBean extends BaseBean {

   public  List<RechargeBean> rows;

    public static class RechargeBean {
       public  int   id;
       public  String name;
       public  int    number;
       public  double payPrice;
        /**
         * 价格
         */
       public double price;
        /**
         * 赠送份数
         */
       public  int giveNumber;
       public  int schemeType;
       public  String subtitle;
       public  double rate;

        /**
         * This prints id, name, number, price and giveNumber (labelled give), and leaves out
         * payPrice, schemeType, subtitle and rate.
         */
        @Override
        public String toString() {
            return "RechargeBean{" + "id=" + id + ", name='" + name + '\'' + ", number=" + number + ", price=" +
                                            price + ", give=" + giveNumber + '}';
        }
    }

    @Override
    public String toString() {
        // List.toString calls each RechargeBean.toString, which gives output such as
        // rows=[RechargeBean{id=1, name='x', ...}].
        return "RechargeListBean{" + "rows=" + rows + '}';
    }
}
