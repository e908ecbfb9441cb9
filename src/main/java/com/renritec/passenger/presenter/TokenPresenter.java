package com.renritec.passenger.presenter;

import android.text.TextUtils;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.RetryContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.RefreshResult;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.util.DateUtils;
import com.renritec.passenger.util.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Checks whether the stored login is complete and refreshes the token once at least 24 hours have
 * passed.
 */
public class TokenPresenter extends BasePresenter2<RetryContract.View2> implements RetryContract.Presenter {
    DataManager dataManager;

    @Inject
    public TokenPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void checkAndRefreshToken(String token) {
        // Time of the last successful refresh, stored in epoch milliseconds by
        // setRefreshTokenTime.
        Long performedTime = dataManager.getRefreshTokenTime();
        // Example: a refresh stored 90,000,000 ms ago gives 90,000,000 / 3,600,000 = 25 hour
        // units, which meets the 24 threshold.
        Long currTime = System.currentTimeMillis();

        // refresh the token once at least 24 hours have passed since the last refresh
        if (DateUtils.diffInUnit(currTime, performedTime, 3600000) >= 24L) {
            dataManager.refreshToken(token)
                    .compose(RxTransformers.loadingTransformer(view))
                    .subscribe(new BaseObserver<SingleResponseEntity<RefreshResult>>() {
                        @Override
                        public void onSuccess(SingleResponseEntity<RefreshResult> result) {
                            onDataLoaded(result);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On error, the token and its timestamp stay unchanged and, as with an
                            // empty token, the login screen opens.
                            if (e.getCode() == 102) {
                                view.showToast(e.getMessage());
                            }
                            view.goToLogin();
                        }

                        public void onDataLoaded(SingleResponseEntity<RefreshResult> result) {
                            // Token and time are saved only when the new token is non-empty. An
                            // empty token keeps the old timestamp, so the refresh is retried next
                            // time, and the login screen opens.
                            if (!TextUtils.isEmpty(result.getData().getToken())) {
                                dataManager.setToken(result.getData().getToken());
                                dataManager.setRefreshTokenTime(System.currentTimeMillis());
                                view.goToHome();
                            } else {
                                view.goToLogin();
                            }
                        }
                    });
        } else {
            // Within 24 hours, no request is made and the current token is kept.
            view.goToHome();
        }
    }

    @Override
    public void checkLoginState() {
        // Waits one second before reading the stored login data.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.<Long>loadingTransformer(view))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTimerFired(aLong);
                    }

                    public void onTimerFired(Long aLong) throws Exception {
                        String token = dataManager.getToken();
                        String memberId = dataManager.getMemberId();
                        UserInfo user = dataManager.queryUserById(memberId);
                        // All three must be present: member id, token, and a locally stored user
                        // for that id. If any one is missing, the login screen opens and no
                        // network call is made.
                        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(token) && user != null) {
                            checkAndRefreshToken(token);
                        } else {
                            view.goToLogin();
                        }
                    }
                });
    }
}
