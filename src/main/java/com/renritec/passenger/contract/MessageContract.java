/*
 * Pairs a submit call that takes a String-to-String parameter map with a view callback that
 * receives a notice String.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

import java.util.HashMap;

public interface MessageContract {
    interface Presenter extends BasePresenter {

        void submitComment(HashMap<String, String> params);
    }

    interface View2 extends BaseView {
        void showNotice(String message);
    }
}
