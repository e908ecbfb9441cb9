/*
 * Requests the franchisees for a city and passes them to the view. loadFranchiseeList adds the ad
 * code and token held in DataManager and runs the call through loadingTransformer. It then sends
 * the response data to showFranchisees. On any error showFranchisees receives null, after a toast
 * that is shown only for code 102. Either way the view gets exactly one showFranchisees call per
 * request.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.FranchiseeListContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class FranchiseeListPresenter extends BasePresenter2<FranchiseeListContract.View2>
        implements FranchiseeListContract.Presenter {

    DataManager dataManager;

    @Inject
    public FranchiseeListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadFranchiseeList(String city) {
        // The city is combined with the stored ad code and token. Changing either stored value
        // changes which region is queried.
        dataManager.getRegionFranchiseeList(city, dataManager.getAdCode(), dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Raw cast: the response is taken to be a ListResponseEntity of
                        // FranchiseeEntity.
                        ListResponseEntity<FranchiseeEntity> listResponse = (ListResponseEntity) baseResponse;
                        handleList(listResponse);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        }
                        // Null rather than an empty list reaches the view on failure, so the view
                        // must accept a null list.
                        mView.showFranchisees(null);
                    }

                    public void handleList(ListResponseEntity<FranchiseeEntity> listResponse) {
                        mView.showFranchisees(listResponse.getData());
                    }
                });
    }
}
