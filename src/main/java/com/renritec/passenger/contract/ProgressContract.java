package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Progress contract. This view declares only showProgress, with no matching hide call.
 */
public interface ProgressContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {
        void showProgress();
    }
}
