/*
 * Sends a caller-built parameter map to DataManager.callPolice and confirms the result to the
 * view. The request passes through loadingTransformer. Success calls showConfirmed without reading
 * the response body. An error only toasts the server message when its code is 102, so other
 * failures leave the view without any callback.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.ConfirmContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

public class PolicePresenter extends BasePresenter2<ConfirmContract.View2>
        implements ConfirmContract.Presenter {

    DataManager dataManager;


    @Inject
    public PolicePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void callPolice(HashMap<String, String> params) {
        // params is forwarded unchanged; nothing from DataManager's stored state is added.
        dataManager.callPolice(params)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.showConfirmed();
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        }
                    }
                });
    }
}
