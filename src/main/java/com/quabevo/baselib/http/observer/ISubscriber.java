/*
 * Receives each response either as a success or as a failure already converted to ApiException.
 */
package com.quabevo.baselib.http.observer;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.response.BaseResponse;

public interface ISubscriber<T extends BaseResponse> {

    void onSuccess(T t);

    void onError(ApiException e);

}
