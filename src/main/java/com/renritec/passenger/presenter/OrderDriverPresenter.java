/*
 * Loads an order's status and its driver's details for the driver screen. loadOrderDetail sends
 * the same request as OrderDetailPresenter but reports through showOrderStatus. loadDriverInfo
 * fetches a DriverInfo by driver id and hands it to showDriverInfo. The two calls do not depend on
 * each other; each reads the token from DataManager and shows a toast only for error code 102.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.DriverOrderContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.DriverInfo;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class OrderDriverPresenter extends BasePresenter2<DriverOrderContract.View2> implements DriverOrderContract.Presenter {
    DataManager dataManager;
    @Inject
    public OrderDriverPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void loadOrderDetail(String orderId) {
        // Same arguments as OrderDetailPresenter.loadOrderDetail; only the view callback differs.
        dataManager.getOrderDetail(dataManager.getMemberId(), orderId, dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The generic cast is unchecked, so a body of another raw type throws
                        // ClassCastException inside onSuccess.
                        SingleResponseEntity <OrderInfo> data = (SingleResponseEntity <OrderInfo>) response;
                        onOrder(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }

                    }

                    public void onOrder(SingleResponseEntity <OrderInfo> data) {
                        // The data, possibly null, goes straight to showOrderStatus.
                        view.showOrderStatus(data.getData());
                    }
                });
    }

    @Override
    public void loadDriverInfo(String driverId) {
        // Driver info is requested by driver id and token only, without the member id.
        dataManager.getDriverInfo(driverId, dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cast is inline, and the same unchecked-cast rule applies.
                        onDriver((SingleResponseEntity <DriverInfo>) response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }

                    }

                    public void onDriver(SingleResponseEntity <DriverInfo> data) {
                        // No null check, so a reply without data reaches showDriverInfo as null.
                        view.showDriverInfo(data.getData());
                    }
                });

    }
}
