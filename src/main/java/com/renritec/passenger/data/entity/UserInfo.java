/*
 * Holds a member's account, profile and corporate details as string fields. It is the entity type
 * that DaoSession registers with UserInfoDao. Every value, including counts, money limits and
 * flags, is stored as text and returned unchanged, so any numeric or boolean meaning is left to
 * callers. The fixed serialVersionUID keeps serialized copies readable across compatible field
 * changes.
 */
package com.renritec.passenger.data.entity;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class UserInfo implements  Serializable{

    /**
     * Fixed at 1 so Java serialization accepts copies written before later compatible changes;
     * change it only to reject those copies on purpose.
     */
    private static final long serialVersionUID = 1L;
    private String member_id;
    private String member_account;
    private String member_type;
    private String status;
    private String bind_device_sn;
    private String member_grade_id;
    private String grade_name;
    /**
     * A count kept as text; callers parse it before comparing with order totals.
     */
    private String max_order_count;
    private String name;
    private String mobile;
    private String gender;
    private String id_card_no;
    private String email;
    /**
     * A flag kept as a string rather than a boolean, so its values are whatever the data source
     * supplies.
     */
    private String is_sign_bill;
    private String franchisee_id;
    private String corporate_id;
    private String corporate_name;
    private String corporate_grade;
    private String corporate_order_count;
    /**
     * A money limit kept as text, like the other corporate fields; no parsing happens here.
     */
    private String corporate_max_money;
    private String register_from;

    /**
     * Assigns each of the 21 arguments to the field of the same name in declaration order; callers
     * must pass them in exactly this order, since all are Strings and a swap is not caught at
     * compile time.
     */
    public UserInfo(String member_id, String member_account, String member_type, String status, String bind_device_sn, String member_grade_id, String grade_name, String max_order_count, String name, String mobile, String gender, String id_card_no, String email, String is_sign_bill, String franchisee_id, String corporate_id, String corporate_name, String corporate_grade, String corporate_order_count, String corporate_max_money, String register_from) {
        this.member_id = member_id;
        this.member_account = member_account;
        this.member_type = member_type;
        this.status = status;
        this.bind_device_sn = bind_device_sn;
        this.member_grade_id = member_grade_id;
        this.grade_name = grade_name;
        this.max_order_count = max_order_count;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
        this.id_card_no = id_card_no;
        this.email = email;
        this.is_sign_bill = is_sign_bill;
        this.franchisee_id = franchisee_id;
        this.corporate_id = corporate_id;
        this.corporate_name = corporate_name;
        this.corporate_grade = corporate_grade;
        this.corporate_order_count = corporate_order_count;
        this.corporate_max_money = corporate_max_money;
        this.register_from = register_from;
    }

    /**
     * Leaves every field null, for code that fills the object through setters instead.
     */
    public UserInfo() {
    }

    public String getMember_id() {
        return this.member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_account() {
        return this.member_account;
    }

    public void setMember_account(String member_account) {
        this.member_account = member_account;
    }

    public String getMember_type() {
        return this.member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBind_device_sn() {
        return this.bind_device_sn;
    }

    public void setBind_device_sn(String bind_device_sn) {
        this.bind_device_sn = bind_device_sn;
    }

    public String getMember_grade_id() {
        return this.member_grade_id;
    }

    public void setMember_grade_id(String member_grade_id) {
        this.member_grade_id = member_grade_id;
    }

    public String getGrade_name() {
        return this.grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getMax_order_count() {
        return this.max_order_count;
    }

    public void setMax_order_count(String max_order_count) {
        this.max_order_count = max_order_count;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored mobile text exactly as set; no format is checked.
     */
    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId_card_no() {
        return this.id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIs_sign_bill() {
        return this.is_sign_bill;
    }

    public void setIs_sign_bill(String is_sign_bill) {
        this.is_sign_bill = is_sign_bill;
    }

    /**
     * franchisee_id is set independently of corporate_id; nothing here links the two.
     */
    public String getFranchisee_id() {
        return this.franchisee_id;
    }

    public void setFranchisee_id(String franchisee_id) {
        this.franchisee_id = franchisee_id;
    }

    public String getCorporate_id() {
        return this.corporate_id;
    }

    public void setCorporate_id(String corporate_id) {
        this.corporate_id = corporate_id;
    }

    public String getCorporate_name() {
        return this.corporate_name;
    }

    public void setCorporate_name(String corporate_name) {
        this.corporate_name = corporate_name;
    }

    public String getCorporate_grade() {
        return this.corporate_grade;
    }

    public void setCorporate_grade(String corporate_grade) {
        this.corporate_grade = corporate_grade;
    }

    public String getCorporate_order_count() {
        return this.corporate_order_count;
    }

    public void setCorporate_order_count(String corporate_order_count) {
        this.corporate_order_count = corporate_order_count;
    }

    public String getCorporate_max_money() {
        return this.corporate_max_money;
    }

    public void setCorporate_max_money(String corporate_max_money) {
        this.corporate_max_money = corporate_max_money;
    }

    public String getRegister_from() {
        return this.register_from;
    }

    public void setRegister_from(String register_from) {
        this.register_from = register_from;
    }
}
