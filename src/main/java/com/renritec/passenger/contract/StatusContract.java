package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Status contract. showCodeSent takes no argument, so this call passes no data to the view.
 */
public interface StatusContract {
    interface Presenter extends BasePresenter {

        void sendCode(String phone);
    }
    interface View2 extends BaseView {
        void showCodeSent();
    }
}
