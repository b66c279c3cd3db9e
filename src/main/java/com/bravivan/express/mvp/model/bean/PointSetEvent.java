/*
 * Parcelable holder for a point address with two coordinate pairs. Android rebuilds it through
 * CREATOR, which calls the Parcel constructor; that constructor must read in the exact order
 * writeToParcel writes: address, point longitude, point latitude, service longitude, then service
 * latitude.
 */
package com.bravivan.express.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PointSetEvent implements Parcelable {
    /**
     * 服务站地址
     */
    public String pointAddress;
    /**
     * 服务站经度
     */
    public double pointLongitude;
    /**
     * 服务站纬度
     */
    public double pointLatitude;
    /**
     * 城市中心点经度
     */
    public double serviceLongitude;
    /**
     * 城市中心点纬度
     */
    public double serviceLatitude;

    /**
     * Longitude is read before latitude to match writeToParcel; changing the order on only one
     * side would silently swap the two values, because both are doubles.
     */
    protected PointSetEvent(Parcel in) {
        pointAddress = in.readString();
        pointLongitude = in.readDouble();
        pointLatitude = in.readDouble();
        serviceLongitude = in.readDouble();
        serviceLatitude = in.readDouble();
    }

    public static final Creator<PointSetEvent> CREATOR = new Creator<PointSetEvent>() {
        @Override
        public PointSetEvent createFromParcel(Parcel in) {
            return new PointSetEvent(in);
        }

        @Override
        public PointSetEvent[] newArray(int size) {
            return new PointSetEvent[size];
        }
    };

    /**
     * The arguments follow the field order, longitude before latitude, for both pairs.
     */
    public PointSetEvent(String pointAddress, double pointLongitude, double pointLatitude, double serviceLongitude, double serviceLatitude) {
        this.pointAddress = pointAddress;
        this.pointLongitude = pointLongitude;
        this.pointLatitude = pointLatitude;
        this.serviceLongitude = serviceLongitude;
        this.serviceLatitude = serviceLatitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointAddress);
        dest.writeDouble(pointLongitude);
        dest.writeDouble(pointLatitude);
        dest.writeDouble(serviceLongitude);
        dest.writeDouble(serviceLatitude);
    }
}
