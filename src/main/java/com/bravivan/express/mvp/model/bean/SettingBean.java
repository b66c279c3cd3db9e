/*
 * Response bean whose row holds a courier's account, partner and zone data, with a CourierAddress
 * nested inside it.
 */
package com.bravivan.express.mvp.model.bean;

public class SettingBean extends BaseBean {

  public  CourierData row;

  public   class CourierData {
      public  String    courierName;
      public  int       courierId;
      public  String    courierNo;
      public  String    mobile;
      public  int       partnerId;
      public  String    partnerName;
      public  String    partnerPointId;
      public  String    partnerPointName;
      public  int       sysCityId;
      public  int       sysZoneId;
      public CourierAddress courierAddress;

        /**
         * These coordinates are Strings, unlike the doubles in PointSetEvent, so moving values
         * between the two types requires parsing.
         */
        public class CourierAddress {
           public   String    pointAddress;
           public   String    pointLongitude;
           public   String    pointLatitude;
           public   String    serviceLatitude;
           public   String    serviceLongitude;
           public   int       newAddNearbyUserCount; // 新增附近用户未读数量
           public   String    serviceLastTime;
        }
    }

}
