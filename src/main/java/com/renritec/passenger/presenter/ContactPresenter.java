/*
 * Reads and saves the member's emergency contact. Both methods add the stored member id as
 * account_id and the stored token before calling DataManager. addContact then calls
 * showContactSaved on success, and loadContactInfo hands the returned EmergencyContactInfo to
 * showEmergencyContact. In either method an error reaches the user only when its code is 102.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.EmergencyContactContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.EmergencyContactInfo;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 紧急联系人
 */

public class ContactPresenter extends BasePresenter2<EmergencyContactContract.View2> implements EmergencyContactContract.Presenter {
    DataManager dataManager;

    @Inject
    public ContactPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void addContact(HashMap<String, String> map) {
        // The caller's map is changed in place: put overwrites any account_id or token value the
        // caller had already stored under these keys.
        map.put("account_id", dataManager.getMemberId());
        map.put("token", dataManager.getToken());
        dataManager.addContact(map)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The success response is not read. The view is only told that the
                        // contact was saved.
                        view.showContactSaved();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }
                });

    }

    @Override
    public void loadContactInfo() {
        // A new Object-valued map is built here, unlike addContact, which adds to the caller's
        // String map.
        HashMap<String, Object> params = new HashMap <>();
        params.put("account_id", dataManager.getMemberId());
        params.put("token", dataManager.getToken());
        dataManager.getContactInfo(params)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                            // The generic cast is unchecked: at runtime only the raw
                            // SingleResponseEntity type is checked, so a body of another class
                            // throws ClassCastException here.
                            SingleResponseEntity <EmergencyContactInfo> data = (SingleResponseEntity <EmergencyContactInfo>) response;
                            onContact(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onContact(SingleResponseEntity <EmergencyContactInfo> data) {
                        // Unlike AccountPresenter, this does not check for null, so
                        // showEmergencyContact receives null when the reply has no data.
                        view.showEmergencyContact(data.getData());
                    }
                });

    }
}
