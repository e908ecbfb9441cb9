/*
 * Pairs a presenter load keyed by a driver id String with a view callback that receives a single
 * DriverInfo.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.DriverInfo;

public interface DriverContract {
    interface Presenter extends BasePresenter {

        void loadDriverInfo(String driverId);
    }

    interface View2 extends BaseView {
        void showDriverDetail(DriverInfo driverInfo);
    }
}
