/*
 * Starts the payment paths for an order and looks up the account to pay from. The Alipay and
 * WeChat calls send the order id with the stored token and return data for the view to open the
 * payment. Account payment and account lookup send a caller-built parameter map as is. Every call
 * goes through loadingTransformer and reports success through its own view method. The Alipay and
 * WeChat paths toast only code 102, while account payment and lookup toast the server message for
 * 102 and the localized message otherwise.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.WalletRechargeContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.AccountObj;
import com.renritec.passenger.data.entity.AlipayRechargeResult;
import com.renritec.passenger.data.entity.WxRechargeResult;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

public class PayPresenter extends BasePresenter2<WalletRechargeContract.View2>
        implements WalletRechargeContract.Presenter {

    /**
     * Source of the payment endpoints and of the token added to the Alipay and WeChat calls.
     */
    DataManager dataManager;

    @Inject
    public PayPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void payByAlipay(String orderId) {
        // Asks the server for an order string for the order id, using the stored token.
        dataManager.doAlipay(orderId, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Unchecked cast: assumes doAlipay emits a SingleResponseEntity carrying
                        // an AlipayRechargeResult.
                        SingleResponseEntity<AlipayRechargeResult> singleResponse =
                                (SingleResponseEntity<AlipayRechargeResult>) baseResponse;
                        handleAlipay(singleResponse);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        }
                    }

                    public void handleAlipay(SingleResponseEntity<AlipayRechargeResult> singleResponse) {
                        // A null data body shows a fixed toast. Otherwise the order string is
                        // handed to showAlipayOrder.
                        if (singleResponse.getData() != null) {
                            mView.showAlipayOrder(singleResponse.getData().getOrderString());
                        } else {
                            mView.showToast("数据错误");
                        }
                    }
                });
    }

    @Override
    public void payByWechat(String orderId) {
        // Same shape as payByAlipay, but the whole WxRechargeResult is passed on rather than a
        // single string.
        dataManager.doWechatPay(orderId, dataManager.getToken())
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        SingleResponseEntity<WxRechargeResult> singleResponse =
                                (SingleResponseEntity<WxRechargeResult>) baseResponse;
                        handleWechat(singleResponse);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        }
                    }

                    public void handleWechat(SingleResponseEntity<WxRechargeResult> singleResponse) {
                        // Unlike handleAlipay there is no null check here, so a null data body
                        // reaches showWxRechargeResult as null.
                        mView.showWxRechargeResult(singleResponse.getData());
                    }
                });

    }

    @Override
    public void payByAccount(HashMap<String, String> params) {
        // params goes to doAccountPay untouched; this method adds no token or order id of its own.
        dataManager.doAccountPay(params)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response body is not read; any successful response counts as paid.
                        mView.showPaySuccess();
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        } else {
                            // Errors other than 102 still produce a toast on this path, using
                            // getLocalizedMessage.
                            mView.showToast(apiException.getLocalizedMessage());
                        }
                    }
                });
    }

    @Override
    public void loadAccountId(HashMap<String, Object> params) {
        // Looks up the account matching params and passes its data, which may be null, to
        // showAccount.
        dataManager.getAccountId(params)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        SingleResponseEntity<AccountObj> singleResponse =
                                (SingleResponseEntity) baseResponse;
                        handleAccount(singleResponse);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException.getCode() == 102) {
                            mView.showToast(apiException.getMessage());
                        } else {
                            mView.showToast(apiException.getLocalizedMessage());
                        }
                    }

                    public void handleAccount(SingleResponseEntity<AccountObj> singleResponse) {
                        mView.showAccount(singleResponse.getData());
                    }
                });
    }
}
