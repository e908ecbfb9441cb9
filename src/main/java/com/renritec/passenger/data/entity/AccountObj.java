/*
 * Account id and balance as strings. There are getters only, so values come from deserialization.
 */
package com.renritec.passenger.data.entity;

/**
 * 账户信息
 */
public class AccountObj {

    private String account_id;
    private String balance;

    public String getAccount_id() {
        return account_id;
    }

    public String getBalance() {
        return balance;
    }
}
