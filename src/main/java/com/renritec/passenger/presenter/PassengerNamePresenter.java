/*
 * Sends a phone number plus the stored token to DataManager and passes the returned name string to
 * the view. The call composes loadingTransformer(view) and then a BaseObserver whose onSuccess
 * forwards to onDataLoaded. Errors produce a toast only for code 102.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.ErrorMessageContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

/**
 * Looks up a passenger's name by phone. The view receives it through showPassengerName.
 */
public class PassengerNamePresenter extends BasePresenter2<ErrorMessageContract.View2> implements ErrorMessageContract.Presenter {
    DataManager dataManager;

    @Inject
    public PassengerNamePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadPassengerName(String phone) {
        // The phone string is passed to getPassengerName as given; no format check, trimming or
        // empty check is done first.
        dataManager.getPassengerName(phone, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<SingleResponseEntity<String>>() {
                    @Override
                    public void onSuccess(SingleResponseEntity<String> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Other error codes end silently, so showPassengerName is called only on
                        // success.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onDataLoaded(SingleResponseEntity<String> result) {
                        view.showPassengerName(result.getData());
                    }
                });
    }
}
