package com.bravivan.express.data;

/**
 * Bus event: the registration zone was chosen. read: "市区" chosen; pageCount: sys zone id;
 * sortOrder: sys city id; name, phone, address: province, city and district names.
 */
public class RecordInfo {

    public boolean read;
    public int pageCount;
    public int sortOrder;
    public String name;
    public String phone;
    public String address;
}
