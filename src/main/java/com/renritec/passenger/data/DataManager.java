package com.renritec.passenger.data;

import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.quabevo.baselib.integration.IRepositoryManager;
import com.renritec.passenger.app.ApiService;
import com.renritec.passenger.data.db.DBHelper;
import com.renritec.passenger.data.entity.AccountDetailObj;
import com.renritec.passenger.data.entity.AccountObj;
import com.renritec.passenger.data.entity.AlipayRechargeResult;
import com.renritec.passenger.data.entity.ContactInfo;
import com.renritec.passenger.data.entity.DriverInfo;
import com.renritec.passenger.data.entity.EmergencyContactInfo;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.LoginResult;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.RefreshResult;
import com.renritec.passenger.data.entity.RentEntity;
import com.renritec.passenger.data.entity.SearchEntity;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.data.entity.WxRechargeResult;
import com.renritec.passenger.data.prefs.BasePrefsHelp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Single entry point for callers. It implements the network, database and preference interfaces
 * and forwards each call unchanged to the matching delegate, adding no caching, checks or
 * threading of its own. Any method added to one of the three interfaces must also be forwarded
 * here, or this class stops compiling.
 */
public class DataManager implements ApiService, DBHelper, BasePrefsHelp {
    ApiService apiService;
    DBHelper mDbHelper;
    BasePrefsHelp mPreferencesHelper;

    /**
     * The API service is obtained from the repository manager, while the database and preference
     * helpers are passed in. Those two can therefore be swapped for any other implementation of
     * their interfaces.
     */
    public DataManager(IRepositoryManager manager, DBHelper mDbHelper, BasePrefsHelp preferencesHelper) {
        this.apiService = manager.obtainRetrofitService(ApiService.class);
        this.mDbHelper = mDbHelper;
        this.mPreferencesHelper = preferencesHelper;
    }

    /**
     * The network methods below return the delegate's Observable as is, leaving errors and
     * scheduling to the subscriber. Most take memberId and token as arguments. Nothing here reads
     * the stored values from preferences, so callers must fetch getMemberId() and getToken()
     * themselves.
     */
    @Override
    public Observable<LoginResult> login(String phone, String pwd, String imei) {
        return apiService.login(phone, pwd, imei);
    }

    @Override
    public Observable<LoginResult> loginByCode(String phone, String code, String deviceId) {
        return apiService.loginByCode(phone, code, deviceId);
    }

    @Override
    public Observable<BaseResponse> getCode(String mobilePhone) {
        return apiService.getCode(mobilePhone);
    }

    @Override
    public Observable<BaseResponse> verifyCode(String mobilePhone, String authCode, String memberType) {
        return apiService.verifyCode(mobilePhone, authCode, memberType);
    }

    @Override
    public Observable<BaseResponse> getRegisterCode(String phone) {
        return apiService.getRegisterCode(phone);
    }

    @Override
    public Observable<BaseResponse> verifyRegisterCode(String mobilePhone, String authCode, String memberType) {
        return apiService.verifyRegisterCode(mobilePhone, authCode, memberType);
    }

    @Override
    public Observable<BaseResponse> resetPsw(String mobilePhone, String password, String authToken) {
        return apiService.resetPsw(mobilePhone, password, authToken);
    }

    @Override
    public Observable<BaseResponse> updatePsw(String memberId, String token, String oldPwd, String newPwd) {
        return apiService.updatePsw(memberId, token, oldPwd, newPwd);
    }

    /**
     * Map-based requests differ in value type: some take HashMap<String, Object>, others
     * HashMap<String, String>, matching each declaration in ApiService.
     */
    @Override
    public Observable<BaseResponse> setPsw(HashMap<String, Object> map) {
        return apiService.setPsw(map);
    }

    @Override
    public Observable<SingleResponseEntity<AccountObj>> getAccount(String memberId, String token, String customTypeId, String startAddr, String endAddr) {
        return apiService.getAccount(memberId, token, customTypeId, startAddr, endAddr);
    }

    @Override
    public Observable<ListResponseEntity<AccountDetailObj>> getAccountList(String memberId, int day, String token) {
        return apiService.getAccountList(memberId, day, token);
    }

    @Override
    public Observable<ListResponseEntity<AccountDetailObj>> getRechargeList(String memberId, int day, String token) {
        return apiService.getRechargeList(memberId, day, token);
    }

    @Override
    public Observable<SingleResponseEntity<AlipayRechargeResult>> rechargeByAlipay(String memberId, String price, String token) {
        return apiService.rechargeByAlipay(memberId, price, token);
    }

