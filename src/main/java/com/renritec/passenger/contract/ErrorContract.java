/*
 * Pairs a password-update request, which takes phone, code, old password and new password Strings,
 * with a view callback that receives a message String.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

public interface ErrorContract {
    interface Presenter extends BasePresenter {

        void updatePsw(String phone, String code, String oldPwd, String newPwd);
    }

    interface View2 extends BaseView {
        void showPswUpdated(String msg);
    }
}
