/*
 * Immutable event carrying a payment result type, such as "WxPayBack".
 */
package com.renritec.passenger.event;

/**
 * 支付回调事件
 */
public class PayBackEvent {
    private final String type;

    public PayBackEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
