/*
 * Charter package. Gson fills serviceTypeId from the JSON key service_type_id because of
 * @SerializedName.
 */
package com.renritec.passenger.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 包车套餐
 */
public class RentEntity {

    @SerializedName("service_type_id")
    private int serviceTypeId;
    private String name;

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public String getName() {
        return name;
    }
}
