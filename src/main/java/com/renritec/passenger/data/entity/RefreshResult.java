/*
 * Carries the token string returned by an automatic token refresh.
 */
package com.renritec.passenger.data.entity;

/**
 * 自动刷新token返回的结果
 */
public class RefreshResult {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
