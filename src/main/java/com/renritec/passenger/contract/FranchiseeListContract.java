/*
 * Pairs a presenter load that takes a city String with a view callback that receives a list of
 * FranchiseeEntity objects.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.FranchiseeEntity;

import java.util.List;

public interface FranchiseeListContract {
    interface Presenter extends BasePresenter {

        void loadFranchiseeList(String city);
    }

    interface View2 extends BaseView {
        void showFranchisees(List<FranchiseeEntity> entities);
    }
}
