/*
 * Pairs a price load keyed by an order id String with a view callback that receives a whole
 * OrderInfo rather than a price value.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.OrderInfo;

public interface OrderDetailContract {
    interface Presenter extends BasePresenter {

        void loadOrderPrice(String orderId);
    }

    interface View2 extends BaseView {
        void showOrderInfo(OrderInfo orderInfo);
    }
}
