/*
 * Loads paged account and recharge detail lists through DataManager and passes them to the view.
 * Each load runs its request through RxTransformers.loadingTransformer bound to mView. It then
 * subscribes a BaseObserver that casts the response to a list entity and hands its data to
 * showAccountDetails. Errors toast the server message only for code 102, and in every case end in
 * showLoadFailed. getToken returns the token held in DataManager, while both loads use the token
 * argument they are given.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.AccountDetailContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.AccountDetailObj;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

/**
 * Presenter for the account and recharge detail lists. Both loads report through the same view
 * callbacks, showAccountDetails and showLoadFailed, so the view cannot tell which request a result
 * came from.
 */
public class AccountListPresenter extends BasePresenter2<AccountDetailContract.View2>
        implements AccountDetailContract.Presenter {

    /**
     * Injected data source for both list requests and the stored token; assigned once in the
     * constructor.
     */
    DataManager dataManager;

    @Inject
    public AccountListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadRechargeList(String account_id, int page, String token) {
        // Same path as loadAccountList but against getRechargeList; account_id, page and token are
        // passed through unchanged.
        dataManager.getRechargeList(account_id, page, token)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The raw cast assumes getRechargeList emits a ListResponseEntity; any
                        // other BaseResponse subtype would throw ClassCastException here.
                        ListResponseEntity<AccountDetailObj> listResponse = (ListResponseEntity) baseResponse;
                        handleList(listResponse);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        // Code 102 is the only error whose message reaches the user; every error,
                        // 102 or not, then goes on to showLoadFailed.
                        if (apiException.getCode() == 102)
                            mView.showToast(apiException.getMessage());
                        mView.showLoadFailed();
                    }

                    public void handleList(ListResponseEntity<AccountDetailObj> listResponseEntity) {
                        // getData is forwarded as is, with no null or empty check, so an empty or
                        // null page goes straight to the view.
                        mView.showAccountDetails(listResponseEntity.getData());
                    }
                });
    }

    @Override
    public void loadAccountList(String account_id, int page, String token) {
        dataManager.getAccountList(account_id, page, token)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ListResponseEntity<AccountDetailObj> listResponse = (ListResponseEntity) baseResponse;
                        handleList(listResponse);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102)
                            mView.showToast(apiException.getMessage());
                        mView.showLoadFailed();
                    }

                    public void handleList(ListResponseEntity<AccountDetailObj> listResponseEntity) {
                        // Shares showAccountDetails with the recharge load, so the view cannot
                        // tell which list it is receiving.
                        mView.showAccountDetails(listResponseEntity.getData());
                    }
                });
    }

    @Override
    public String getToken() {
        return dataManager.getToken();
    }
}
