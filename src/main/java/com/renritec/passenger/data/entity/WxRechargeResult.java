/*
 * WeChat payment parameters that CashierActivity copies into a PayReq: prepay id, nonce, timestamp
 * and signature.
 */
package com.renritec.passenger.data.entity;

/**
 * 发起微信支付接口返回结果
 */
public class WxRechargeResult {

    private String prepayID;
    private String noncestr;
    private String timeStamp;
    private String sign;

    public String getPrepayID() {
        return prepayID;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
