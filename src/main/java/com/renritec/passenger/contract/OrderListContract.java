package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.OrderInfo;

import java.util.List;

/**
 * Order list contract. The view has separate calls for a failed load and to show order items.
 */
public interface OrderListContract {
    interface Presenter extends BasePresenter {

        void loadOrderList(int page);
    }

    interface View2 extends BaseView {

        void showLoadFailed();

        void showOrderItems(List<OrderInfo> orderInfos);
    }
}
