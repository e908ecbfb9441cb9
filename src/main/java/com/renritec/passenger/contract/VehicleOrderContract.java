package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.VehicleEntity;

import java.util.List;

/**
 * Vehicle order contract. The order, order errors and the vehicle list are delivered by separate
 * callbacks.
 */
public interface VehicleOrderContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {
        void showOrderError(String message);

        void showOrder(OrderInfo orderInfo);

        void showVehicles(List<VehicleEntity> vehicles);
    }
}
