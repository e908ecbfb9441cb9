/*
 * Gathers six presenter requests for one screen: a device-info upload from a String map,
 * argument-free vehicle-type and in-service-order loads, a franchisee load keyed by an adCode
 * String, a token refresh and a contact check.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.VehicleEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Home contract. Orders, vehicles and franchisees arrive as separate lists, and
 * showDeviceInfoUploaded and showNoEmergencyContact carry no data.
 */
public interface HomeContract {
    interface Presenter extends BasePresenter {

        void uploadDeviceInfo(HashMap<String, String> hashMap);

        void loadVehicleTypes();

        /**
         * Of the load calls, this is the only one that takes an argument.
         */
        void loadFranchisees(String adCode);

        void loadInServiceOrder();

        void refreshToken();

        void checkContactInfo();
    }

    interface View2 extends BaseView {

        void showDeviceInfoUploaded();

        void showOrderList(List<OrderInfo> orderInfos);

        void showNoEmergencyContact();

        void showVehicleList(List<VehicleEntity> vehicles);

        void showFranchiseeList(List<FranchiseeEntity> franchisees);
    }
}
