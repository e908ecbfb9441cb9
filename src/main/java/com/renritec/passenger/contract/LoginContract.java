/*
 * Combines code-based login and verification, registration and login code requests, and the saving
 * of member id, token and refresh time in one presenter; the view has five callbacks, three of
 * which take no data.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.LoginResult;

/**
 * Login contract. The view gets sent codes, result and navigation through separate callbacks.
 */
public interface LoginContract {
    interface Presenter extends BasePresenter {

        void loginByCode(String phone, String code, String cid);

        void verifyCode(String phone, String code, String cid);

        void verifyRegisterCode(String phone, String code, String cid);

        void requestRegisterCode(String phone);

        void requestCode(String phone);

        void saveMemberId(String memberId);

        /**
         * Takes a millisecond timestamp as a long, the type that System.currentTimeMillis returns,
         * as the parameter name suggests.
         */
        void saveRefreshTokenTime(long currentTimeMillis);

        void saveToken(String token);
    }

    interface View2 extends BaseView {

        void showRegisterCodeSent();

        void goToSetPsw();

        void goToResetPsw(String code);

        void showLoginResult(LoginResult result);

        void showCodeSent();
    }
}
