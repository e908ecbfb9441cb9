/*
 * Requests the current member's in-service orders, reading the member id and token from
 * DataManager at call time instead of taking them as arguments. The observable passes through
 * loadingTransformer(view) and a BaseObserver. Success routes through onDataLoaded to the view,
 * while an error only produces a toast for code 102.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.OrderHistoryContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

/**
 * Loads the member's in-service orders and shows them through showInServiceOrders.
 */
public class InServiceOrderPresenter extends BasePresenter2<OrderHistoryContract.View2> implements OrderHistoryContract.Presenter {
    DataManager dataManager;

    @Inject
    public InServiceOrderPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadInServiceOrder() {
        // Member id and token are read each time the method runs, so the request uses whatever
        // values DataManager holds at that moment.
        dataManager.getInServiceOrder(dataManager.getMemberId(), dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<ListResponseEntity<OrderInfo>>() {
                    @Override
                    public void onSuccess(ListResponseEntity<OrderInfo> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    // The list data is passed as received; no filtering or sorting happens here.
                    public void onDataLoaded(ListResponseEntity<OrderInfo> result) {
                        view.showInServiceOrders(result.getData());
                    }
                });
    }
}
