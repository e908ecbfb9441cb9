/*
 * Location event with a fixed type and an optional address and coordinates.
 */
package com.renritec.passenger.event;

/**
 * 定位事件：refreshCity 刷新城市，refreshStartPlace 带地址和经纬度刷新上车点
 */
public class LocationEvent {
    private final String type;
    /**
     * Address and coordinates stay null and 0.0 unless set, as in a refreshCity event, so
     * receivers should read them only for refreshStartPlace.
     */
    private String address;
    private double latitude;
    private double longitude;

    public LocationEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