    @Override
    public Observable<SingleResponseEntity<WxRechargeResult>> rechargeByWx(String memberId, String price, String token) {
        return apiService.rechargeByWx(memberId, price, token);
    }

    @Override
    public Observable<BaseResponse> cancelOrder(HashMap<String, String> map) {
        return apiService.cancelOrder(map);
    }

    @Override
    public Observable<ListResponseEntity<OrderInfo>> getOrderList(String memberId, int day, String token) {
        return apiService.getOrderList(memberId, day, token);
    }

    @Override
    public Observable<SingleResponseEntity<OrderInfo>> getOrderDetail(String memberId, String orderId, String token) {
        return apiService.getOrderDetail(memberId, orderId, token);
    }

    /**
     * Takes the current token. Saving the new token and calling setRefreshTokenTime is up to the
     * caller.
     */
    @Override
    public Observable<SingleResponseEntity<RefreshResult>> refreshToken(String memberId) {
        return apiService.refreshToken(memberId);
    }

    @Override
    public Observable<SingleResponseEntity<String>> getPassengerName(String memberId, String token) {
        return apiService.getPassengerName(memberId, token);
    }

    @Override
    public Observable<ListResponseEntity<OrderInfo>> getInServiceOrder(String memberId, String token) {
        return apiService.getInServiceOrder(memberId, token);
    }

    /**
     * The franchisee id is passed explicitly; the one saved with setFranchiseeId is not used
     * automatically.
     */
    @Override
    public Observable<ListResponseEntity<RentEntity>> getServiceType(String memberId, String token, String franchiseeId) {
        return apiService.getServiceType(memberId, token, franchiseeId);
    }

    @Override
    public Observable<ListResponseEntity<VehicleEntity>> getVehicleType(String memberId, String token) {
        return apiService.getVehicleType(memberId, token);
    }

    @Override
    public Observable<ListResponseEntity<FranchiseeEntity>> getFranchiseeList(String memberId, String token) {
        return apiService.getFranchiseeList(memberId, token);
    }

    @Override
    public Observable<ListResponseEntity<FranchiseeEntity>> getRegionFranchiseeList(String memberId, String token, String code) {
        return apiService.getRegionFranchiseeList(memberId, token, code);
    }

    @Override
    public Observable<BaseResponse> uploadDeviceInfo(HashMap<String, String> map) {
        return apiService.uploadDeviceInfo(map);
    }

    @Override
    public Observable<SingleResponseEntity<DriverInfo>> getDriverInfo(String memberId, String token) {
        return apiService.getDriverInfo(memberId, token);
    }

    /**
     * This is overloaded with getOrderPrice(HashMap) below, which returns
     * SingleResponseEntity<String> rather than OrderInfo. The argument type picks the overload, so
     * changing either parameter list can silently move callers to the other one.
     */
    @Override
    public Observable<SingleResponseEntity<OrderInfo>> getOrderPrice(String memberId, String token, String fromInfoLng) {
        return apiService.getOrderPrice(memberId, token, fromInfoLng);
    }

    /**
     * doAlipay and doWechatPay take only the member id and token, and share their result types
     * with the recharge calls above.
     */
    @Override
    public Observable<SingleResponseEntity<AlipayRechargeResult>> doAlipay(String memberId, String authToken) {
        return apiService.doAlipay(memberId, authToken);

    }

    @Override
    public Observable<SingleResponseEntity<WxRechargeResult>> doWechatPay(String memberId, String authToken) {
        return apiService.doWechatPay(memberId, authToken);
    }

    @Override
    public Observable<BaseResponse> doAccountPay(HashMap<String, String> map) {
        return apiService.doAccountPay(map);
    }

    @Override
    public Observable<SingleResponseEntity<AccountObj>> getAccountId(HashMap<String, Object> map) {
        return apiService.getAccountId(map);
    }

    @Override
    public Observable<BaseResponse> submitComment(HashMap<String, String> map) {
        return apiService.submitComment(map);
    }

    @Override
    public Observable<ListResponseEntity<SearchEntity>> searchAllAirport(String authToken, String address) {
        return apiService.searchAllAirport(authToken, address);
    }

    @Override
    public Observable<ListResponseEntity<SearchEntity>> searchAllStation(String authToken, String address) {
        return apiService.searchAllStation(authToken, address);
    }

    @Override
    public Observable<ListResponseEntity<RentEntity>> getCustomType(String authToken, String memberType, String memberId) {
        return apiService.getCustomType(authToken, memberType, memberId);
    }

    /**
     * Map-based overload of getOrderPrice; its result carries a String, not an OrderInfo.
     */
    @Override
    public Observable<SingleResponseEntity<String>> getOrderPrice(HashMap<String, String> map) {
        return apiService.getOrderPrice(map);
    }

