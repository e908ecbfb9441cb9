/*
 * Feeds BaseObserver through a Recorder subclass that stores whatever reaches onSuccess or
 * onError, using Observable.just for parsed server JSON and Observable.error for thrown failures.
 * Neither observable uses a scheduler, so subscribe delivers synchronously and each helper's
 * returned Recorder is already filled.
 */
package com.quabevo.baselib.http.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.response.BaseResponse;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * BaseObserver turns server results and request failures into onSuccess or one ApiException.
 */
public class BaseObserverTest {

    /** Keeps what BaseObserver delivered. */
    private static class Recorder extends BaseObserver<BaseResponse> {
        BaseResponse success;
        ApiException error;

        @Override
        public void onSuccess(BaseResponse response) {
            success = response;
        }

        @Override
        public void onError(ApiException e) {
            error = e;
        }
    }

    private static Recorder deliver(String json) {
        Recorder recorder = new Recorder();
        // Parsing with Gson also checks that keys such as err_code and err_message map onto
        // BaseResponse's fields.
        Observable.just(new Gson().fromJson(json, BaseResponse.class)).subscribe(recorder);
        return recorder;
    }

    private static Recorder fail(Throwable t) {
        Recorder recorder = new Recorder();
        Observable.<BaseResponse>error(t).subscribe(recorder);
        return recorder;
    }

    @Test
    public void serverResults() {
        Recorder ok = deliver("{\"result\":\"1\"}");
        assertEquals("1", ok.success.getResult());
        assertNull(ok.error);

        Recorder refused = deliver("{\"result\":\"0\",\"err_code\":\"300\",\"err_message\":\"未设置紧急联系人\"}");
        assertNull(refused.success);
        // A result of "0" becomes code 102 whatever the server's err_code; that err_code, "300"
        // here, stays reachable through getErrorMsg.
        assertEquals(102, refused.error.getCode());
        assertEquals("未设置紧急联系人", refused.error.getMessage());
        assertEquals("300", refused.error.getErrorMsg().getCode());

        Recorder silent = deliver("{\"result\":\"0\"}");
        assertNull(silent.success);
        // With no err_message the exception's message is the empty string, not null.
        assertEquals("", silent.error.getMessage());
    }

    @Test
    public void requestFailures() {
        Response<Object> notFound = Response.error(404,
                ResponseBody.create(MediaType.parse("text/plain"), "not found"));
        // HTTP failures map to code 103, and a 404 gets its own message.
        Recorder http = fail(new HttpException(notFound));
        assertEquals(103, http.error.getCode());
        assertEquals("请求地址不存在", http.error.getMessage());

        assertEquals("请求网络超时", fail(new SocketTimeoutException()).error.getMessage());

        ApiException own = new ApiException(102, "x");
        // An ApiException raised upstream is passed on as the same instance, not wrapped.
        assertSame(own, fail(own).error);
    }
}
