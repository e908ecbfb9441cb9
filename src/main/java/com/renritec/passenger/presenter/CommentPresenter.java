/*
 * Submits a comment built by the caller. submitComment passes the parameter map as it is to
 * DataManager.submitComment. On success it shows a fixed notice through showNotice; on error code
 * 102 it shows the error message as a toast.
 */
package com.renritec.passenger.presenter;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.MessageContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter2<MessageContract.View2> implements MessageContract.Presenter {
    DataManager dataManager;

    @Inject
    public CommentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void submitComment(HashMap<String, String> params) {
        // The map goes out unchanged and no member id or token is added here, so the caller
        // supplies every field of the request.
        dataManager.submitComment(params)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showNotice("评价成功");
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 shows its message; any other failure leaves the view
                        // without a notice or toast.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }
}
