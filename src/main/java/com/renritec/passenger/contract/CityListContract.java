/*
 * Pairs an argument-free load request with a view callback that takes a list of CityEntity
 * objects.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.CityEntity;

import java.util.List;

public interface CityListContract {
    interface Presenter extends BasePresenter {

        void loadCities();
    }

    interface View2 extends BaseView {
        void showCities(List<CityEntity> entities);
    }
}
