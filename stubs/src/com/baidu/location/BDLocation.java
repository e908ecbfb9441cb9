// Stand-in for the Baidu location SDK's BDLocation: one location report.
package com.baidu.location;

public class BDLocation {

    private final int locType;
    private double latitude;
    private double longitude;
    private String city;
    private String addrStr;
    private String district;

    /**
     * Package-private here; the Baidu SDK's BDLocation offers a public constructor and public
     * setters.
     */
    BDLocation(int locType) {
        this.locType = locType;
    }

    void setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(String city, String district, String addrStr) {
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getDistrict() {
        return district;
    }
}
