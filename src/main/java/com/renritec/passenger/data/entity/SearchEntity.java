/*
 * One place-search result. Airport, station and plain address fields sit side by side, and which
 * of them are filled depends on the kind of result.
 */
package com.renritec.passenger.data.entity;

/**
 * 地点搜索结果：机场、火车站或地址联想
 */
public class SearchEntity {

    /**
     * Airport and station fields have getters only, so their values come from deserialization.
     */
    private String airport_id;
    private String airport_name;
    private String station_id;
    private String station_name;
    private String address;
    /**
     * Coordinates are kept as strings and must be parsed before use. The setters for address,
     * coordinates, city and district let callers fill or change these fields after loading.
     */
    private String lat;
    private String lng;
    private String city_name;
    private String district;

    public String getAirport_id() {
        return airport_id;
    }

    public String getAirport_name() {
        return airport_name;
    }

    public String getStation_id() {
        return station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
