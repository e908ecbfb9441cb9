/*
 * The presenter mixes one void cancel call, which takes a String-to-String map, with two getters
 * that return member id and token Strings.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

import java.util.HashMap;

/**
 * Progress contract. This view declares only showOrderCancelled.
 */
public interface ProgressContract {
    interface Presenter extends BasePresenter {

        void cancelOrder(HashMap<String, String> map);

        String getMemberId();

        String getToken();
    }

    interface View2 extends BaseView {
        void showOrderCancelled();
    }
}
