/*
 * Logs a member in with phone, password and device id and, when the reply is usable, saves the
 * session before telling the view. handleResult needs both user data and a non-empty token; if
 * either is missing, it shows a fixed server-error toast. On success it stores, in this order, the
 * member id, the token, the current time as the refresh timestamp and the UserInfo record. Only
 * after that does it call showLoginSuccess, so the session is already saved when the view is told.
 */
package com.renritec.passenger.presenter;

import android.text.TextUtils;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.LoginSuccessContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.LoginResult;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class LoginPresenter2 extends BasePresenter2<LoginSuccessContract.View2> implements LoginSuccessContract.Presenter {

    DataManager dataManager;

    @Inject
    public LoginPresenter2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void login(String phone, String pwd, String deviceId) {
        // DataManager.login takes deviceId before pwd, the reverse of this method's parameter
        // order.
        dataManager.login(phone, deviceId, pwd)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Cast to LoginResult, which carries the token alongside the UserInfo in
                        // its data.
                        LoginResult data = (LoginResult) response;
                        handleResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void handleResult(LoginResult loginResult) {
                        UserInfo userInfo = loginResult.getData();
                        // TextUtils.isEmpty counts both null and "" as missing, so a blank token
                        // fails the login just as absent user data does.
                        if (userInfo == null || TextUtils.isEmpty(loginResult.getToken())) {
                            view.showToast("服务器请求错误");
                        } else {
                            dataManager.setMemberId(userInfo.getMember_id());
                            dataManager.setToken(loginResult.getToken());
                            // Records when this token was obtained; MainPresenter.refreshToken
                            // writes the same timestamp again when it stores a new token.
                            dataManager.setRefreshTokenTime(System.currentTimeMillis());
                            // AccountPresenter.loadAccount later looks up user info by the member
                            // id saved above.
                            dataManager.insertUserInfo(userInfo);
                            view.showLoginSuccess(loginResult);
                        }
                    }
                });
    }

}
