/*
 * Declares two presenter loads, rentals by franchisee id and service type and franchisees by city,
 * each with its own view callback taking a list of RentEntity or FranchiseeEntity.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.RentEntity;

import java.util.List;

public interface RentFranchiseeContract {
    interface Presenter extends BasePresenter {

        void loadRentList(String franchiseeId, String serviceType);

        void loadFranchisees(String city);
    }

    interface View2 extends BaseView {
        void showRentFranchisees(List<FranchiseeEntity> entities);

        void showRentals(List<RentEntity> entities);
    }
}
