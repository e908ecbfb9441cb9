/*
 * Order record with ids, pickup and drop-off addresses and coordinates, service times and amounts.
 * It exposes getters only, and it implements Serializable so it can be put into Intent or Bundle
 * extras.
 */
package com.renritec.passenger.data.entity;

import java.io.Serializable;

/**
 * 订单信息
 */
public class OrderInfo implements Serializable {

    /**
     * Fixed at 1, so serialized orders stay readable only while the field set remains compatible.
     */
    private static final long serialVersionUID = 1L;

    private String order_id;
    /**
     * Numeric status code; this class does not define what each value means.
     */
    private int status;
    private String driver_id;
    private String franchisee_id;
    private String service_type_id;
    private String start_address;
    /**
     * Coordinates are strings and must be parsed to double before building a LatLng; parsing a
     * null or malformed value throws.
     */
    private String start_address_latitude;
    private String start_address_longitude;
    private String end_address;
    private String drop_off_area;
    private String drop_off_area_latitude;
    private String drop_off_area_longitude;
    /**
     * Times are long values and default to 0 when absent from the source data.
     */
    private long start_service_time;
    private long end_service_time;
    private long update_time;
    /**
     * Amounts and rating are strings, so any arithmetic on them needs parsing first.
     */
    private String order_price;
    private String order_total;
    private String order_other;
    private String order_rating;
    private String user_mobile;
    private String passenger_mobile;

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getFranchisee_id() {
        return franchisee_id;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_address_latitude() {
        return start_address_latitude;
    }

    public String getStart_address_longitude() {
        return start_address_longitude;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getDrop_off_area() {
        return drop_off_area;
    }

    public String getDrop_off_area_latitude() {
        return drop_off_area_latitude;
    }

    public String getDrop_off_area_longitude() {
        return drop_off_area_longitude;
    }

    public long getStart_service_time() {
        return start_service_time;
    }

    public long getEnd_service_time() {
        return end_service_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getOrder_total() {
        return order_total;
    }

    public String getOrder_other() {
        return order_other;
    }

    public String getOrder_rating() {
        return order_rating;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getPassenger_mobile() {
        return passenger_mobile;
    }
}
