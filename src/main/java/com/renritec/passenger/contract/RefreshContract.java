package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Refresh contract. The presenter adds no methods, so its behaviour comes from BasePresenter.
 */
public interface RefreshContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {
        void refreshData();
    }
}
