/*
 * Screen for posting a ride request: the user chooses a time, start, destination, vehicle type and
 * passenger, sees an estimated duration, distance and price, then submits an order. Picking either
 * address in SearchActivity sets a coordinate and triggers a driving-route search. The route
 * callback stores minutes and mileage and asks the presenter for a price, which comes back through
 * showPrice. submitOrder runs only once the price panel is visible and sends the collected fields
 * to the presenter. showOrderCreated then closes the screen, and routeSearch lives from
 * initEventAndData until onDestroy.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.contract.ToastContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.presenter.CreateOrderPresenter;
import com.renritec.passenger.ui.dialog.TimePickerHelper;
import com.renritec.passenger.ui.dialog.VehicleChoiceDialog;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 发布用车需求页面；
 *
 */
public class RentActivity extends RootActivity<CreateOrderPresenter> implements OnGetRoutePlanResultListener, ToastContract.View2 {


    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;

    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;

    @BindView(R.id.time_edit)
    EditText mTimeEdit;


    @BindView(R.id.from_edit)
    EditText mFromEdit;

    @BindView(R.id.to_edit)
    EditText mToEdit;


    @BindView(R.id.spend_time_tv)
    TextView mSpendTimeTv;

    @BindView(R.id.distance_tv)
    TextView mDistanceTv;

    @BindView(R.id.price_tv)
    TextView mPriceTv;

    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    @BindView(R.id.vehicle_tv)
    TextView mVehicleTv;

    @BindView(R.id.passenger_rl)
    RelativeLayout mPassengerRl;

    @BindView(R.id.pick_passenger)
    TextView mPassengerTv;

    @BindView(R.id.loading_tv)
    TextView mLoadingTv;
    @BindView(R.id.price_ll)
    LinearLayout mPriceLl;

    /**
     * Comes from the "city" extra, or from AppConfig.city if that is empty. The address pickers
     * open only when this is non-empty.
     */
    private String city;
    private String title;
    /**
     * Sent as "franchisee_id" with both the price request and the order. It stays null if the
     * extra is absent.
     */
    private String franchiseeId;

    private TimePickerHelper timePicker;

    private LatLng fromLatLng;
    private LatLng toLatLng;

    /**
     * These stay empty until a passenger is picked. submitOrder checks passengerPhone to decide
     * whether the rider is someone else or the user.
     */
    private String passengerName = "";
    private String passengerPhone = "";

    /**
     * Created in initEventAndData with this activity as its listener, and released in onDestroy.
     */
    public RoutePlanSearch routeSearch = null;

    /**
     * Defaults to -1 when the intent lacks "serviceTypeId". It is sent as a string with price and
     * order requests.
     */
    private int serviceTypeId;
    /**
     * Starts as "1" and is replaced when a vehicle is chosen in the dialog.
     */
    private String vehicleTypeId = "1";

    private VehicleChoiceDialog vehicleDialog;
    public List<VehicleEntity> vehicles = new ArrayList<>();
    /**
     * Taken from the first route line of the last successful driving search. Both are reset to 0
     * when a search fails, which blocks requestPrice.
     */
    private int spendMinutes;
    private float mileage;

