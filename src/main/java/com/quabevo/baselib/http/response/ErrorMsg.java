/*
 * Immutable pair of a server error code and message. There are no setters, and either value may be
 * null as passed in.
 */
package com.quabevo.baselib.http.response;

/**
 * 服务器返回的错误码（err_code）和错误信息（err_message）
 */
public class ErrorMsg {
    private String code;
    private String message;

    public ErrorMsg(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
