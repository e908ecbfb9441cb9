/*
 * Login response that adds the user info and the token to BaseResponse. Each field stays null when
 * it is absent from the response.
 */
package com.renritec.passenger.data.entity;

import com.quabevo.baselib.http.response.BaseResponse;

/**
 * 登录接口返回结果：data 为用户信息，token 与 data 同级
 */
public class LoginResult extends BaseResponse {

    private UserInfo data;
    private String token;

    public UserInfo getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
