/*
 * Sends order-creation and price requests built from a caller's HashMap of parameters and reports
 * the outcome to a ToastContract.View2. Each method takes a DataManager observable, composes it
 * with RxTransformers.loadingTransformer(view) and subscribes a BaseObserver whose callbacks call
 * back into the inherited view. The two requests are independent, and neither touches any state
 * besides the injected DataManager and the view.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.ToastContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

public class CreateOrderPresenter extends BasePresenter2<ToastContract.View2> implements ToastContract.Presenter {
    /**
     * Set once by the injected constructor and used by both request methods; each params map is
     * handed to it as the caller passed it.
     */
    DataManager dataManager;

    @Inject
    public CreateOrderPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void createOrder(HashMap<String, String> params) {
        dataManager.createOrder(params)
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // Success only tells the view that the order was created. The response
                        // body is not read.
                        view.showOrderCreated();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 surfaces as a toast with the exception message; any other
                        // error code returns without a view call, so showOrderCreated is the only
                        // signal the view gets from this request.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadOrderPrice(HashMap<String, String> params) {
        dataManager.getOrderPrice(params)
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<SingleResponseEntity<String>>() {
                    @Override
                    public void onSuccess(SingleResponseEntity<String> result) {
                        // onDataLoaded forwards the raw data string, so showPrice receives either
                        // the response string on success or an empty string from onError.
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                        // Every error still calls showPrice, with an empty string, after the
                        // optional code-102 toast.
                        view.showPrice("");
                    }

                    public void onDataLoaded(SingleResponseEntity<String> result) {
                        view.showPrice(result.getData());
                    }
                });
    }
}
