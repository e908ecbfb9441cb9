/*
 * Response envelope whose data field Gson fills with a list of T.
 */
package com.quabevo.baselib.http.response;

import java.util.List;

/**
 * data 为列表的接口返回
 */
public class ListResponseEntity<T> extends BaseResponse {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
