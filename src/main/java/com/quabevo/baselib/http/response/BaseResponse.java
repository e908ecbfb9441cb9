/*
 * Common envelope of API replies, filled by Gson by field name. The fields must therefore match
 * the JSON keys, and they stay null when a key is absent.
 */
package com.quabevo.baselib.http.response;

/**
 * 接口返回：result 为 "1" 表示成功，否则 err_code / err_message 说明错误
 */
public class BaseResponse {
    private String result;
    private String err_code;
    private String err_message;
    private String message;

    public String getResult() {
        return result;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_message() {
        return err_message;
    }

    public String getMessage() {
        return message;
    }
}
