package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Refresh contract. The presenter resets the password; the view hears of success.
 */
public interface RefreshContract {
    interface Presenter extends BasePresenter {

        void resetPsw(String phone, String code, String newpsw);
    }

    interface View2 extends BaseView {
        void showPswReset();
    }
}
