/*
 * Loads one page of the current member's order list and reports it to an OrderListContract.View2.
 * The page number comes from the caller, while the member id and token are read from DataManager
 * on each call. Success passes the list to showOrderItems through onDataLoaded; failure ends in
 * showLoadFailed for every error code.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.OrderListContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter2<OrderListContract.View2> implements OrderListContract.Presenter {
    DataManager dataManager;

    @Inject
    public OrderListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadOrderList(int page) {
        // Each call is a separate request for the given page; nothing here keeps earlier pages or
        // merges them with the new one.
        dataManager.getOrderList(dataManager.getMemberId(),page,dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<ListResponseEntity<OrderInfo>>() {
                    @Override
                    public void onSuccess(ListResponseEntity<OrderInfo> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode() == 102){
                            view.showToast(e.getMessage());
                        }
                        // Called for every error code, after the optional code-102 toast, so every
                        // failure reaches the view even when no message is shown.
                        view.showLoadFailed();
                    }

                    public void onDataLoaded(ListResponseEntity<OrderInfo> result) {
                        view.showOrderItems(result.getData());
                    }
                });
    }
}
