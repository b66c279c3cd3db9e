/*
 * Response bean whose data holds a courier's identifiers, two double totals, and two lists of
 * per-project amounts, one list for each balance kind.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class CashInfoBean extends BaseBean{
   public  DataBean data;

    public  static class DataBean {
      public  int courierId;
      public  String courierNo;
        public double totalGeneralBalanceAmount;
        public double totalSpecialBalanceAmount;

       public  List<GeneralBalanceAmountList> generalBalanceAmountList;

      public  List<SpecialBalanceAmountList> specialBalanceAmountList;

        /**
         * SpecialBalanceAmountList and GeneralBalanceAmountList have identical fields but are
         * separate types, so one list cannot be passed where the other is expected.
         */
        public  class SpecialBalanceAmountList {
            public double amount;
            public String projectName;
        }

        public class GeneralBalanceAmountList {
            public double amount;
            public String projectName;

        }
    }
}
