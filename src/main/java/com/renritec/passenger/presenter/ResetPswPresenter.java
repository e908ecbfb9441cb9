/*
 * Resets a password using a phone number, a verification code and a new password, then notifies
 * the view. The single DataManager.resetPsw call runs through loadingTransformer, and the response
 * outcome decides which view callbacks fire.
 */
package com.renritec.passenger.presenter;

import android.text.TextUtils;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.RefreshContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class ResetPswPresenter extends BasePresenter2<RefreshContract.View2>
        implements RefreshContract.Presenter {

    DataManager dataManager;


    @Inject
    public ResetPswPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void resetPsw(String phone, String code, String newpsw) {
        // All three values go to the server as given; no token or stored member id is attached.
        dataManager.resetPsw(phone, code, newpsw)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        // Without braces, only the toast is conditional; no other statement runs
                        // for any error.
                        if (apiException.getCode() == 102)
                            mView.showToast(apiException.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse updatePswResult) {
                        // A non-empty response message is toasted first, then showPswReset runs. On
                        // error showPswReset does not run, and only code 102 is shown.
                        if (!TextUtils.isEmpty(updatePswResult.getMessage()))
                            mView.showToast(updatePswResult.getMessage());
                        mView.showPswReset();
                    }
                });
    }
}
