/*
 * Contact made of a phone and a name. The no-argument constructor allows an empty object to be
 * created and filled later through the setters, while the two-argument one sets both at once.
 */
package com.renritec.passenger.data.entity;

/**
 * 联系人，保存在表 CONTACT_INFO（见 ContactInfoDao），phone 为主键
 */
public class ContactInfo {

    private String phone;
    private String name;

    public ContactInfo(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public ContactInfo() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
