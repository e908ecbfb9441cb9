package com.renritec.passenger.app;

import com.quabevo.baselib.http.response.BaseResponse;
import com.quabevo.baselib.http.response.ListResponseEntity;
import com.quabevo.baselib.http.response.SingleResponseEntity;
import com.renritec.passenger.data.entity.AccountDetailObj;
import com.renritec.passenger.data.entity.AccountObj;
import com.renritec.passenger.data.entity.AlipayRechargeResult;
import com.renritec.passenger.data.entity.DriverInfo;
import com.renritec.passenger.data.entity.EmergencyContactInfo;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.LoginResult;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.RefreshResult;
import com.renritec.passenger.data.entity.RentEntity;
import com.renritec.passenger.data.entity.SearchEntity;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.data.entity.WxRechargeResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 网络访问接口
 */
public interface ApiService {

    /**
     * 发送验证码    getCode
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/sms/sendsms")
    Observable<BaseResponse> getCode(@Field("user_mobile") String phone);

    /**
     * 设置密码    setPsw
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/register")
    Observable<BaseResponse> setPsw(@FieldMap HashMap<String, Object> options);

    /**
     * 更新乘客端密码    updatePsw
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/update/password")
    Observable<BaseResponse> updatePsw(@Field("member_id") String memberId, @Field("old_password") String oldPsw,
                                       @Field("new_password") String newPsw, @Field("token") String token);

    /**
     * 修改乘客端密码    resetPsw
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/forget/password")
    Observable<BaseResponse> resetPsw(@Field("member_account") String memberAccount, @Field("verification_code") String code,
                                      @Field("new_password") String newPsw);

    /**
     * 登录
     *
     * @param mobilePhone
     * @param psw
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/login")
    Observable<LoginResult> login(@Field("account") String mobilePhone, @Field("sn") String sn, @Field("pwd") String psw);

    /**
     * 手机验证码登录
     *
     * @param mobilePhone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/sms/login")
    Observable<LoginResult> loginByCode(@Field("member_account") String mobilePhone, @Field("verification_code") String code,@Field("sn") String sn);

    /**
     * token续期
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/system/refreshtoken")
    Observable<SingleResponseEntity<RefreshResult>> refreshToken(@Field("token") String token);

    /**
     * 获取紧急联系人信息
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/alarm/getEmergencyContact")
    Observable<SingleResponseEntity<EmergencyContactInfo>> getContactInfo(@FieldMap HashMap<String, Object> options);

    /**
     * 验证验证码
     *
     * @param phone
     * @param code
     * @param sn
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/sms/verification/code")
    Observable<BaseResponse> verifyCode(@Field("phone") String phone, @Field("code") String code,@Field("sn") String sn);

    /**
     * 添加紧急联系人
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/alarm/addEmergencyContact")
    Observable<BaseResponse> addContact(@FieldMap HashMap<String, String> options);

    /**
     * 查询所有加盟商
     *
     * @param cityCode
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/franchisee/list")
    Observable<ListResponseEntity<FranchiseeEntity>> getFranchiseeList(@Field("city_code") String cityCode, @Field("token") String token);

    /**
     * 区域查询所有加盟商
     *
     * @param city
     * @param city_code
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/region/franchisee/list")
    Observable<ListResponseEntity<FranchiseeEntity>> getRegionFranchiseeList(@Field("city_name") String city, @Field("city_code") String city_code, @Field("token") String token);

    /**
     * 根据city查询所有的机场
     *
     * @param city
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/system/airport")
    Observable<ListResponseEntity<SearchEntity>> searchAllAirport(@Field("city_name") String city, @Field("token") String token);

    /**
     * 根据city查询所有的火车站
     *
     * @param city
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/system/station")
    Observable<ListResponseEntity<SearchEntity>> searchAllStation(@Field("city_name") String city, @Field("token") String token);


    /**
     * 套餐列表
     *
     * @param franchisee_id
     * @param serviceType
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/franchisee/servicetype")
    Observable<ListResponseEntity<RentEntity>> getCustomType(@Field("franchisee_id") String franchisee_id, @Field("service_type") String serviceType, @Field("token") String token);

    /**
     * 服务类型列表
     *
     * @param franchisee_id
     * @param serviceType
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/franchisee/servicetype")
    Observable<ListResponseEntity<RentEntity>> getServiceType(@Field("franchisee_id") String franchisee_id, @Field("service_type") String serviceType, @Field("token") String token);

    /**
     * 车辆类型列表
     *
     * @param franchiseeId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/franchisee/vehicletype")
    Observable<ListResponseEntity<VehicleEntity>> getVehicleType(@Field("franchisee_id") String franchiseeId, @Field("token") String token);

    /**
     * 订单创建 常规单
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/common/create")
    Observable<SingleResponseEntity<OrderInfo>> createOrder(@FieldMap HashMap<String, String> options);

    /**
     * 订单创建 机场单
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/airport/create")
    Observable<SingleResponseEntity<OrderInfo>> createAirportOrder(@FieldMap HashMap<String, String> options);

    /**
     * 订单创建  火车票
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/station/create")
    Observable<SingleResponseEntity<OrderInfo>> createStationOrder(@FieldMap HashMap<String, String> options);

    /**
     * 报警
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/alarm/insert")
    Observable<BaseResponse> callPolice(@FieldMap HashMap<String, String> options);

    /**
     * 取消订单
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/cancel")
    Observable<BaseResponse> cancelOrder(@FieldMap HashMap<String, String> options);


    /**
     * 获取预估价
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/price")
    Observable<SingleResponseEntity<String>> getOrderPrice(@FieldMap HashMap<String, String> options);

    /**
     * 获取司机信息
     *
     * @param driverId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/driver/info")
    Observable<SingleResponseEntity<DriverInfo>> getDriverInfo(@Field("driver_id") String driverId, @Field("token") String token);


    /**
     * 获取订单列表
     *
     * @param memberId
     * @param page
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/list")
    Observable<ListResponseEntity<OrderInfo>> getOrderList(@Field("member_id") String memberId, @Field("page") int page, @Field("token") String token);


    /**
     * 获取服务中的订单
     *
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/home/remind")
    Observable<ListResponseEntity<OrderInfo>> getInServiceOrder(@Field("member_id") String memberId, @Field("token") String token);

    /**
     * 获取充值记录列表
     *
     * @param accountId
     * @param page
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/account/topup/detail")
    Observable<ListResponseEntity<AccountDetailObj>> getRechargeList(@Field("account_id") String accountId, @Field("page") int page, @Field("token") String token);

    /**
     * 获取账户信息
     *
     * @param memberId
     * @param mobile
     * @param corporateId
     * @param name
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/account")
    Observable<SingleResponseEntity<AccountObj>> getAccount(@Field("member_id") String memberId, @Field("mobile") String mobile, @Field("corporate_id") String corporateId, @Field("name") String name, @Field("token") String token);

    /**
     * 获取账户信息 获取accountId是否存在
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/account")
    Observable<SingleResponseEntity<AccountObj>> getAccountId(@FieldMap HashMap<String, Object> options);

    /**
     * 支付宝充值
     *
     * @param accountId
     * @param money
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/account/topup/alipay")
    Observable<SingleResponseEntity<AlipayRechargeResult>> rechargeByAlipay(@Field("account_id") String accountId, @Field("money") String money, @Field("token") String token);

    /**
     * 微信充值
     *
     * @param accountId
     * @param money
     * @param token
     * @return
     */

