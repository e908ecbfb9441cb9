/*
 * Serves the home screen: uploads device info, loads vehicle types, franchisees and in-service
 * orders, refreshes the session token, and checks for an emergency contact. Every request reads
 * the stored token from DataManager or takes a caller map, and goes through
 * RxTransformers.loadingTransformer with the view. Each reply is cast from BaseResponse and passed
 * to the matching show method. Only refreshToken writes state: a new non-empty token and the
 * current time replace the stored ones. Errors are handled per call: most show code 102 as a
 * toast, loadFranchisees always clears the list, and checkContactInfo reacts only to code "300".
 */
package com.renritec.passenger.presenter;

import android.text.TextUtils;

import com.quabevo.baselib.http.exception.ApiException;
import com.quabevo.baselib.http.observer.BaseObserver;
import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.ErrorMsg;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.base.BasePresenter2;
import com.renritec.passenger.contract.HomeContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.EmergencyContactInfo;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.RefreshResult;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.util.RxTransformers;

import java.util.HashMap;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter2<HomeContract.View2> implements HomeContract.Presenter {
    DataManager dataManager;

    @Inject
    public MainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void uploadDeviceInfo(HashMap <String, String> hashMap) {
        dataManager.uploadDeviceInfo(hashMap)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view hears of the device info upload only when it succeeds. On any
                        // error it is not told.
                        view.showDeviceInfoUploaded();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code 102 is shown; on other errors the view hears nothing.
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }

                    }
                });
    }

    @Override
    public void loadVehicleTypes() {
        // Uses the franchisee id held by DataManager, unlike
        // OrderCreatePresenter.loadVehicleTypes, which takes the id as an argument.
        dataManager.getVehicleType(dataManager.getFranchiseeId(), dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ListResponseEntity <VehicleEntity> data = (ListResponseEntity <VehicleEntity>) response;
                        onVehicles(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }

                    }

                    public void onVehicles(ListResponseEntity <VehicleEntity> data) {
                        // The list is passed on without a check, so it may be null or empty.
                        view.showVehicleList(data.getData());
                    }
                });

    }

    @Override
    public void loadFranchisees(String adCode) {
        // The ad code is the only caller-supplied value. The token comes from storage.
        dataManager.getFranchiseeList(adCode, dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ListResponseEntity <FranchiseeEntity> data = (ListResponseEntity <FranchiseeEntity>) response;
                        onFranchisees(data);

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                        // This runs for every error, after any toast, so showFranchiseeList is
                        // called with null on each failure, whatever the code.
                        view.showFranchiseeList(null);
                    }

                    public void onFranchisees(ListResponseEntity <FranchiseeEntity> data) {
                        view.showFranchiseeList(data.getData());
                    }
                });

    }

    @Override
    public void loadInServiceOrder() {
        // Requests orders for the stored member id; the whole OrderInfo list goes to
        // showOrderList.
        dataManager.getInServiceOrder(dataManager.getMemberId(),dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ListResponseEntity <OrderInfo> data = (ListResponseEntity <OrderInfo>) response;
                        onOrders(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onOrders(ListResponseEntity <OrderInfo> data) {
                        view.showOrderList(data.getData());
                    }
                });

    }

    @Override
    public void refreshToken() {
        dataManager.refreshToken(dataManager.getToken())
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        SingleResponseEntity<RefreshResult> result= (SingleResponseEntity <RefreshResult>) response;
                        onRefresh(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 102) {
                            view.showToast(e.getMessage());
                        }
                    }

                    public void onRefresh(SingleResponseEntity <RefreshResult> result) {
                        // A null body, null data or a blank token leaves both the stored token and
                        // the refresh time unchanged, and no error is shown.
                        if(result!=null){
                            RefreshResult refreshResult=result.getData();
                            if(refreshResult!=null&&!TextUtils.isEmpty(refreshResult.getToken())){
                                // Resets the timestamp that LoginPresenter2 first set at login, so
                                // the age now counts from this refresh.
                                dataManager.setRefreshTokenTime(System.currentTimeMillis());
                                dataManager.setToken(refreshResult.getToken());
                            }
                        }
                    }
                });
    }

    @Override
    public void checkContactInfo() {
        // The same request as ContactPresenter.loadContactInfo, but here only the failure path
        // leads to a view call.
        HashMap<String,Object>param=new HashMap <>();
        param.put("account_id", dataManager.getMemberId());
        param.put("token",dataManager.getToken());
        dataManager.getContactInfo(param)
                .compose(RxTransformers.<BaseResponse>loadingTransformer(view))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onContact((SingleResponseEntity<EmergencyContactInfo>) response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // error code "300": no emergency contact set yet
                        ErrorMsg error=e.getErrorMsg();
                        // The null check covers exceptions that carry no ErrorMsg; the code is
                        // compared as a string, and no toast is shown for 102 or any other code.
                        if(error!=null&&"300".equals(error.getCode())){
                            view.showNoEmergencyContact();
                        }

                    }
                    public void onContact(SingleResponseEntity <EmergencyContactInfo> result){

                    }
                });
    }
}
