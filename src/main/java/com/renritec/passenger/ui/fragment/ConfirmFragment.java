/*
 * Drives the order confirmation screen. Trip details arrive as fragment arguments, and a Baidu
 * driving-route search turns the start and end points into a travel time and distance. Those
 * figures feed a price request to the presenter, whose answer comes back through showPrice. The
 * user may change the vehicle type, the passenger (request code 3) and the time. Submit sends one
 * string map to the presenter as a station, airport or general order, and showOrder then closes
 * the screen. The route figures, vehicle type, time and passenger are shared state read at submit.
 */
package com.renritec.passenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants.CarType;
import com.renritec.passenger.app.AppConstants.OrderType;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.BaseFragment;
import com.renritec.passenger.contract.VehicleOrderContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.presenter.OrderCreatePresenter;
import com.renritec.passenger.ui.activity.ChangePassengerActivity;
import com.renritec.passenger.ui.activity.OrderWaitActivity;
import com.renritec.passenger.ui.dialog.TimePickerHelper;
import com.renritec.passenger.ui.dialog.VehicleChoiceDialog;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单
 */
public class ConfirmFragment extends BaseFragment<OrderCreatePresenter> implements OnGetRoutePlanResultListener, VehicleOrderContract.View2 {

    /**
     * Filled in by ConfirmFragment_ViewBinding when the view is bound; these fields are
     * package-visible so that the binding can write them.
     */
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.loading_tv)
    TextView mLoadingTv;
    @BindView(R.id.vehicle_tv)
    TextView mVehicleTv;
    @BindView(R.id.price_ll)
    LinearLayout mPriceLl;
    @BindView(R.id.pick_passenger)
    TextView mPassengerTv;
    @BindView(R.id.passenger_rl)
    RelativeLayout mPassengerRl;
    @BindView(R.id.time_rl)
    RelativeLayout mTimeRl;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * Taken from the application in initEventAndData. It supplies the token, the member id and the
     * stored user record for both the price request and the order request.
     */
    private DataManager dataManager;
    private RoutePlanSearch routeSearch = null;//路线规划搜索接口（百度）
    private String serviceType;//服务类型，站点，机场，即时，预约

    /**
     * Sent as service_type_id in both the price request and the order request.
     */
    private int serviceId;
    /**
     * Set only from the ChangePassengerActivity result. While passengerPhone is empty, the order
     * is placed for the signed-in member.
     */
    private String passengerName;
    private String passengerPhone;
    /**
     * Distance and duration of the first driving route, filled in by onGetDrivingRouteResult. They
     * stay 0 until a route arrives and are reused when a vehicle is picked.
     */
    private float mileage;
    private int estimatedTime;
    /**
     * Vehicle type sent with the price and order requests; "1" is used until a vehicle is chosen
     * in the dialog.
     */
    private String vehicleTypeId = "1";
    private String franchiseeId;

    /**
     * Left null when its argument pair is zero. planRoute needs both points, so then no route is
     * planned and no price is requested.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;

    private String startPlace;
    private String endPlace;
    private String stationId;
    private String airportId;
    private String stationNum;
    private String flightNum;
    /**
     * Travel or appointment time as text. It starts from the arguments and is replaced by a picker
     * choice.
     */
    private String time;
    private VehicleChoiceDialog vehicleDialog;
    /**
     * Holds the last vehicle list; showVehicles empties and refills it on each load.
     */
    private List<VehicleEntity> vehicles = new ArrayList<>();
    private TimePickerHelper timePicker;

    /**
     * initView reads the arguments, so the Bundle has to carry the keys read there.
     */
    public static ConfirmFragment newInstance(Bundle args) {
        ConfirmFragment fragment = new ConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_confirm;
    }

    @Override
    protected void initView(View view) {
        // A missing key reads as null for strings, 0 for serviceId and 0.0 for coordinates.
        // A missing flight or train number (a drop-off) reads as empty: no order field may be null.
        Bundle extras = getArguments();
        serviceType = extras.getString("type");
        startPlace = extras.getString("startPlace");
        endPlace = extras.getString("endPlace");
        serviceId = extras.getInt("serviceId");
        stationId = extras.getString("station_id");
        flightNum = extras.getString("airport_num", "");
        airportId = extras.getString("airport_id");
        stationNum = extras.getString("station_num", "");
        franchiseeId = extras.getString("franchiseeId");
        time = extras.getString("time");

        double eLat = extras.getDouble("endLat");
        double eLng = extras.getDouble("endLng");
        // A zero pair counts as absent, so a trip without a given end point keeps endLatLng null.
        if (!CommonUtils.isZeroCoordinate(eLat, eLng)) {
            endLatLng = new LatLng(eLat, eLng);
        }

        double sLat = extras.getDouble("sLat");
        double sLng = extras.getDouble("sLng");
        if (!CommonUtils.isZeroCoordinate(sLat, sLng)) {
            startLatLng = new LatLng(sLat, sLng);
        }

        // Instant orders have no time to choose, so the time row is hidden.
        if (CarType.instant.equals(serviceType)) {
            mTimeRl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(time)) {
            mTimeTv.setText(time);
        }
    }

    @Override
    protected void initEventAndData() {
        // planRoute below uses the coordinates read in initView, so initView must have run before
        // this.
        dataManager = MyApplication.getInstance().getDataManager();
        // 初始化路线规划搜索
        routeSearch = RoutePlanSearch.newInstance();
        // Results arrive asynchronously in onGetDrivingRouteResult. The listener is set before any
        // search starts.
        routeSearch.setOnGetRoutePlanResultListener(this);

        planRoute();
    }

    private void planRoute() {
        // Without both points there is no time or distance, and so no price request.
        if (startLatLng == null || endLatLng == null) return;

        PlanNode startNode = PlanNode.withLocation(startLatLng);
        PlanNode endNode = PlanNode.withLocation(endLatLng);
        if (startNode == null || endNode == null) return;

        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        option.from(startNode).to(endNode);
        // Only a driving search is issued, which is why the other route callbacks are empty.
        routeSearch.drivingSearch(option);
    }

    private void submitOrder() {
        // The price row is hidden while no price is known (see showPrice), and a submit at
        // that point is ignored.
        if (mPriceLl.getVisibility() == View.GONE) return;

        // Without a stored record for the member, the submit is dropped with no message and no
        // loading indicator.
        UserInfo userInfo = dataManager.queryUserById(dataManager.getMemberId());
        if (userInfo == null) return;

        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("token", dataManager.getToken());
        map.put("member_id", dataManager.getMemberId());
        map.put("vehicle_type_id", vehicleTypeId);
        map.put("franchisee_id", franchiseeId);
        map.put("order_memo", "");
        map.put("user_name", "");
        // The member's account is sent as the booking user's mobile.
        map.put("user_mobile", userInfo.getMember_account());

        // A picked passenger is used only when a phone came back. Otherwise the name is blank and
        // the member's account becomes the passenger mobile.
        if (!TextUtils.isEmpty(passengerPhone)) {
            map.put("passenger_name", passengerName);
            map.put("passenger_mobile", passengerPhone);
        } else {
            map.put("passenger_name", "");
            map.put("passenger_mobile", userInfo.getMember_account());
        }

        map.put("service_price_type_id", "0");
        map.put("service_type_id", String.valueOf(serviceId));
        map.put("start_address", startPlace);
        map.put("start_address_latitude", String.valueOf(startLatLng.latitude));
        map.put("start_address_longitude", String.valueOf(startLatLng.longitude));

        // The price is sent as the text shown on screen, which showPrice has already run through
        // CommonUtils.formatPrice.
        String price = mPriceTv.getText().toString();
        map.put("estimated_money", price);
        // End address fields are sent only when an end point was given.
        if (endLatLng != null) {
            map.put("end_address", endPlace);
            map.put("end_address_latitude", String.valueOf(endLatLng.latitude));
            map.put("end_address_longitude", String.valueOf(endLatLng.longitude));
        }

        // Minutes and kilometres taken from the route; each is 0 if no route has arrived.
        map.put("estimated_time", estimatedTime + "");
        map.put("mileage", String.valueOf(mileage));

        // Station and airport orders are always reserved, and their travel_time is the time
        // passed in or picked here.
        if ("station".equals(serviceType)) {
            map.put("station_id", stationId);
            map.put("rail_no", stationNum);
            map.put("travel_time", this.time);
            map.put("order_type", String.valueOf(OrderType.reserved));
            mPresenter.createStationOrder(map);
        } else if ("airport".equals(serviceType)) {
            map.put("airport_id", airportId);
            map.put("flight_no", flightNum);
            map.put("travel_time", this.time);
            map.put("order_type", String.valueOf(OrderType.reserved));
            mPresenter.createAirportOrder(map);
        } else {
            // Appointment orders also use that time. Instant orders are stamped with the current
            // moment.
            if (CarType.appointment.equals(serviceType)) {
                map.put("appointment_time", time);
                map.put("order_type", String.valueOf(OrderType.reserved));
            } else {
                map.put("appointment_time", DateUtils.formatDateTime(new Date()));
                map.put("order_type", String.valueOf(OrderType.immediate));
            }

            mPresenter.createOrder(map);
        }
    }

    /**
     * The parameters carry the route figures. Both callers pass the stored fields, so a vehicle
     * change reprices the same trip. The answer comes back through showPrice.
     */
    private void requestEstimate(int estimatedTime, float mileage) {
        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("token", dataManager.getToken());
        map.put("franchisee_id", franchiseeId);
        map.put("vehicle_type_id", vehicleTypeId);
        map.put("service_type_id", String.valueOf(serviceId));
        map.put("mileage", String.valueOf(mileage));
        map.put("estimated_time", String.valueOf(estimatedTime));

        // Station and airport prices also send which station or airport is served; other service
        // types send neither id.
        if ("station".equals(serviceType)) {
            map.put("station_id", stationId);
        } else if ("airport".equals(serviceType)) {
            map.put("airport_id", airportId);
        }

        mPresenter.loadOrderPrice(map);
    }

    @Override
    public void showOrder(OrderInfo order) {
        // A null order leaves the screen open, so the user can submit again.
        if (order == null) {
            showToast("数据有误");
        } else {
            showToast("创建成功");
            if (!CarType.appointment.equals(serviceType)) {//非预约单去等待页面
                Bundle args = new Bundle();
                args.putSerializable("orderInfo", order);
                args.putString("orderId", order.getOrder_id());
                startActivity(OrderWaitActivity.class, args);
            }
            // After a created order the host is closed, unless it is already finishing.
            if (_mActivity != null && !_mActivity.isFinishing()) {
                _mActivity.onBackPressed();
            }
        }
    }

    @Override
    public void showPrice(String price) {
        // An empty price hides the price row, which also makes submitOrder ignore the button, and
        // a fixed message is shown in its place.
        if (!TextUtils.isEmpty(price)) {
            mPriceLl.setVisibility(View.VISIBLE);
            mLoadingTv.setVisibility(View.GONE);
            mPriceTv.setText(CommonUtils.formatPrice(price));
        } else {
            mPriceLl.setVisibility(View.GONE);
            mLoadingTv.setVisibility(View.VISIBLE);
            mLoadingTv.setText("暂无法获取价格");
        }
    }

    /**
     * The answer arrives in showVehicles, which opens the dialog.
     */
    private void loadVehicles() {
        showLoading();

        mPresenter.loadVehicleTypes(franchiseeId);
    }

    @Override
    public void showVehicles(List<VehicleEntity> vehicles) {
        // Cleared before the null and empty check, so an empty answer leaves no stale vehicles and
        // opens no dialog.
        this.vehicles.clear();
        if (vehicles == null || vehicles.size() <= 0) return;

        this.vehicles.addAll(vehicles);
        showVehicleDialog(this.vehicles);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 matches the passenger picker started in onClick. A canceled result keeps
        // the earlier passenger.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            passengerPhone = data.getStringExtra("phone");
            passengerName = data.getStringExtra("name");
            // Shows the name if one came back, else the phone.
            if (!TextUtils.isEmpty(passengerName)) {
                mPassengerTv.setText(passengerName);
            } else {
                mPassengerTv.setText(passengerPhone);
            }
        }
    }

    @OnClick({R.id.passenger_rl, R.id.time_rl, R.id.submit_btn, R.id.vehicle_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_rl:
                showTimePicker();
                break;
            case R.id.passenger_rl:
                Intent intent = new Intent(getActivity(), ChangePassengerActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.submit_btn:
                submitOrder();
                break;
            case R.id.vehicle_tv:
                // The host is ConfirmActivity, not MainActivity with its cached list: the order's
                // franchisee's vehicles are loaded, and showVehicles then opens the dialog.
                loadVehicles();
                break;
            default:
                break;
        }
    }

    public void showTimePicker() {
        // The picker is built on first use and reused afterwards. A selection is shown and is
        // the time submitOrder sends.
        if (timePicker == null) {
            timePicker = new TimePickerHelper(_mActivity, new TimePickerHelper.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(Date date) {
                    time = DateUtils.formatDateTime(date);
                    mTimeTv.setText(time);
                }
            });
        }
        timePicker.show();
    }

    /**
     * Skipped if the host is gone or finishing, since the dialog is built on that activity.
     */
    private void showVehicleDialog(List<VehicleEntity> vehicles) {
        if (_mActivity == null || _mActivity.isFinishing()) return;

        // The dialog and its listener are built on the first call only; later calls just show it
        // again.
        if (vehicleDialog == null) {
            vehicleDialog = new VehicleChoiceDialog(_mActivity, vehicles);
            vehicleDialog.setListener(new VehicleChoiceDialog.OnVehicleSelectedListener() {
                @Override
                public void onVehicleSelected(VehicleEntity vehicleEntity) {
                    if (vehicleEntity == null) return;

                    mVehicleTv.setText(vehicleEntity.getName());
                    // The new type is kept for submit, and the price is asked for again with the
                    // route figures already stored.
                    vehicleTypeId = vehicleEntity.getVehicle_type_id();
                    requestEstimate(estimatedTime, mileage);
                }
            });
        }

        // Avoids calling show on a dialog that is already open.
        if (!vehicleDialog.isShowing()) {
            vehicleDialog.show();
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Only the first route line is used; a successful result with no lines changes nothing.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                DrivingRouteLine route = result.getRouteLines().get(0);
                // Duration and distance are converted to minutes and kilometres before being
                // stored and sent.
                estimatedTime = CommonUtils.secondsToMinutes(route.getDuration());
                mileage = CommonUtils.metersToKilometers(route.getDistance());
                requestEstimate(estimatedTime, mileage);
            }
        } else {
            // A failed or null result shows an error text and requests no price.
            mLoadingTv.setText("获取距离失败");
        }
    }

    /**
     * Left empty: this fragment only starts driving searches.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Releases the search created in initEventAndData; the null check covers a fragment destroyed
     * before that ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (routeSearch != null) {
            routeSearch.destroy();
        }
    }
}
