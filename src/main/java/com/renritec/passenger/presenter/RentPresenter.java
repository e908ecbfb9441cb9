/*
 * Loads the rental options of a franchisee and the franchisees of a region, reporting each to a
 * RentFranchiseeContract.View2. Both methods compose a DataManager request with
 * loadingTransformer(view) and subscribe a BaseObserver. On success the list data goes to the
 * view; on any error, after a toast for code 102, the same view method is called with null, so the
 * list callback is reached on failure as well as on success.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.RentFranchiseeContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.RentEntity;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class RentPresenter extends BasePresenter2<RentFranchiseeContract.View2> implements RentFranchiseeContract.Presenter {
    DataManager dataManager;

    @Inject
    public RentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadRentList(String franchiseeId, String serviceType) {
        // franchiseeId and serviceType pass unchanged to getCustomType, together with the stored
        // token.
        dataManager.getCustomType(franchiseeId,serviceType,dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<ListResponseEntity<RentEntity>>() {
                    @Override
                    public void onSuccess(ListResponseEntity<RentEntity> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode() == 102){
                            view.showToast(e.getMessage());
                        }
                        // Null, not an empty list, marks the failure, so a view that iterates the
                        // list must check for null first.
                        view.showRentals(null);
                    }

                    public void onDataLoaded(ListResponseEntity<RentEntity> result) {
                        // getData is forwarded unchecked, so a success response without data also
                        // reaches showRentals as null.
                        view.showRentals(result.getData());
                    }
                });
    }

    @Override
    public void loadFranchisees(String city) {
        // Besides the given city, the stored ad code is sent too, so the result depends
        // on both.
        dataManager.getRegionFranchiseeList(city,dataManager.getAdCode(),dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<ListResponseEntity<FranchiseeEntity>>() {
                    @Override
                    public void onSuccess(ListResponseEntity<FranchiseeEntity> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode() == 102){
                            view.showToast(e.getMessage());
                        }
                        // As with rentals, null is passed for every error code, matching the error
                        // handling of loadRentList.
                        view.showRentFranchisees(null);
                    }

                    public void onDataLoaded(ListResponseEntity<FranchiseeEntity> result) {
                        // The franchisee list is passed as received; no sorting or filtering is
                        // done here.
                        view.showRentFranchisees(result.getData());
                    }
                });
    }
}
