/*
 * Gives the rest of the app one object for server calls, local database records and stored
 * preferences by implementing all three interfaces and forwarding each call to the matching
 * collaborator. The constructor builds the network service from the repository manager and takes
 * the database and preference helpers ready-made. Every later method only delegates, adding no
 * caching, retries or threading. Network methods return the service's Observable unchanged, and
 * none of them reads the stored token, so callers fetch it with getToken and pass it into each
 * call that takes one.
 */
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
 * Because the class implements the three interfaces itself, holders of a DataManager see one flat
 * API. Any method added to one of those interfaces needs a matching forwarding method here, or
 * this class no longer compiles.
 */
public class DataManager implements ApiService, DBHelper, BasePrefsHelp {
    /**
     * Service built once in the constructor; every network method below forwards to it.
     */
    ApiService apiService;
    /**
     * Stored as given with no null check, so a missing helper only fails when a database method is
     * first called.
     */
    DBHelper mDbHelper;
    /**
     * Also stored unchecked; every preference getter and setter below goes straight to it.
     */
    BasePrefsHelp mPreferencesHelper;

    public DataManager(IRepositoryManager manager, DBHelper mDbHelper, BasePrefsHelp preferencesHelper) {
        // obtainRetrofitService runs once per DataManager, so all requests share this single
        // service instance. A null manager throws here during construction.
        this.apiService = manager.obtainRetrofitService(ApiService.class);
        this.mDbHelper = mDbHelper;
        this.mPreferencesHelper = preferencesHelper;
    }

    /**
     * Phone, sn and password are forwarded exactly as given; no hashing or trimming happens here,
     * so any such step belongs to the caller.
     */
    @Override
    public Observable<LoginResult> login(String phone, String sn, String pwd) {
        return apiService.login(phone, sn, pwd);
    }

    /**
     * Returns the same LoginResult type as login, so both login paths can feed the same result
     * handling.
     */
    @Override
    public Observable<LoginResult> loginByCode(String phone, String code, String deviceId) {
        return apiService.loginByCode(phone, code, deviceId);
    }

    @Override
    public Observable<BaseResponse> getCode(String mobilePhone) {
        return apiService.getCode(mobilePhone);
    }

    /**
     * verifyRegisterCode takes the same three arguments but calls a different service method, so
     * choosing between the two picks the request, not the parameters.
     */
    @Override
    public Observable<BaseResponse> verifyCode(String mobilePhone, String authCode, String sn) {
        return apiService.verifyCode(mobilePhone, authCode, sn);
    }

    @Override
    public Observable<BaseResponse> getRegisterCode(String phone) {
        return apiService.getRegisterCode(phone);
    }

    @Override
    public Observable<BaseResponse> verifyRegisterCode(String mobilePhone, String authCode, String sn) {
        return apiService.verifyRegisterCode(mobilePhone, authCode, sn);
    }

    /**
     * Unlike updatePsw, this needs no member id or token, only the phone, a verification code and
     * the new password.
     */
    @Override
    public Observable<BaseResponse> resetPsw(String mobilePhone, String code, String newPsw) {
        return apiService.resetPsw(mobilePhone, code, newPsw);
    }

    @Override
    public Observable<BaseResponse> updatePsw(String memberId, String oldPwd, String newPwd, String token) {
        return apiService.updatePsw(memberId, oldPwd, newPwd, token);
    }

    /**
     * The map goes through untouched and its keys are not checked here. Because the values are
     * Object, how they become request fields is decided by the service method's declaration.
     */
    @Override
    public Observable<BaseResponse> setPsw(HashMap<String, Object> map) {
        return apiService.setPsw(map);
    }

    @Override
    public Observable<SingleResponseEntity<AccountObj>> getAccount(String memberId, String mobile, String corporateId, String name, String token) {
        return apiService.getAccount(memberId, mobile, corporateId, name, token);
    }

    /**
     * page is passed through with no bounds check, so the caller decides where numbering starts
     * and when to stop paging; getRechargeList below works the same way.
     */
    @Override
    public Observable<ListResponseEntity<AccountDetailObj>> getAccountList(String accountId, int page, String token) {
        return apiService.getAccountList(accountId, page, token);
    }

    @Override
    public Observable<ListResponseEntity<AccountDetailObj>> getRechargeList(String accountId, int page, String token) {
        return apiService.getRechargeList(accountId, page, token);
    }

    /**
     * The amount travels as a String exactly as given, with no parsing or rounding here, so
     * formatting such as decimal places is the caller's job.
     */
    @Override
    public Observable<SingleResponseEntity<AlipayRechargeResult>> rechargeByAlipay(String accountId, String price, String token) {
        return apiService.rechargeByAlipay(accountId, price, token);
    }

    @Override
    public Observable<SingleResponseEntity<WxRechargeResult>> rechargeByWx(String accountId, String price, String token) {
        return apiService.rechargeByWx(accountId, price, token);
    }

    /**
     * Map-based calls like this one forward the caller's map unchanged, so missing or misspelled
     * keys are only caught by the server.
     */
    @Override
    public Observable<BaseResponse> cancelOrder(HashMap<String, String> map) {
        return apiService.cancelOrder(map);
    }

