/*
 * Fetches one driver's details by id and passes them to a DriverContract.View2. loadDriverInfo
 * adds the stored token from DataManager to the request, composes the observable with
 * loadingTransformer(view) and subscribes a BaseObserver. onSuccess forwards to onDataLoaded,
 * which calls showDriverDetail with the response data.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.DriverContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.DriverInfo;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class DriverInfoPresenter extends BasePresenter2<DriverContract.View2> implements DriverContract.Presenter {
    DataManager dataManager;

    @Inject
    public DriverInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadDriverInfo(String driverId) {
        dataManager.getDriverInfo(driverId, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<SingleResponseEntity<DriverInfo>>() {
                    @Override
                    public void onSuccess(SingleResponseEntity<DriverInfo> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors with code 102 show their message; any other code returns
                        // silently, and showDriverDetail is called only on success.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onDataLoaded(SingleResponseEntity<DriverInfo> result) {
                        view.showDriverDetail(result.getData());
                    }
                });
    }
}
