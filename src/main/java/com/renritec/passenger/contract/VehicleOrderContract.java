/*
 * Declares a presenter that prices and creates orders from String-to-String maps, with separate
 * create calls for plain, airport and station orders, and that loads vehicle types for a
 * franchisee id.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.VehicleEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Vehicle order contract. The order, the price and the vehicle list are delivered by separate
 * callbacks.
 */
public interface VehicleOrderContract {
    interface Presenter extends BasePresenter {

        void loadOrderPrice(HashMap<String, String> map);

        void createOrder(HashMap<String, String> map);

        void createAirportOrder(HashMap<String, String> map);

        void createStationOrder(HashMap<String, String> map);

        void loadVehicleTypes(String franchiseeId);
    }

    interface View2 extends BaseView {
        void showPrice(String price);

        /**
         * The view has a single OrderInfo callback, although the presenter has three create calls.
         */
        void showOrder(OrderInfo orderInfo);

        void showVehicles(List<VehicleEntity> vehicles);
    }
}
