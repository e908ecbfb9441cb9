package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Confirm contract. showConfirmed carries no data with it.
 */
public interface ConfirmContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {
        void showConfirmed();
    }
}
