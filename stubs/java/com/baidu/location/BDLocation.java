// Stand-in for the Baidu location SDK's BDLocation: one location fix.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    float direction;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getCity() {
        return city;
    }
}
