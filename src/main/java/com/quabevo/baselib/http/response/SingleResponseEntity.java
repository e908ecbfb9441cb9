/*
 * Response envelope whose data field Gson fills with one T.
 */
package com.quabevo.baselib.http.response;

/**
 * data 为单个对象的接口返回
 */
public class SingleResponseEntity<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
