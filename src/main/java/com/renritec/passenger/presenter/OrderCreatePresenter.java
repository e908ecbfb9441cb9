/*
 * Drives order creation: fetches a price quote, lists vehicle types for a given franchisee, and
 * creates regular, airport or station orders. The price and create calls forward the caller's map
 * unchanged to DataManager, and nothing here adds credentials to it. Only loadVehicleTypes adds
 * the stored token itself. The three create methods differ only in which DataManager call they
 * make, and each hands the returned OrderInfo to showOrder. An error shows a toast only for code
 * 102; a failed quote also resets the price.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.VehicleOrderContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

public class OrderCreatePresenter extends BasePresenter2<VehicleOrderContract.View2> implements VehicleOrderContract.Presenter {

    DataManager dataManager;

    @Inject
    public OrderCreatePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadOrderPrice(HashMap<String, String> map) {
        // The quote comes back as a single String rather than a number and reaches showPrice
        // without parsing.
        dataManager.getOrderPrice(map)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        SingleResponseEntity <String> data = (SingleResponseEntity <String>) response;
                        onData(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                        // Runs for every error code after any toast, so showPrice is called with
                        // an empty string on each failure.
                        view.showPrice("");
                    }

                    public void onData(SingleResponseEntity <String> data) {
                        // If the reply has no data, null is passed to showPrice as it is.
                        view.showPrice(data.getData());
                    }
                });
    }

    @Override
    public void createOrder(HashMap<String, String> map) {
        // The map goes out as given; the created order comes back as a single OrderInfo.
        dataManager.createOrder(map)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        SingleResponseEntity <OrderInfo> data = (SingleResponseEntity <OrderInfo>) response;
                        onData(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onData(SingleResponseEntity <OrderInfo> data) {
                        // showOrder is shared by all three create methods, so the callback alone
                        // does not tell the view which kind of order was created.
                        view.showOrder(data.getData());
                    }
                });
    }

    @Override
    public void createAirportOrder(HashMap<String, String> map) {
        // Same flow as createOrder; only the DataManager call differs.
        dataManager.createAirportOrder(map)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        SingleResponseEntity <OrderInfo> data = (SingleResponseEntity <OrderInfo>) response;
                        onData(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onData(SingleResponseEntity <OrderInfo> data) {
                        view.showOrder(data.getData());
                    }
                });
    }

    @Override
    public void createStationOrder(HashMap<String, String> map) {
        // Same flow again through createStationOrder, with the same OrderInfo reply shape.
        dataManager.createStationOrder(map)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        SingleResponseEntity <OrderInfo> data = (SingleResponseEntity <OrderInfo>) response;
                        onData(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onData(SingleResponseEntity <OrderInfo> data) {
                        view.showOrder(data.getData());
                    }
                });
    }

    @Override
    public void loadVehicleTypes(String franchiseeId) {
        // The franchisee id comes from the caller and the token from storage; MainPresenter uses
        // the stored franchisee id instead.
        dataManager.getVehicleType(franchiseeId, dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ListResponseEntity <VehicleEntity> data = (ListResponseEntity <VehicleEntity>) response;
                        onVehicles(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No fallback call on error, unlike loadOrderPrice, so the view gets no
                        // vehicle callback when this fails.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }

                    }

                    public void onVehicles(ListResponseEntity <VehicleEntity> data) {
                        // Results go to showVehicles, a different view method from the home
                        // screen's showVehicleList.
                        view.showVehicles(data.getData());
                    }
                });

    }

}
