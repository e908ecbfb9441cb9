/*
 * Holds one account detail entry as plain fields with a getter and setter each, doing no parsing
 * or validation. Amounts and references are kept as text, biz_type as an int and create_time as a
 * long. With no serialVersionUID declared, the Java serialization runtime derives one from the
 * class shape, so adding or renaming fields changes it and earlier serialized copies no longer
 * read back.
 */
package com.renritec.passenger.data.entity;

import java.io.Serializable;

/**账户详情
 */
public class AccountDetailObj implements Serializable{

    private String account_detail_id;
    private String account_id;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int biz_type;
    /**
     * Money and balance are strings; any arithmetic needs the caller to parse them.
     */
    private String money;
    private String balance;
    private String payment_type;
    private String relate_order_no;
    private String relate_voucher_no;
    private String company_type;
    private String franchisee_id;
    private String relate_account;
    /**
     * A primitive long that reads 0 when unset; nothing here fixes its time unit.
     */
    private long create_time;

    public String getAccount_detail_id() {
        return  account_detail_id;
    }

    public void setAccount_detail_id(String account_detail_id) {
        this.account_detail_id = account_detail_id;
    }

    public String getAccount_id() {
        return  account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public int getBiz_type() {
        return  biz_type;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }

    public String getMoney() {
        return  money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBalance() {
        return  balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getPayment_type() {
        return  payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getRelate_order_no() {
        return  relate_order_no;
    }

    public void setRelate_order_no(String relate_order_no) {
        this.relate_order_no = relate_order_no;
    }

    public String getRelate_voucher_no() {
        return  relate_voucher_no;
    }

    public void setRelate_voucher_no(String relate_voucher_no) {
        this.relate_voucher_no = relate_voucher_no;
    }

    public String getCompany_type() {
        return  company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getFranchisee_id() {
        return  franchisee_id;
    }

    public void setFranchisee_id(String franchisee_id) {
        this.franchisee_id = franchisee_id;
    }

    public String getRelate_account() {
        return  relate_account;
    }

    public void setRelate_account(String relate_account) {
        this.relate_account = relate_account;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