    @FormUrlEncoded
    @POST("passenger/account/topup/wxpay/jiujiu")
    Observable<SingleResponseEntity<WxRechargeResult>> rechargeByWx(@Field("account_id") String accountId, @Field("money") String money, @Field("token") String token);

    /**
     * 查询订单号--支付宝支付
     *
     * @param orderId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/trade/alipay")
    Observable<SingleResponseEntity<AlipayRechargeResult>> doAlipay(@Field("order_id") String orderId, @Field("token") String token);

    /**
     * 查询订单号--微信支付
     *
     * @param orderId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/trade/wxpay/jiujiu")
    Observable<SingleResponseEntity<WxRechargeResult>> doWechatPay(@Field("order_id") String orderId, @Field("token") String token);

    /**
     * 查询订单号--账户支付
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/account/balance/consumption")
    Observable<BaseResponse> doAccountPay(@FieldMap HashMap<String, String> options);


    /**
     * 查询乘客姓名
     *
     * @param mobile
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("driver/getmember/name")
    Observable<SingleResponseEntity<String>> getPassengerName(@Field("account") String mobile, @Field("token") String token);

    /**
     * 查询订单的订单金额
     *
     * @param orderId
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/result")
    Observable<SingleResponseEntity<OrderInfo>> getOrderPrice(@Field("order_id") String orderId, @Field("member_id") String memberId, @Field("token") String token);

    /**
     * 获取订单详情
     *
     * @param memberId
     * @param orderId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/order/info")
    Observable<SingleResponseEntity<OrderInfo>> getOrderDetail(@Field("member_id") String memberId, @Field("order_id") String orderId, @Field("token") String token);


    /**
     * 提交评价
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/create/rate")
    Observable<BaseResponse> submitComment(@FieldMap HashMap<String, String> options);

    /**
     * 获取账户称业务整体详情列表（消费时账户  金额变化  创建订单时账户  金额冻结）
     *
     * @param accountId
     * @param page
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/account/detail")
    Observable<ListResponseEntity<AccountDetailObj>> getAccountList(@Field("account_id") String accountId, @Field("page") int page, @Field("token") String token);

    /**
     *登录记录上传
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("passenger/add/loginlog")
    Observable<BaseResponse> uploadDeviceInfo(@FieldMap HashMap<String, String> options);
    /**
     *注册验证码
     * @param mobilePhone
     * @return
     */

    @FormUrlEncoded
    @POST("passenger/register/sendsms")
    Observable<BaseResponse> getRegisterCode(@Field("user_mobile") String mobilePhone);

    /**
     *验证注册短信验证码
     * @param mobilePhone
     * @param code
     * @param sn
     * @return
     */

    @FormUrlEncoded
    @POST("passenger/register/validateCode")
    Observable<BaseResponse> verifyRegisterCode(@Field("phone") String mobilePhone, @Field("code") String code,@Field("sn") String sn);
}
