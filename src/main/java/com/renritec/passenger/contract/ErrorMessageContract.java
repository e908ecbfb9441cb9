package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Error message contract. The passenger's name reaches the view as a plain String.
 */
public interface ErrorMessageContract {
    interface Presenter extends BasePresenter {

        void loadPassengerName(String phone);
    }

    interface View2 extends BaseView {
        void showPassengerName(String name);
    }
}
