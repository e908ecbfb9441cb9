/*
 * Asks DataManager to send a registration code to a phone number and tells a StatusContract.View2
 * when the request succeeds. Unlike most requests in these presenters, no token is sent. The
 * observable goes through loadingTransformer(view) and a BaseObserver; success calls showCodeSent
 * and failures show a toast only for code 102.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.StatusContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class RegisterCodePresenter extends BasePresenter2<StatusContract.View2> implements StatusContract.Presenter {
    DataManager dataManager;

    @Inject
    public RegisterCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void sendCode(String phoneNumber) {
        dataManager.getRegisterCode(phoneNumber)
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // The response body is not read. Any success simply tells the view that
                        // the code was sent.
                        view.showCodeSent();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Any other error code returns without a view call, so the view gets no
                        // sign that sending failed.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }
}