    @Override
    public Observable<SingleResponseEntity<OrderInfo>> createOrder(HashMap<String, String> map) {
        return apiService.createOrder(map);
    }

    @Override
    public Observable<SingleResponseEntity<OrderInfo>> createAirportOrder(HashMap<String, String> map) {
        return apiService.createAirportOrder(map);
    }

    @Override
    public Observable<SingleResponseEntity<OrderInfo>> createStationOrder(HashMap<String, String> map) {
        return apiService.createStationOrder(map);
    }

    @Override
    public Observable<BaseResponse> callPolice(HashMap<String, String> map) {
        return apiService.callPolice(map);
    }

    @Override
    public Observable<BaseResponse> addContact(HashMap<String, String> map) {
        return apiService.addContact(map);
    }

    @Override
    public Observable<SingleResponseEntity<EmergencyContactInfo>> getContactInfo(HashMap<String, Object> map) {
        return apiService.getContactInfo(map);
    }

    /**
     * DBHelper
     */
    @Override
    public void insertUserInfo(UserInfo userInfo) {
        // Database methods return plain values rather than Observables, so they block the calling
        // thread for as long as the delegate takes.
        mDbHelper.insertUserInfo(userInfo);
    }

    @Override
    public void deleteUserById(String wxId) {
        mDbHelper.deleteUserById(wxId);
    }

    @Override
    public UserInfo queryUserById(String wxId) {
        return mDbHelper.queryUserById(wxId);
    }

    @Override
    public void updateUser(UserInfo userInfo) {
        mDbHelper.updateUser(userInfo);
    }

    @Override
    public void deleteUserInfo() {
        mDbHelper.deleteUserInfo();
    }

    @Override
    public List<ContactInfo> queryContactList() {
        return mDbHelper.queryContactList();
    }

    @Override
    public void deleteAllContactInfo() {
        mDbHelper.deleteAllContactInfo();
    }

    @Override
    public ContactInfo queryContactById(String phone) {
        return mDbHelper.queryContactById(phone);
    }

    @Override
    public void insertContactInfo(ContactInfo info) {
        mDbHelper.insertContactInfo(info);
    }

    @Override
    public void updateContactInfo(ContactInfo info) {
        mDbHelper.updateContactInfo(info);
    }

    /**
     * BasePrefsHelp
     */
    @Override
    public void setMemberId(String memberId) {
        mPreferencesHelper.setMemberId(memberId);
    }

    @Override
    public String getMemberId() {
        return mPreferencesHelper.getMemberId();
    }

    @Override
    public void setToken(String token) {
        mPreferencesHelper.setToken(token);
    }

    @Override
    public String getToken() {
        return mPreferencesHelper.getToken();
    }

    /**
     * A long, exactly as saved by setRefreshTokenTime; its unit is whatever the caller stored.
     */
    @Override
    public long getRefreshTokenTime() {
        return mPreferencesHelper.getRefreshTokenTime();
    }

    @Override
    public void setRefreshTokenTime(long time) {
        mPreferencesHelper.setRefreshTokenTime(time);
    }

    @Override
    public String getFranchiseeName() {
        return mPreferencesHelper.getFranchiseeName();
    }

    @Override
    public void setFranchiseeName(String name) {
        mPreferencesHelper.setFranchiseeName(name);
    }

    @Override
    public String getFranchiseeId() {
        return mPreferencesHelper.getFranchiseeId();
    }

    @Override
    public void setFranchiseeId(String id) {
        mPreferencesHelper.setFranchiseeId(id);
    }

    @Override
    public String getAdCode() {
        return mPreferencesHelper.getAdCode();
    }

    @Override
    public void setAdCode(String adCode) {
        mPreferencesHelper.setAdCode(adCode);
    }

    @Override
    public void setIntroducer(String introducer) {
        mPreferencesHelper.setIntroducer(introducer);
    }

    @Override
    public String getIntroducer() {
        return mPreferencesHelper.getIntroducer();
    }

    @Override
    public void setRegisterPhone(String phone) {
        mPreferencesHelper.setRegisterPhone(phone);
    }

    @Override
    public String getRegisterPhone() {
        return mPreferencesHelper.getRegisterPhone();
    }

    @Override
    public void setAddressMAC(String address) {
        mPreferencesHelper.setAddressMAC(address);
    }

    @Override
    public String getAddressMAC() {
        return mPreferencesHelper.getAddressMAC();
    }

    /**
     * Clears only the preference values. Stored users and contacts remain until deleteUserInfo and
     * deleteAllContactInfo are called.
     */
    @Override
    public void clear() {
        mPreferencesHelper.clear();
    }

}
