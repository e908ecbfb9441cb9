package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

import java.util.HashMap;

/**
 * Toast contract. The view hears of a created order and of a price through two independent
 * calls.
 */
public interface ToastContract {
    interface Presenter extends BasePresenter {

        void createOrder(HashMap<String, String> params);

        void loadOrderPrice(HashMap<String, String> params);
    }

    interface View2 extends BaseView {
        void showOrderCreated();

        void showPrice(String price);
    }
}
