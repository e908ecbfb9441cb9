package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Error message contract. Error text reaches the view as a plain String.
 */
public interface ErrorMessageContract {
    interface Presenter extends BasePresenter {

        void loadPassengerName(String memberId);
    }

    interface View2 extends BaseView {
        void showErrorText(String text);
    }
}
