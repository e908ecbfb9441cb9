/*
 * Carries the single orderString returned when an Alipay recharge starts, through one getter and
 * setter.
 */
package com.renritec.passenger.data.entity;

/**
 * 发起支付宝充值接口返回结果
 */
public class AlipayRechargeResult {
    String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
