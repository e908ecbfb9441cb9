/*
 * Turns each BaseResponse from an RxJava stream into a success or failure callback for subclasses.
 * onNext treats a result of "1" as success and routes any other result to onError(ApiException).
 * onError(Throwable) maps network, timeout, HTTP and parsing failures to ApiException codes 102 or
 * 103, then hands them to that same abstract callback.
 */
package com.quabevo.baselib.http.observer;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.ErrorMsg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T extends BaseResponse> implements ISubscriber<T>, Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // Comparing from the literal side makes a null result count as a failure instead of
        // throwing.
        if ("1".equals(t.getResult())) {
            onSuccess(t);
        } else {
            if (t.getErr_message() != null) {
                // Server-reported failures get code 102 and keep the server's err_code and message
                // in an ErrorMsg.
                onError(new ApiException(102, t.getErr_message(),
                        new ErrorMsg(t.getErr_code(), t.getErr_message())));
            } else {
                onError(new ApiException(""));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        if (e instanceof UnknownHostException) {
            onError(new ApiException(102, "网络不可用"));
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException){
            onError(new ApiException(102, "请求网络超时"));
        } else if (e instanceof HttpException) {
            String statusMessage = convertStatusCode((HttpException) e);
            onError(new ApiException(103, statusMessage));
        } else if (e instanceof JsonParseException || e instanceof ParseException
                || e instanceof JSONException || e instanceof JsonIOException) {
            onError(new ApiException(102, "数据解析错误"));
        } else if (e instanceof ApiException) {
            // The cast makes overload resolution pick the abstract onError(ApiException); passing
            // e uncast would call this method again without end.
            onError((ApiException) e);
        } else {
            onError(new ApiException(msg));
        }
    }

    /**
     * Statuses 500, 404, 403 and 307 get fixed messages; any other status, such as 502, falls back
     * to e.message().
     */
    private String convertStatusCode(HttpException e) {
        String msg;
        if (e.code() == 500) {
            msg = "服务器发生错误";
        } else if (e.code() == 404) {
            msg = "请求地址不存在";
        } else if (e.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (e.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = e.message();
        }
        return msg;
    }

    @Override
    public void onComplete() {

    }
}
