// Stand-in for the Baidu location SDK (device stand-in): one fix; no compass and no indoor positioning.
package com.baidu.location;

public class BDLocation {
    double latitude, longitude;
    String addrStr, city, district;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getBuildingName() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
