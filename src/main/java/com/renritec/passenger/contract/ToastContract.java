package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

import java.util.HashMap;

/**
 * Toast contract. The view can show text and dismiss a dialog through two independent calls.
 */
public interface ToastContract {
    interface Presenter extends BasePresenter {

        void createOrder(HashMap<String, String> params);

        void loadOrderPrice(HashMap<String, String> params);
    }

    interface View2 extends BaseView {
        void dismissDialog();

        void showToastText(String text);
    }
}