    @Override
    public Observable<ListResponseEntity<OrderInfo>> getOrderList(String memberId, int page, String token) {
        return apiService.getOrderList(memberId, page, token);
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
    public Observable<SingleResponseEntity<RefreshResult>> refreshToken(String token) {
        return apiService.refreshToken(token);
    }

    @Override
    public Observable<SingleResponseEntity<String>> getPassengerName(String mobile, String token) {
        return apiService.getPassengerName(mobile, token);
    }

    @Override
    public Observable<ListResponseEntity<OrderInfo>> getInServiceOrder(String memberId, String token) {
        return apiService.getInServiceOrder(memberId, token);
    }

    /**
     * getCustomType has this same signature and return type; the two differ only in which service
     * method is called.
     */
    @Override
    public Observable<ListResponseEntity<RentEntity>> getServiceType(String franchiseeId, String serviceType, String token) {
        return apiService.getServiceType(franchiseeId, serviceType, token);
    }

    @Override
    public Observable<ListResponseEntity<VehicleEntity>> getVehicleType(String franchiseeId, String token) {
        return apiService.getVehicleType(franchiseeId, token);
    }

    @Override
    public Observable<ListResponseEntity<FranchiseeEntity>> getFranchiseeList(String cityCode, String token) {
        return apiService.getFranchiseeList(cityCode, token);
    }

    /**
     * Same as getFranchiseeList but also sends the city name alongside the city code.
     */
    @Override
    public Observable<ListResponseEntity<FranchiseeEntity>> getRegionFranchiseeList(String city, String cityCode, String token) {
        return apiService.getRegionFranchiseeList(city, cityCode, token);
    }

    @Override
    public Observable<BaseResponse> uploadDeviceInfo(HashMap<String, String> map) {
        return apiService.uploadDeviceInfo(map);
    }

    @Override
    public Observable<SingleResponseEntity<DriverInfo>> getDriverInfo(String driverId, String token) {
        return apiService.getDriverInfo(driverId, token);
    }

    /**
     * This three-argument form returns an OrderInfo; the map-based getOrderPrice further down
     * returns only a String payload.
     */
    @Override
    public Observable<SingleResponseEntity<OrderInfo>> getOrderPrice(String orderId, String memberId, String token) {
        return apiService.getOrderPrice(orderId, memberId, token);
    }

    /**
     * doAlipay and doWechatPay take only the order id and token, and share their result types
     * with the recharge calls above.
     */
    @Override
    public Observable<SingleResponseEntity<AlipayRechargeResult>> doAlipay(String orderId, String token) {
        return apiService.doAlipay(orderId, token);

    }

    @Override
    public Observable<SingleResponseEntity<WxRechargeResult>> doWechatPay(String orderId, String token) {
        return apiService.doWechatPay(orderId, token);
    }

    /**
     * Account payment yields a plain BaseResponse with no typed payload, unlike doAlipay and
     * doWechatPay.
     */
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
    public Observable<ListResponseEntity<SearchEntity>> searchAllAirport(String city, String token) {
        return apiService.searchAllAirport(city, token);
    }

    @Override
    public Observable<ListResponseEntity<SearchEntity>> searchAllStation(String city, String token) {
        return apiService.searchAllStation(city, token);
    }

    @Override
    public Observable<ListResponseEntity<RentEntity>> getCustomType(String franchiseeId, String serviceType, String token) {
        return apiService.getCustomType(franchiseeId, serviceType, token);
    }

    /**
     * This overload is chosen when a map is passed, and its result is a String rather than the
     * OrderInfo of the three-argument version.
     */
    @Override
    public Observable<SingleResponseEntity<String>> getOrderPrice(HashMap<String, String> map) {
        return apiService.getOrderPrice(map);
    }

    /**
     * createOrder, createAirportOrder and createStationOrder share the map-in, OrderInfo-out
     * shape; which one is called picks the request sent.
     */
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

    /**
     * Fetches the emergency contact from the server and does not touch the local contact table,
     * which is read through queryContactList and queryContactById.
     */
    @Override
    public Observable<SingleResponseEntity<EmergencyContactInfo>> getContactInfo(HashMap<String, Object> map) {
        return apiService.getContactInfo(map);
    }

    /**
     * DBHelper
     */
    @Override
    public void insertUserInfo(UserInfo userInfo) {
        // Database methods run synchronously on the calling thread and add no null or empty
        // checks; how null records or blank ids are handled depends on the injected DBHelper.
        mDbHelper.insertUserInfo(userInfo);
    }

    @Override
    public void deleteUserById(String memberId) {
        mDbHelper.deleteUserById(memberId);
    }

    @Override
    public UserInfo queryUserById(String memberId) {
        // Returns whatever the helper returns, null included, so callers must handle a missing
        // user.
        return mDbHelper.queryUserById(memberId);
    }

    @Override
    public void updateUser(UserInfo userInfo) {
        mDbHelper.updateUser(userInfo);
    }

    /**
     * Removes every stored user, unlike deleteUserById, which removes one member's record.
     */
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
        // Preference accessors forward one to one; DataManager keeps no copy, so each getter reads
        // the helper's current stored value.
        mPreferencesHelper.setMemberId(memberId);
    }

    @Override
    public String getMemberId() {
        return mPreferencesHelper.getMemberId();
    }

    @Override
    public void setToken(String token) {
        // Nothing here clears or checks the token when a request fails; the stored value stays
        // until setToken or clear replaces it.
        mPreferencesHelper.setToken(token);
    }

    @Override
    public String getToken() {
        return mPreferencesHelper.getToken();
    }

    /**
     * Kept as a raw long with no unit enforced, so comparisons must use the same unit that was
     * passed to setRefreshTokenTime.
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
     * Only the preference helper is cleared. User and contact rows survive unless deleteUserInfo
     * and deleteAllContactInfo are also called.
     */
    @Override
    public void clear() {
        mPreferencesHelper.clear();
    }

}
