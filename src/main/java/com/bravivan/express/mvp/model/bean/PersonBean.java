/*
 * Response bean whose row holds one courier profile with its delivery counts; both classes
 * override toString, and the outer output embeds the inner one.
 */
package com.bravivan.express.mvp.model.bean;

public class PersonBean extends BaseBean {


   public  PersonInfoBean row;

    /**
     * This is a static nested class, so it can be instantiated without an enclosing PersonBean
     * instance.
     */
    public static class PersonInfoBean {
         public String courierName;
         public int    id;
         public String courierNo;
         public int    expressNum;
         public int    hasPassword;
         public int    lastMonthNum;
         public int    thisMonthNum;
         public int    yestodayNum;
         public int    todayNum;
         public int    unAdjustNum;
         public int    giveBlance;
         public String iconUrl;

        @Override
        public String toString() {
            // Only the fields concatenated here appear in the output, so a field added to the
            // class must also be added here to be printed.
            return "PersonInfoBean{" + "courierName='" + courierName + '\'' + ", id=" + id + ", courierNo='" +
                                            courierNo + '\'' + ", expressNum=" + expressNum + ", hasPassword=" +
                                            hasPassword + ", lastMonthNum=" + lastMonthNum + ", thisMonthNum=" +
                                            thisMonthNum + ", yestodayNum=" + yestodayNum + ", todayNum=" + todayNum +
                                            ", iconUrl='" + iconUrl + '\'' + '}';
        }
    }

    @Override
    public String toString() {
        // A null row is printed as "null".
        return "PersonBean{" + "row=" + row + '}';
    }
}
