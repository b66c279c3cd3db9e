// Stand-in for the Baidu location SDK's LocationClientOption: how LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
        // the stand-in has one way to locate
    }

    /** Without it the fix carries no address (no city). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        // the stand-in has no GPS
    }

    public void setCoorType(String coorType) {
        // the stand-in's fixes are always in BD09LL
    }

    public void setScanSpan(int scanSpan) {
        // the stand-in fixes only on start() and requestLocation(), never on a timer
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
