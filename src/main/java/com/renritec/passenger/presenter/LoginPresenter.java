/*
 * Handles code-based login, code verification, and code requests for login and registration, each
 * as one DataManager call passed through loadingTransformer. Only loginByCode keeps state. When
 * its response has user data and a token, it stores the member id, the token, the current time and
 * the user record, and only then calls showLoginResult. The other calls switch the view on success
 * without reading the response body. Every error path toasts the server message for code 102 and
 * does nothing else.
 */
package com.renritec.passenger.presenter;

import android.text.TextUtils;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.LoginContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.LoginResult;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter2<LoginContract.View2>
        implements LoginContract.Presenter {

    /**
     * Serves both the network calls and the stored session values written by the save methods
     * below.
     */
    DataManager dataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loginByCode(String phone, String code, String cid) {
        dataManager.loginByCode(phone, code, cid)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The cast assumes loginByCode emits a LoginResult.
                        LoginResult loginResult = (LoginResult) baseResponse;
                        handleLogin(loginResult);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        }
                    }

                    public void handleLogin(LoginResult loginResult) {
                        UserInfo userInfo = loginResult.getData();
                        // A response needs both a user object and a non-empty token; a missing
                        // user or an empty token takes the else branch and nothing is stored.
                        if (userInfo != null && !TextUtils.isEmpty(loginResult.getToken())) {
                            // Values are saved before showLoginResult runs, so the member id,
                            // token and user record are already in DataManager when the view
                            // receives the result.
                            saveMemberId(userInfo.getMember_id());
                            saveToken(loginResult.getToken());
                            // The refresh time is this device's clock when the response is
                            // handled, in epoch milliseconds.
                            saveRefreshTokenTime(System.currentTimeMillis());
                            dataManager.insertUserInfo(userInfo);
                            mView.showLoginResult(loginResult);
                        } else {
                            // A fixed toast is shown instead, and showLoginResult is not called.
                            mView.showToast("服务器请求错误");
                        }
                    }
                });
    }

    /**
     * On success goToResetPsw receives the code passed in. The response body is not read.
     */
    @Override
    public void verifyCode(String phone, String code, String cid) {
        dataManager.verifyCode(phone, code, cid)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse queryResult) {
                        // code is the method's own argument, captured by the observer, not a value
                        // read from the response.
                        mView.goToResetPsw(code);
                    }
                });
    }

    /**
     * Success goes straight to goToSetPsw. Unlike loginByCode, no token or member id is stored here.
     */
    @Override
    public void verifyRegisterCode(String phone, String code, String cid) {
        dataManager.verifyRegisterCode(phone, code, cid)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse queryResult) {
                        mView.goToSetPsw();
                    }
                });
    }

    @Override
    public void requestRegisterCode(String phone) {
        // Register codes and login codes use separate endpoints and separate view callbacks;
        // success here goes to showRegisterCodeSent.
        dataManager.getRegisterCode(phone)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102)
                            mView.showToast(apiException.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse codeResult) {
                        mView.showRegisterCodeSent();
                    }
                });
    }

    /**
     * Success calls showCodeSent. The response content is ignored.
     */
    @Override
    public void requestCode(String phone) {
        dataManager.getCode(phone)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102)
                            mView.showToast(apiException.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse codeResult) {
                        mView.showCodeSent();
                    }
                });
    }

    /**
     * Writes through to DataManager; loginByCode calls this and the two save methods below with
     * the values from a successful login.
     */
    @Override
    public void saveMemberId(String memberId) {
        dataManager.setMemberId(memberId);
    }

    @Override
    public void saveRefreshTokenTime(long currentTimeMillis) {
        dataManager.setRefreshTokenTime(currentTimeMillis);
    }

    @Override
    public void saveToken(String token) {
        dataManager.setToken(token);
    }

}
