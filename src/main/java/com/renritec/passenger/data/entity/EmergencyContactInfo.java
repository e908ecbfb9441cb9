/*
 * Holds one emergency contact's mobile number and name as two strings with plain accessors; it
 * neither checks nor normalizes either value.
 */
package com.renritec.passenger.data.entity;

/**
 * 紧急联系人
 */
public class EmergencyContactInfo {
    private String emergencyContactMobile;
    private String emergencyContactName;

    public String getEmergencyContactMobile() {
        return emergencyContactMobile;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }
}
