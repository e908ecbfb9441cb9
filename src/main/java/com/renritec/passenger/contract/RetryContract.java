package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Retry contract. The view toggles a retry button with paired show and hide calls.
 */
public interface RetryContract {
    interface Presenter extends BasePresenter {

        void checkAndRefreshToken(String token);

        void checkLoginState();
    }

    interface View2 extends BaseView {
        void showRetryButton();

        void hideRetryButton();
    }
}