    private DataManager dataManager;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rent_view;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);

        // The extras must be read first, because initLocationAndUser uses title and falls back to
        // AppConfig.city only when no city came in.
        readIntentExtras();
        initLocationAndUser();


        // Route searches are issued only after an address is picked, so creating the searcher here
        // is early enough.
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        city = intent.getStringExtra("city");
        franchiseeId = intent.getStringExtra("franchisee_id");
        title = intent.getStringExtra("name");
        serviceTypeId = intent.getIntExtra("serviceTypeId", -1);
        // An unchecked cast. A null or empty list leaves vehicles empty, and the vehicle dialog is
        // then built with no entries.
        if(intent.hasExtra("vehicleList")){
            List<VehicleEntity> temp = (List<VehicleEntity>) intent.getSerializableExtra("vehicleList");
            if(temp!=null && temp.size()>0){
                vehicles.addAll(temp);
            }
        }

    }

    private void initLocationAndUser() {
        mNavTitleTv.setText(title);

        // The last known position becomes the start point. If CommonUtils.isEmptyLatLng rejects
        // it, fromLatLng stays null and the start field stays empty until the user picks one.
        LatLng currentLatLng = new LatLng(AppConfig.latitude, AppConfig.longitude);
        //设置当前的起点地址为定位地点
        if (!CommonUtils.isEmptyLatLng(currentLatLng)) {
            fromLatLng = currentLatLng;
            mFromEdit.setText(AppConfig.address);
        }

        if (TextUtils.isEmpty(city)) {
            city = AppConfig.city;
        }

        dataManager = MyApplication.getInstance().getDataManager();
    }


    /**
     * 搜索起止路线
     */
    private void searchDrivingRoute() {
        // Runs after each address pick, but searches only once both ends are set. Picking only the
        // destination does nothing when no start point is known.
        if (fromLatLng != null && toLatLng != null) {
            PlanNode node1 = PlanNode.withLocation(fromLatLng);
            PlanNode node2 = PlanNode.withLocation(toLatLng);
            if (null == node1 || null == node2) {
                return;
            }
            //发起驾车线路规划请求
            routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(node1).to(node2));
        }
    }


    /**
     * 下单需求
     */
    private void submitOrder() {


        // Fields are checked in order: time, start, destination. Only the first empty one shows
        // its hint, and nothing is sent.
        if (TextUtils.isEmpty(mTimeEdit.getText().toString())) {
            showToast(getString(R.string.rent_time_hint));
            return;
        }
        if (TextUtils.isEmpty(mFromEdit.getText().toString())) {
            showToast(getString(R.string.position_from_hint));
            return;
        }

        if (TextUtils.isEmpty(mToEdit.getText().toString())) {
            showToast(getString(R.string.position_to_hint));
            return;
        }

        // The price panel is made visible only in showPrice. Until a price has arrived, a
        // submit is dropped without a toast.
        if (mPriceLl.getVisibility() == View.GONE) return;

        showLoading();
        // The logged-in member's record supplies user_mobile, and also passenger_mobile when no
        // other passenger was chosen.
        UserInfo user = dataManager.queryUserById(dataManager.getMemberId());
        HashMap<String, String> params = new HashMap<>();
        params.put("token", dataManager.getToken()); //登录token
        params.put("franchisee_id", franchiseeId); //加盟商区id
        params.put("vehicle_type_id", vehicleTypeId); //车辆类型ID
        params.put("user_name", ""); //用户名
        params.put("user_mobile", user.getMember_account());//用户电话(登录名？)
        // The choice depends only on the phone. A picked passenger with an empty phone falls back
        // to the user's own account and an empty name.
        if (!TextUtils.isEmpty(passengerPhone)) {
            params.put("passenger_name", passengerName);
            params.put("passenger_mobile", passengerPhone);//其他人电话
        } else {
            params.put("passenger_name", "");
            params.put("passenger_mobile", user.getMember_account());//自己
        }
        params.put("service_price_type_id", "0");
        params.put("service_type_id", String.valueOf(serviceTypeId));//需求类型ID
        params.put("member_id", dataManager.getMemberId()); //下单人的会员ID
        params.put("start_address", mFromEdit.getText().toString());//上车点
        params.put("start_address_latitude", String.valueOf(fromLatLng.latitude));//上车点的纬度
        params.put("start_address_longitude", String.valueOf(fromLatLng.longitude)); //上车点的经度
        params.put("order_type", String.valueOf(AppConstants.OrderType.COMMON));
        // The end_address fields are left out of the request when no destination coordinate is
        // set.
        if (toLatLng != null) {
            params.put("end_address", mToEdit.getText().toString());//目的地点
            params.put("end_address_latitude", String.valueOf(toLatLng.latitude));//目的地纬度
            params.put("end_address_longitude", String.valueOf(toLatLng.longitude));//目的地经度
        }
        params.put("appointment_time", mTimeEdit.getText().toString());//预约时间
        // Sends the text shown in the price panel, which is the output of CommonUtils.formatPrice
        // rather than the raw price string.
        params.put("estimated_money", mPriceTv.getText().toString());//预估费用
        params.put("mileage", String.valueOf(mileage));//里程数
        params.put("order_memo",""); //订单说明
        mPresenter.createOrder(params);
    }

    @Override
    public void showOrderCreated() {
        // Closing the screen returns to the previous activity.
        showToast("创建成功");
        finish();
    }

    private void requestPrice(int spendMinutes, float mileage) {
        // Skips the request when either value is 0, for example before any route was found or
        // after a failed search. With 25 minutes and 12.5 km it sends estimated_time "25" and
        // mileage "12.5".
        if (spendMinutes == 0 || mileage == 0) return;

        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", dataManager.getToken()); //登录token
        params.put("franchisee_id", franchiseeId); //加盟商区id
        params.put("vehicle_type_id", vehicleTypeId); //车辆类型ID
        params.put("service_type_id", String.valueOf(serviceTypeId));//需求类型ID
        params.put("mileage", String.valueOf(mileage));
        params.put("estimated_time", String.valueOf(spendMinutes));

        mPresenter.loadOrderPrice(params);
    }

    /**
     * Receives the price. Empty text hides the panel, with any earlier price, and puts a message
     * in the loading label, which also blocks submitOrder.
     */
    @Override
    public void showPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            mPriceLl.setVisibility(View.VISIBLE);
            mLoadingTv.setVisibility(View.GONE);
            // This formatted text is what submitOrder later sends as estimated_money.
            mPriceTv.setText(CommonUtils.formatPrice(price));
        } else {
            mPriceLl.setVisibility(View.GONE);
            mLoadingTv.setVisibility(View.VISIBLE);
            mLoadingTv.setText("暂无法获取价格");
        }
    }

    /**
     * One handler for the six clickable views. The binder wires each click to this method.
     */
    @OnClick({R.id.time_edit, R.id.from_edit, R.id.to_edit, R.id.submit_btn, R.id.vehicle_tv,R.id.passenger_rl})
    public void onClick(View view) {
        // One bundle is built per click and filled only in the start and destination branches.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.time_edit:
                showTimePicker();
                break;

            case R.id.from_edit:
                // If city is empty both here and in AppConfig, tapping the address fields does
                // nothing.
                if (!TextUtils.isEmpty(city)) {
                    b.putString("type", "common");
                    b.putString("city", city);

                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtras(b);
                    // Request codes 20 (start), 21 (destination) and 23 (passenger) are matched in
                    // onActivityResult.
                    startActivityForResult(intent, 20);
                }
                break;

            case R.id.to_edit:
                if (!TextUtils.isEmpty(city)) {
                    b.putString("type", "common");
                    b.putString("city", city);

                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtras(b);
                    startActivityForResult(intent, 21);
                }
                break;

            case R.id.submit_btn:
                submitOrder();
                break;

            case R.id.vehicle_tv:
                showVehicleDialog();
                break;

            case R.id.passenger_rl://选择乘车人
                Intent personIntent = new Intent(this, ChangePassengerActivity.class);
                startActivityForResult(personIntent, 23);
                break;

        }
    }

    private void showTimePicker() {
      // The picker is created on first use and reused. The chosen date is formatted into the time
      // field, and that text is sent as appointment_time.
      if (timePicker == null) {
            timePicker = new TimePickerHelper(this, new TimePickerHelper.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(Date date) {
                    mTimeEdit.setText(DateUtils.formatDateTime(date));
                }

            });
        }
        timePicker.show();
    }


    private void showVehicleDialog() {
        // The dialog is built once with the vehicles list, and its listener is attached only at
        // that time.
        if (vehicleDialog == null) {
            vehicleDialog = new VehicleChoiceDialog(this, vehicles);
            vehicleDialog.setListener(new VehicleChoiceDialog.OnVehicleSelectedListener() {
                @Override
                public void onVehicleSelected(VehicleEntity entity) {
                    if (entity != null) {
                        mVehicleTv.setText(entity.getName());
                        vehicleTypeId = entity.getVehicle_type_id();

                       // Re-prices with the last route's values. requestPrice returns without a
                       // request if no route has been found yet.
                       requestPrice(spendMinutes, mileage);
                    }
                }
            });
        }

        // Prevents calling show on a dialog that is already visible.
        if (!vehicleDialog.isShowing()) {
            vehicleDialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as the user backing out of the picker, leave all
        // fields unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                String address = data.getStringExtra("address");
                String lng = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                // Coordinates arrive as strings in the "Lat" and "Lng" extras and are parsed with
                // Double.valueOf.
                LatLng temp = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                // A coordinate rejected by isEmptyLatLng leaves the current destination and route
                // as they were.
                if (!CommonUtils.isEmptyLatLng(temp)) {
                    toLatLng = temp;
                    mToEdit.setText(address);

                    searchDrivingRoute();
                }
            } else if (requestCode == 20) {
                String address = data.getStringExtra("address");
                String lng = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng temp = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                if (!CommonUtils.isEmptyLatLng(temp)) {
                    fromLatLng = temp;
                    mFromEdit.setText(address);

                    searchDrivingRoute();
                }
            } else if (requestCode == 23) {
                // Empty values here make submitOrder treat the user as the passenger again.
                passengerPhone = data.getStringExtra("phone");
                passengerName = data.getStringExtra("name");

                if(!TextUtils.isEmpty(passengerName)){
                    mPassengerTv.setText(passengerName);
                }else{
                    mPassengerTv.setText(passengerPhone);//未实名展示手机号码
                }

            }
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // On failure the earlier route's time, mileage and price are dropped, so nothing can be
        // priced or submitted until a route is found.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            mSpendTimeTv.setText(getString(R.string.no_get_spend_time));
            mDistanceTv.setText(getString(R.string.no_get_mileage));
            spendMinutes = 0;
            mileage = 0;
            mPriceLl.setVisibility(View.GONE);
            mLoadingTv.setVisibility(View.VISIBLE);
        } else {
            // A successful search with no route lines changes nothing, so the previous values and
            // price stay on screen.
            if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                // Only the first proposed line is used. Its duration is in seconds and its
                // distance in meters, and CommonUtils converts them to minutes and kilometers.
                DrivingRouteLine line = drivingRouteResult.getRouteLines().get(0);
                spendMinutes = CommonUtils.secondsToMinutes(line.getDuration());
                mileage = CommonUtils.metersToKilometers(line.getDistance());
                // For example, 25 minutes and 12.5 km show as "预估25分钟" and "预估12.5公里".
                mSpendTimeTv.setText("预估" + spendMinutes + "分钟");
                mDistanceTv.setText("预估" + mileage + "公里");


                requestPrice(spendMinutes, mileage);
            }
        }


    }


    /**
     * Only driving searches are issued, so the other route callbacks required by the listener have
     * nothing to handle.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Baidu route searcher. The null check covers a destroy that happens before
        // initEventAndData ran.
        if (routeSearch != null) {
            routeSearch.destroy();
        }
    }

}
