/*
 * Loads one order's details for the order screen. loadOrderDetail sends the stored member id, the
 * given order id and the stored token to DataManager.getOrderDetail. It passes the returned
 * OrderInfo to showOrderDetail and shows a toast only for error code 102.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.OrderContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class OrderDetailPresenter extends BasePresenter2<OrderContract.View2> implements OrderContract.Presenter {

    DataManager dataManager;

    @Inject
    public OrderDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void loadOrderDetail(String orderId) {
        // Member id and token are read from DataManager at call time, so the request uses the
        // session stored at that moment.
        dataManager.getOrderDetail(dataManager.getMemberId(), orderId, dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onOrder((SingleResponseEntity <OrderInfo>) response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 shows a toast; on other errors the detail view gets no
                        // callback.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onOrder(SingleResponseEntity <OrderInfo> data) {
                        // No null check: a reply without data passes null to showOrderDetail.
                        view.showOrderDetail(data.getData());
                    }
                });
    }
}
