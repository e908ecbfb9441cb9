/*
 * Pairs an argument-free load of in-service orders with a view callback that takes them as a list
 * of OrderInfo.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.OrderInfo;

import java.util.List;

public interface OrderHistoryContract {
    interface Presenter extends BasePresenter {

        void loadInServiceOrder();
    }

    interface View2 extends BaseView {
        void showInServiceOrders(List<OrderInfo> orderInfos);
    }
}
