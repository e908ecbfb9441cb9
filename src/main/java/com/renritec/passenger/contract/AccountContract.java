/*
 * Pairs a presenter that takes an argument-free load request with a view callback that receives
 * one AccountObj; presenter methods return nothing.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.AccountObj;

public interface AccountContract {
    interface Presenter extends BasePresenter {

        void loadAccount();
    }

    interface View2 extends BaseView {
        void showAccountInfo(AccountObj obj);
    }
}
