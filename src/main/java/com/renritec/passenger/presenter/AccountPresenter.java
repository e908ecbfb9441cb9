/*
 * Loads the signed-in member's account for the account screen. loadAccount reads the stored member
 * id and looks up the cached UserInfo for it. It sends that user's member id, account, corporate
 * id and name, with the stored token, to DataManager.getAccount. The reply is cast to a
 * single-entity response and, when it carries data, goes to the view's showAccountInfo.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.AccountContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.AccountObj;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenter2<AccountContract.View2> implements AccountContract.Presenter {

    /**
     * Set once by the injected constructor and used both for the local user lookup and for the
     * remote call.
     */
    DataManager dataManager;

    @Inject
    public AccountPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadAccount() {
        UserInfo userInfo = dataManager.queryUserById(dataManager.getMemberId());
        // When no cached user matches the stored member id, no request is sent and the view gets
        // no callback at all.
        if (userInfo != null) {
            dataManager.getAccount(userInfo.getMember_id(), userInfo.getMember_account(), userInfo.getCorporate_id(), userInfo.getName(), dataManager.getToken())
                    .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            onAccount((SingleResponseEntity <AccountObj>) response);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Only errors with code 102 reach the user, as a toast of the
                            // exception message; all other error codes are dropped without
                            // feedback.
                            if (e.getCode() == 102) {
                                view.showToast(e.getMessage());
                            }
                        }

                        public void onAccount(SingleResponseEntity <AccountObj> result) {

                            // A reply with empty data leaves the view untouched instead of passing
                            // null to showAccountInfo.
                            if (result.getData() != null) {
                                view.showAccountInfo(result.getData());
                            }
                        }
                    });
        }

    }
}
