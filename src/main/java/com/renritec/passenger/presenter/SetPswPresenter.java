/*
 * Sends the password-setting request and gives the view access to registration values held in
 * DataManager. setPsw forwards a caller-built map through loadingTransformer. The remaining
 * methods read or write DataManager directly: the MAC address, the registration phone and the
 * introducer. clearData wipes DataManager's stored data.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.ReloadContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

public class SetPswPresenter extends BasePresenter2<ReloadContract.View2>
        implements ReloadContract.Presenter {

    DataManager dataManager;

    @Inject
    public SetPswPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Sends params unchanged. showPswSet runs only on success. Errors other than code 102 give no
     * feedback.
     */
    @Override
    public void setPsw(HashMap<String, Object> params) {
        dataManager.setPsw(params)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102)
                            mView.showToast(apiException.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse setPswResult) {
                        mView.showPswSet();
                    }
                });
    }

    @Override
    public void clearData() {
        // Delegates to DataManager.clear, which decides what is removed.
        dataManager.clear();
    }

    @Override
    public String getAddressMac() {
        // Pairs with setAddressMac, which writes the same DataManager value.
        return dataManager.getAddressMAC();
    }

    @Override
    public String getRegisterPhone() {
        // Reads a value stored elsewhere; this presenter never writes it.
        return dataManager.getRegisterPhone();
    }

    @Override
    public String getIntroducer() {
        return dataManager.getIntroducer();
    }

    @Override
    public void setAddressMac(String addressMac) {
        dataManager.setAddressMAC(addressMac);
    }
}
