/*
 * Fetches the price details of one order by id and hands them to an OrderDetailContract.View2 via
 * showOrderInfo. The request combines the order id with the member id and token stored in
 * DataManager. The response is typed as an OrderInfo entity rather than a bare price value.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.OrderDetailContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class OrderPricePresenter extends BasePresenter2<OrderDetailContract.View2> implements OrderDetailContract.Presenter {
    DataManager dataManager;

    @Inject
    public OrderPricePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadOrderPrice(String orderId) {
        dataManager.getOrderPrice(orderId, dataManager.getMemberId(), dataManager.getToken())
                .compose(RxTransformers.<SingleResponseEntity<OrderInfo>>loadingTransformer(view))
                .subscribe(new BaseObserver<SingleResponseEntity<OrderInfo>>() {
                    @Override
                    public void onSuccess(SingleResponseEntity<OrderInfo> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 is shown; any other failure leaves showOrderInfo uncalled.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onDataLoaded(SingleResponseEntity<OrderInfo> result) {
                        view.showOrderInfo(result.getData());
                    }
                });
    }
}
