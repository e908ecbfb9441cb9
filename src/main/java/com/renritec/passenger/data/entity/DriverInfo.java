/*
 * Holds a driver's identity, contact, rating and vehicle details as strings with a getter and
 * setter each, with no logic. The class is Serializable without a declared serialVersionUID, so
 * the runtime computes one from the fields. Adding, removing or renaming a field, including the
 * vehcile_ names as spelled, changes it and breaks reading copies serialized before the change.
 * order_count is text even though it holds a count, so callers parse it themselves.
 */
package com.renritec.passenger.data.entity;

import java.io.Serializable;

/**
 * 司机信息
 */
public class DriverInfo implements Serializable {

    private String driver_id;
    private String driver_mobile;
    private String real_name;
    private String driver_icon;
    private String grade_name;
    private String plate_number;
    private String vehcile_color;
    private String vehcile_name;
    private String order_count;
    // GPS所在包名
    private String gps_pn;

    /**
     * Returns the gps_pn value as last set, or null if never set.
     */
    public String getGps_pn() {
        return gps_pn;
    }

    public void setGps_pn(String gps_pn) {
        this.gps_pn = gps_pn;
    }

    public String getDriver_id() {
        return this.driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_mobile() {
        return this.driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getReal_name() {
        return this.real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getDriver_icon() {
        return this.driver_icon;
    }

    public void setDriver_icon(String driver_icon) {
        this.driver_icon = driver_icon;
    }

    public String getGrade_name() {
        return this.grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getPlate_number() {
        return this.plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getVehcile_color() {
        return this.vehcile_color;
    }

    public void setVehcile_color(String vehcile_color) {
        this.vehcile_color = vehcile_color;
    }

    public String getVehcile_name() {
        return this.vehcile_name;
    }

    public void setVehcile_name(String vehcile_name) {
        this.vehcile_name = vehcile_name;
    }

    public String getOrder_count() {
        return this.order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }


}
