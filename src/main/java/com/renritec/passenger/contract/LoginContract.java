package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.LoginResult;

/**
 * Login contract. The view gets progress, error, result and navigation through separate callbacks.
 */
public interface LoginContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {

        void clearLoginInput();

        void goToHome();

        void showLoginError(String message);

        void showLoginResult(LoginResult result);

        void showLoginProgress();
    }
}
