/*
 * Two searches, for stations and for airports, each take a keyword String and share one view
 * callback whose SearchEntity list does not say which search produced it.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.SearchEntity;

import java.util.List;

public interface SearchContract {
    interface Presenter extends BasePresenter {

        void searchStation(String keyword);

        void searchAirport(String keyword);
    }

    interface View2 extends BaseView {
        void showSearchResults(List<SearchEntity> entities);
    }
}
