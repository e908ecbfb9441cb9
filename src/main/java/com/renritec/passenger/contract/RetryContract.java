package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Retry contract. The view opens the home screen or the login screen.
 */
public interface RetryContract {
    interface Presenter extends BasePresenter {

        void checkAndRefreshToken(String token);

        void checkLoginState();
    }

    interface View2 extends BaseView {
        void goToHome();

        void goToLogin();
    }
}
