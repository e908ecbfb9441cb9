/*
 * Exception carrying a numeric error category and, optionally, the server's error details. The
 * one-argument constructor leaves code at 0 and errorMsg null. Only the three-argument form sets
 * errorMsg.
 */
package com.quabevo.baselib.http.exception;

import com.quabevo.baselib.http.response.ErrorMsg;

/**
 * 接口错误：code 为 BaseObserver 给出的分类（102 业务/网络错误，103 HTTP 状态），
 * errorMsg 为服务器返回的错误码和错误信息（可能为 null）
 */
public class ApiException extends Exception {
    private int code;
    private ErrorMsg errorMsg;

    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiException(int code, String msg, ErrorMsg errorMsg) {
        this(code, msg);
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public ErrorMsg getErrorMsg() {
        return errorMsg;
    }
}
