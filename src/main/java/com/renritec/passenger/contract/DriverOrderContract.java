/*
 * Declares a presenter with two independent loads, one keyed by order id and one by driver id, and
 * a view with a callback for each, taking OrderInfo and DriverInfo.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.DriverInfo;
import com.renritec.passenger.data.entity.OrderInfo;

public interface DriverOrderContract {
    interface Presenter extends BasePresenter {

        void loadOrderDetail(String orderId);

        void loadDriverInfo(String driverId);
    }

    interface View2 extends BaseView {
        void showDriverInfo(DriverInfo driverInfo);

        void showOrderStatus(OrderInfo orderInfo);
    }
}
