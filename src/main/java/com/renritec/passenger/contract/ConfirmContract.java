/*
 * Pairs a presenter call that takes a String-to-String parameter map with a view callback,
 * showConfirmed, that carries no data.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

import java.util.HashMap;

public interface ConfirmContract {
    interface Presenter extends BasePresenter {

        void callPolice(HashMap<String, String> params);
    }

    interface View2 extends BaseView {
        void showConfirmed();
    }
}
