/*
 * Cancels an order for the order-progress screen. cancelOrder sends the caller's parameter map
 * unchanged to DataManager.cancelOrder. On success the view shows a confirmation toast and then
 * gets showOrderCancelled; on error code 102 it shows the error message. getMemberId and getToken
 * give the view the stored credentials from DataManager.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.ProgressContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 取消订单
 */

public class CancelOrderPresenter extends BasePresenter2<ProgressContract.View2> implements ProgressContract.Presenter {

    DataManager dataManager;

    @Inject
    public CancelOrderPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void cancelOrder(HashMap<String, String> map) {
        dataManager.cancelOrder(map)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success shows a fixed confirmation, then calls showOrderCancelled.
                        view.showToast("订单取消成功");
                        view.showOrderCancelled();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors with any code other than 102 give no feedback, and
                        // showOrderCancelled is not called.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public String getMemberId() {
        return dataManager.getMemberId();
    }

    @Override
    public String getToken() {
        return dataManager.getToken();
    }
}
