/*
 * Pairs a login request that takes phone, password and device id Strings with a view callback that
 * receives the LoginResult.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.LoginResult;

public interface LoginSuccessContract {
    interface Presenter extends BasePresenter {

        void login(String phone, String pwd, String deviceId);
    }

    interface View2 extends BaseView {
        void showLoginSuccess(LoginResult result);
    }
}
