package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.AccountDetailObj;

import java.util.List;

/**
 * Pairs an account-detail presenter with its view. The presenter declares nothing beyond
 * BasePresenter.
 */
public interface AccountDetailContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {
        void showEmptyState();

        void showAccountDetails(List<AccountDetailObj> details);
    }
}
