/*
 * Plain holder of a lat and lng pair, filled in by its constructor.
 */
package com.bravivan.express.mvp.model.bean;

/**
 * 地图选点事件信息实体
 *
 */
public class PointEvent {

    public double lat , lng;

    public PointEvent(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
