/*
 * Declares a paged presenter whose two list loads take the same account id, page and token
 * arguments, and a view that gets either a detail list or a failure signal.
 */
package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.AccountDetailObj;

import java.util.List;

/**
 * Pairs an account-detail presenter with its view.
 */
public interface AccountDetailContract {
    interface Presenter extends BasePresenter {

        void loadRechargeList(String account_id, int page, String token);

        void loadAccountList(String account_id, int page, String token);

        /**
         * This is the only presenter method here that returns a value, so a caller can read the
         * token it passes into the loads.
         */
        String getToken();
    }

    interface View2 extends BaseView {
        void showLoadFailed();

        void showAccountDetails(List<AccountDetailObj> details);
    }
}
