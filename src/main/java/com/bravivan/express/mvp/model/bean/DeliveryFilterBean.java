/*
 * Response bean that nests its list under data.rows; each row gives a nickname with finishNumber
 * and unFinishNumber counts.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class DeliveryFilterBean extends BaseBean {

   public  Data data;

    public class Data{

       public  List<Rows> rows;

        public  class Rows{
            public int finishNumber;
            public String  nickname;
            public int unFinishNumber;
        }


    }

}
