/*
 * Changes the signed-in user's password. updatePsw sends the stored member id and token from
 * DataManager together with the old and new password. The call runs through loadingTransformer and
 * reports success through showPswUpdated. Errors only toast the server message when the code is
 * 102.
 */
package com.renritec.passenger.presenter;

import android.text.TextUtils;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.ErrorContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class UpdatePswPresenter extends BasePresenter2<ErrorContract.View2>
        implements ErrorContract.Presenter {

    DataManager dataManager;

    @Inject
    public UpdatePswPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void updatePsw(String phone, String code, String oldPwd, String newPwd) {
        // Member id and token are read from DataManager at call time, so they must already be
        // stored, as loginByCode does after a successful login.
        dataManager.updatePsw(dataManager.getMemberId(), oldPwd, newPwd, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        // Only the toast depends on the code; this branch has nothing else to run.
                        if (apiException.getCode() == 102)
                            mView.showToast(apiException.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // showPswUpdated runs on every success, with "" when the response
                        // message is empty. Failures other than code 102 produce no callback at
                        // all.
                        if (!TextUtils.isEmpty(baseResponse.getMessage()))
                            mView.showPswUpdated(baseResponse.getMessage());
                        else
                            mView.showPswUpdated("");
                    }
                });
    }
}
