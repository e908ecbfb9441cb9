/*
 * Runs keyword searches for stations or for airports and sends the matches to a
 * SearchContract.View2. The two methods differ only in the DataManager call; both add the stored
 * token, compose loadingTransformer(view) and deliver results through the same showSearchResults
 * method. Because they share that callback, the view cannot tell from the call itself which search
 * a result list came from.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.SearchContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.SearchEntity;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter2<SearchContract.View2> implements SearchContract.Presenter {
    DataManager dataManager;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void searchStation(String keyword) {
        // The keyword is passed as given, with no trimming or empty check before the request.
        dataManager.searchAllStation(keyword, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<ListResponseEntity<SearchEntity>>() {
                    @Override
                    public void onSuccess(ListResponseEntity<SearchEntity> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 produces a message; other errors end silently and
                        // showSearchResults is not called.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onDataLoaded(ListResponseEntity<SearchEntity> result) {
                        view.showSearchResults(result.getData());
                    }
                });
    }

    @Override
    public void searchAirport(String keyword) {
        // Same chain as searchStation, differing only in the DataManager method used.
        dataManager.searchAllAirport(keyword, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<ListResponseEntity<SearchEntity>>() {
                    @Override
                    public void onSuccess(ListResponseEntity<SearchEntity> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onDataLoaded(ListResponseEntity<SearchEntity> result) {
                        view.showSearchResults(result.getData());
                    }
                });
    }
}
