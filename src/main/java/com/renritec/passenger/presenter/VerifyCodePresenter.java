/*
 * Requests a verification code for a phone number and tells the status view when it has been sent.
 * sendCode passes only the phone to DataManager.getCode, with no token or member id. The view gets
 * showCodeSent on success and a toast only for error code 102.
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

public class VerifyCodePresenter extends BasePresenter2<StatusContract.View2> implements StatusContract.Presenter {

    DataManager dataManager;

    @Inject
    public VerifyCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void sendCode(String phone) {
        // The phone number is sent as given; no format or emptiness check happens here.
        dataManager.getCode(phone)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response body is not read. Success alone tells the view that the code was sent.
                        view.showCodeSent();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 shows its message; on any other error showCodeSent is not
                        // called and the view gets nothing.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }
}
