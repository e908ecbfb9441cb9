/*
 * Starts a balance recharge through one of two payment routes, Alipay or Wx, and returns what the
 * payment step needs to a WxRechargeContract.View2. Both methods follow the same chain: a
 * DataManager request carrying the stored token, loadingTransformer(view), then a BaseObserver
 * that routes success to onDataLoaded. The Alipay path extracts only the order string from its
 * result, while the Wx path passes the whole WxRechargeResult on.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.WxRechargeContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.AlipayRechargeResult;
import com.renritec.passenger.data.entity.WxRechargeResult;
import com.renritec.passenger.util.RxTransformers;

import javax.inject.Inject;

public class RechargePresenter extends BasePresenter2<WxRechargeContract.View2> implements WxRechargeContract.Presenter {
    DataManager dataManager;

    @Inject
    public RechargePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void rechargeByAlipay(String accountId, String price, String channel) {
        // The request is built from accountId, price and the stored token.
        dataManager.rechargeByAlipay(accountId, price, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<SingleResponseEntity<AlipayRechargeResult>>() {
                    @Override
                    public void onSuccess(SingleResponseEntity<AlipayRechargeResult> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 shows a message; other failures end without any view call,
                        // so showAlipayOrder is not reached.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onDataLoaded(SingleResponseEntity<AlipayRechargeResult> result) {
                        // Null data would otherwise throw on getOrderString; instead a fixed error
                        // toast is shown and showAlipayOrder is skipped.
                        if (result.getData() != null) {
                            view.showAlipayOrder(result.getData().getOrderString());
                        } else {
                            view.showToast("数据错误");
                        }
                    }
                });
    }

    @Override
    public void rechargeByWx(String accountId, String price, String channel) {
        // Built like the Alipay request, from accountId, price and the stored token.
        dataManager.rechargeByWx(accountId, price, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(view))
                .subscribe(new BaseObserver<SingleResponseEntity<WxRechargeResult>>() {
                    @Override
                    public void onSuccess(SingleResponseEntity<WxRechargeResult> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onDataLoaded(SingleResponseEntity<WxRechargeResult> result) {
                        // The whole result object is forwarded with no null check on the data, so
                        // the view receives it exactly as the response carries it.
                        view.showWxPayResult(result.getData());
                    }
                });
    }
}
