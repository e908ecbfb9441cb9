/*
 * Vehicle type with an id and a display name. It is Serializable so it can be passed between
 * screens in extras.
 */
package com.renritec.passenger.data.entity;

import java.io.Serializable;

/**
 * 车辆类型
 */
public class VehicleEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String vehicle_type_id;
    private String name;

    /**
     * The empty constructor lets a deserializer create the object and then set its fields; the
     * two-argument one builds it directly.
     */
    public VehicleEntity() {
    }

    public VehicleEntity(String vehicle_type_id, String name) {
        this.vehicle_type_id = vehicle_type_id;
        this.name = name;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public String getName() {
        return name;
    }
}
