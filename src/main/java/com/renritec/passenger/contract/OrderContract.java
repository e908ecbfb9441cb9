/*
 * Pairs a presenter load keyed by an order id String with a view callback that receives a single
 * OrderInfo object.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.OrderInfo;

public interface OrderContract {
    interface Presenter extends BasePresenter {

        void loadOrderDetail(String orderId);
    }

    interface View2 extends BaseView {

        void showOrderDetail(OrderInfo orderInfo);
    }
}
