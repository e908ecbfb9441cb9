/*
 * Runs the passenger home screen: a side drawer menu, four order-type fragments switched by a
 * radio group, and a map whose centre pin picks the start place. Location fixes from the shared
 * AppSettings object centre the map once. After that, each end of a map move reverse-geocodes the
 * centre, writes the address and coordinates into AppConfig and broadcasts a LocationEvent over
 * EventBus. When adCode is empty, a successful reverse geocode asks the presenter for franchisees;
 * a non-empty reply saves the first one in DataManager and then loads vehicle types. Presenter
 * replies come back through the HomeContract.View2 callbacks. The flags needOrderRefresh and
 * skipResumeRefresh, set by clicks, onActivityResult and onStop, decide whether onResume reloads
 * in-service orders or refreshes the token.
 */
package com.renritec.passenger.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.quabevo.baselib.utils.AppManager;
import com.quabevo.baselib.utils.LogUtils;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.config.AppSettings;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.event.LocationEvent;
import com.renritec.passenger.contract.HomeContract;
import com.renritec.passenger.presenter.MainPresenter;
import com.renritec.passenger.ui.dialog.SingleButtonTipDialog;
import com.renritec.passenger.ui.fragment.AirportFragment;
import com.renritec.passenger.ui.fragment.CustomFragment;
import com.renritec.passenger.ui.fragment.ImmediatelyFragment;
import com.renritec.passenger.ui.fragment.TrainFragment;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for the tab radio group, the geocoder and the POI search, and as the
 * presenter's view.
 */
public class MainActivity extends RootActivity<MainPresenter> implements RadioGroup.OnCheckedChangeListener, OnGetGeoCoderResultListener,
        OnGetPoiSearchResultListener, HomeContract.View2 {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.tab_rg)
    RadioGroup mTabRgroup;
    @BindView(R.id.mapView)
    TextureMapView mMapView;

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_right_iv)
    ImageView mImgNavRight;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.sel_city_tv)
    TextView mNavCityTv;

    @BindView(R.id.top_tip_tv)
    TextView mTipTv;
    @BindView(R.id.loading_tv)
    TextView mLocationTv;
    @BindView(R.id.location_iv)
    ImageView markLocation;

    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.left_drawer)
    LinearLayout mLeftLayout;

    /**
     * Indexes 0 to 3 match the immediate, custom, airport and train tabs in onCheckedChanged.
     */
    private ISupportFragment[] fragments = new ISupportFragment[4];

    private DataManager dataManager;
    private AppSettings locationManager;

    /**
     * Starts true so the first onResume loads in-service orders; each onResume that loads them
     * sets it back to false.
     */
    private boolean needOrderRefresh = true;
    /**
     * Starts true, so the first onResume does not refresh the token; only onStop, when the app has
     * left the foreground, clears it.
     */
    private boolean skipResumeRefresh = true;
    /**
     * While true, the next location fix with non-zero coordinates centres the map and geocodes;
     * locationEvent sets it again.
     */
    private boolean firstLocate = true;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder = null;
    private PoiSearch poiSearch = null;
    /**
     * Comes from the launching intent's "type" extra. While non-empty, the first fix uploads
     * device info, and showDeviceInfoUploaded empties it so later fixes do not upload again.
     */
    private String loginType;

    private List<OrderInfo> orders = new ArrayList<>();
    /**
     * Filled only by showVehicleList, which replaces the contents rather than appending.
     */
    public List<VehicleEntity> vehicles = new ArrayList<>();
    private List<FranchiseeEntity> franchisees = new ArrayList<>();

    /**
     * Empty or null means franchisees have not been requested for the current area; onGetPoiResult
     * empties it so a chosen city is looked up again.
     */
    private String adCode;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {

        // A non-null result means the fragments were restored with the activity, so they are
        // reused instead of being added a second time.
        ISupportFragment fragment = findFragment(ImmediatelyFragment.class);
        if (fragment == null) {
            fragments[0] = ImmediatelyFragment.newInstance();
            fragments[1] = CustomFragment.newInstance();
            fragments[2] = AirportFragment.newInstance();
            fragments[3] = TrainFragment.newInstance();

            // Adds all four fragments to the container and shows index 0, the immediate tab, while
            // the others stay hidden.
            loadMultipleRootFragment(R.id.content_layout, 0, fragments[0], fragments[1], fragments[2], fragments[3]);
        } else {
            fragments[0] = fragment;
            fragments[1] = findFragment(CustomFragment.class);
            fragments[2] = findFragment(AirportFragment.class);
            fragments[3] = findFragment(TrainFragment.class);
        }

        // Enables refreshData and refreshToken; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // 导航栏初始化
        mImgNavLeft.setImageResource(R.mipmap.nav_me);
        mImgNavRight.setImageResource(R.mipmap.icon_order_phone);
        mNavTitleTv.setVisibility(View.GONE);
        mNavCityTv.setVisibility(View.VISIBLE);

        mTipTv.setText(Html.fromHtml(getString(R.string.in_service_tip)));

        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams param = mLeftLayout.getLayoutParams();
        // The drawer takes three fifths of the screen width, dividing first with integers, e.g.
        // width 1081 gives 1081 / 5 = 216, times 3 = 648.
        param.width = width / 5 * 3;
        mLeftLayout.setLayoutParams(param);

        dataManager = MyApplication.getInstance().getDataManager();

        // Also sets locationManager, which onStart and locationEvent use.
        initMap();

        UserInfo userInfo = dataManager.queryUserById(dataManager.getMemberId());
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getName())) {
            mNameTv.setText(userInfo.getName());
        }
        if (!TextUtils.isEmpty(AppConfig.city)) {
            mNavCityTv.setText(AppConfig.city);
        }

        // Read before any fix arrives, since the location listener checks it to decide on
        // uploading.
        loginType = getIntent().getStringExtra("type");
        mTabRgroup.setOnCheckedChangeListener(this);
        // The presenter may answer through showNoEmergencyContact.
        mPresenter.checkContactInfo();
    }

    /**
     * Creates the geocoder and POI searcher with this activity as their result listener; onDestroy
     * releases both.
     */
    private void initMap() {

        locationManager = MyApplication.getInstance().getAppSettings();

        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);


        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {

                // Hides the address label while the map moves; animateMarker shows it again.
                mLocationTv.setVisibility(View.GONE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {

                // The map centre under the pin is the point reverse-geocoded, with the answer
                // arriving in onGetReverseGeoCodeResult.
                LatLng target = baiduMap.getMapStatus().target;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));

                animateMarker();
            }
        });
    }

    /**
     * 地图移动后接地气
     */
    public void animateMarker() {
        // The pin rises 30 pixels over 500 ms, then falls back over another 500 ms, so the bounce
        // lasts one second in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(markLocation, "translationY", 0.0f, -30.0f);
        animator.setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(markLocation, "translationY", -30.0f, 0.0f);
        animator2.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator, animator2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows the label again only while the map and its status still exist.
                if (null != baiduMap && null != baiduMap.getMapStatus()) {
                    mLocationTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop, which unregisters and stops, so fixes arrive only while the screen is
        // started.
        if (locationManager != null) {
            locationManager.registerListener(locationListener);
            locationManager.start();
        }
    }

    public BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // mMapView is null after onDestroy, so a late fix does not touch the map.
            if (bdLocation != null && null != mMapView) {
                MyLocationData locationData = new MyLocationData.Builder()
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                // Every fix moves the location dot, whether or not it is the first.
                baiduMap.setMyLocationData(locationData);

                LogUtils.e("BDLocationListener", bdLocation.getAddrStr());

                // Only the first fix with a position after start, or after locationEvent resets
                // the flag, updates the shared city and coordinates, centers the map at zoom 18
                // and reverse-geocodes. Later fixes only move the location dot.
                if (firstLocate && !CommonUtils.isZeroCoordinate(bdLocation.getLatitude(), bdLocation.getLongitude())) {
                    firstLocate = false;

                    AppConfig.city = bdLocation.getCity();
                    AppConfig.latitude = bdLocation.getLatitude();
                    AppConfig.longitude = bdLocation.getLongitude();
                    // This activity's own refreshData receives the event and updates the city
                    // label.
                    EventBus.getDefault().post(new LocationEvent("refreshCity"));

                    LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(18.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    // Geocodes the fix directly, so the start place is filled in without waiting
                    // for the map move to end.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(ll));
                    // 上传当前手机信息及坐标
                    if (!TextUtils.isEmpty(loginType)) {
                        // Uploads only for a launch that supplied a login type.
                        uploadLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }
                }
            }
        }
    };

    @Override
    protected void onResume() {
        // The map view is resumed before the superclass; onPause pauses it before the superclass.
        mMapView.onResume();
        super.onResume();
        if (needOrderRefresh) {
            needOrderRefresh = false;
            loadOrders();
        }
        // onStop clears the flag when the app went to the background, and this refreshes the
        // account once, then sets the flag again.
        if (!skipResumeRefresh) {
            skipResumeRefresh = true;
            refreshAccount();
        }
    }

    /**
     * 查询该地区的加盟商
     *
     * @param adCode 加盟商地区代码
     */
    private void requestFranchisees(String adCode) {
        // The answer arrives in showFranchiseeList.
        showLoading();
        mPresenter.loadFranchisees(adCode);
    }

    @Override
    public void showFranchiseeList(List<FranchiseeEntity> list) {
        // Clearing first means an empty or failed reply leaves no franchisees from a previous
        // area.
        franchisees.clear();
        if (list != null && list.size() > 0) {
            franchisees.addAll(list);
            // Stores the adCode field that triggered the request, along with the id and short name
            // of the first franchisee only.
            dataManager.setAdCode(adCode);
            FranchiseeEntity entity = list.get(0);
            dataManager.setFranchiseeId(entity.getFranchisee_id());
            dataManager.setFranchiseeName(entity.getShort_name());
            // Vehicle types are requested only when the area has a franchisee.
            loadVehicles();
        } else {
            // With no franchisee, the stored area code, id and name are all set to empty strings.
            dataManager.setAdCode("");
            dataManager.setFranchiseeId("");
            dataManager.setFranchiseeName("");
        }
        // Both events are posted whether or not a franchisee was found, so listeners refresh
        // either way.
        EventBus.getDefault().post(new AccountPageEvent("CustomFragment"));
        EventBus.getDefault().post(new AccountPageEvent("franchiseeName"));
    }

    private void loadVehicles() {
        showLoading();
        mPresenter.loadVehicleTypes();
    }

    @Override
    public void showVehicleList(List<VehicleEntity> list) {
        vehicles.clear();
        if (list != null && list.size() > 0) {
            vehicles.addAll(list);
        }
    }

    public void loadOrders() {
        // The answer arrives in showOrderList.
        mPresenter.loadInServiceOrder();
    }

    @Override
    public void showOrderList(List<OrderInfo> list) {
        orders.clear();
        if (list != null && list.size() > 0) {
            orders.addAll(list);
        }
        // The in-service tip bar is visible only while at least one order is listed; tapping it
        // opens the first order.
        if (orders.size() > 0) {
            mTipTv.setVisibility(View.VISIBLE);
        } else {
            mTipTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoEmergencyContact() {

        // Tells the user no emergency contact is set; confirming opens the contact screen.
        SingleButtonTipDialog errorDialog = new SingleButtonTipDialog(this, "contact_tag");
        errorDialog.setOnConfirmListener(new SingleButtonTipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // 紧急联系人
                openEmergencyContact();
            }
        });
        errorDialog.show();
    }

    public void openEmergencyContact() {
        Bundle bundle = new Bundle();
        bundle.putString("tag", "main");
        startActivity(EmergencyContactActivity.class, bundle);
    }

    /**
     * 上传当前手机信息及用户坐标
     */
    public void uploadLocation(double latitude, double longitude) {

        // Builds the form sent by the presenter, with coordinates as decimal strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", dataManager.getToken());
        params.put("member_id", dataManager.getMemberId());
        params.put("imei", DeviceUtils.getDeviceId(getApplicationContext()));
        params.put("imsi", DeviceUtils.getSubscriberId(getApplicationContext()));
        String mac = DeviceUtils.getMacAddress(getApplicationContext());
        // Only a non-empty MAC that differs from the fixed value is cached, but the form gets the
        // MAC either way.
        if (!TextUtils.isEmpty(mac) && !"02:00:00:00:00:00".equals(mac)) {
            // 缓存非默认值的地址
            dataManager.setAddressMAC(mac);
        }
        params.put("mac", mac);
        params.put("lat", String.valueOf(latitude));
        params.put("lng", String.valueOf(longitude));
        params.put("version", "1.0");
        // Maps the login type to a code: refresh_token 2, login_sms 1, login_psw 0; any other
        // value leaves login_type out.
        if ("refresh_token".equals(loginType)) {
            // refresh_token 2
            params.put("login_type", "2");
        } else if ("login_sms".equals(loginType)) {
            // login_sms 1
            params.put("login_type", "1");
        } else if ("login_psw".equals(loginType)) {
            // login_psw 0
            params.put("login_type", "0");
        }

        mPresenter.uploadDeviceInfo(params);
    }

    @Override
    public void showDeviceInfoUploaded() {
        // 重置登录类型
        loginType = "";
    }

    public void refreshAccount() {
        // Called from onResume after the app returns from the background.
        mPresenter.refreshToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LocationEvent event) {
        // Handles both the fix event and the start-place event; an empty city keeps the previous
        // label text.
        if ("refreshCity".equals(event.getType())
                || "refreshStartPlace".equals(event.getType())) {
            if (!TextUtils.isEmpty(AppConfig.city)) {
                mNavCityTv.setText(AppConfig.city);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshToken(AccountPageEvent event) {
        // A refreshToken event clears the activity stack, opens SMS login and finishes this
        // screen.
        if ("refreshToken".equals(event.getType())) {
            AppManager.getInstance().clearTop();
            startActivity(LoginSmsActivity.class);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the city picker started from the city label in onClick.
        if (resultCode == RESULT_OK && requestCode == 0) {
            // Stops the following onResume from reloading orders because of the city picker.
            needOrderRefresh = false;

            String cityName = data.getStringExtra("city");
            if (!TextUtils.isEmpty(cityName)) {
                mNavCityTv.setText(cityName);
                // Searches the city for its own name; the first hit comes back in onGetPoiResult
                // and recentres the map.
                poiSearch.searchInCity(new PoiCitySearchOption().city(cityName).keyword(cityName));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Shows the matching fragment and hides the one shown before; other ids do nothing.
        switch (id) {
            case R.id.immediate_rb:
                showHideFragment(fragments[0]);
                break;
            case R.id.custom_rb:
                showHideFragment(fragments[1]);
                break;
            case R.id.air_rb:
                showHideFragment(fragments[2]);
                break;
            case R.id.train_rb:
                showHideFragment(fragments[3]);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_account, R.id.tv_setting, R.id.tv_order, R.id.tv_service,
            R.id.sel_city_tv, R.id.top_tip_tv, R.id.nav_right_iv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_account:
                startActivity(MyAccountActivity.class);
                break;

            case R.id.tv_setting:
                startActivity(SettingActivity.class);
                break;

            case R.id.tv_order:
                startActivity(OrderListActivity.class);
                // Set so that the onResume after returning from the order list reloads in-service
                // orders.
                needOrderRefresh = true;
                break;

            case R.id.tv_service:
                callPhone(AppConstants.SERVICE_PHONE);
                break;

            case R.id.nav_right_iv:
                callPhone(AppConstants.ORDER_PHONE);
                break;

            case R.id.sel_city_tv:
                intent = new Intent(this, CityActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.top_tip_tv:
                openCurrentOrder();
                break;

            default:
                break;
        }
    }

    @Override
    public void backClick(View v) {
        // The left navigation button opens the drawer instead of going back.
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    public void openCurrentOrder() {
        // Only the first in-service order is opened.
        if (orders.size() != 0) {
            OrderInfo order = orders.get(0);
            if (order != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderInfo", order);

                // Waiting for dispatch or acceptance opens the waiting screen; accepted through in
                // service opens the tracking screen; waiting for payment opens settlement with the
                // driver id. Any other status opens nothing.
                if (order.getStatus() == AppConstants.OrderStatus.WAIT_DISPATCH
                        || order.getStatus() == AppConstants.OrderStatus.WAIT_ACCEPT) {
                    startActivity(OrderWaitActivity.class, bundle);

                } else if (order.getStatus() == AppConstants.OrderStatus.ACCEPTED
                        || order.getStatus() == AppConstants.OrderStatus.SET_OUT
                        || order.getStatus() == AppConstants.OrderStatus.ARRIVED
                        || order.getStatus() == AppConstants.OrderStatus.PICKED_UP
                        || order.getStatus() == AppConstants.OrderStatus.IN_SERVICE) {
                    startActivity(OrderComingActivity.class, bundle);

                } else if (order.getStatus() == AppConstants.OrderStatus.WAIT_PAY) {
                    bundle.putString("driverId", order.getDriver_id());
                    startActivity(SettlementActivity.class, bundle);
                }
                // Set for any status, so returning here reloads the orders.
                needOrderRefresh = true;
            }
        }
    }

    public void locationEvent(View view) {
        // Resets the first-fix flag so the next fix recentres the map and geocodes again.
        firstLocate = true;
        locationManager.registerListener(locationListener);
        locationManager.start();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        // Errors and null results are ignored, which leaves the previous address in place.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        // Removes map overlays before recentring on the geocoded point.
        baiduMap.clear();

        LatLng latLng = result.getLocation();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

        List<PoiInfo> poiList = result.getPoiList();
        if (poiList != null && poiList.size() > 0) {
            PoiInfo info = poiList.get(0);

            // Franchisees are requested only once per area, until onGetPoiResult empties adCode.
            if (TextUtils.isEmpty(adCode)) {
                adCode = String.valueOf(result.getAddressDetail().adcode);
                requestFranchisees(adCode);
            }

            // The first nearby POI, not the raw centre, becomes the start address and coordinates.
            AppConfig.address = info.address;
            AppConfig.city = info.city;
            AppConfig.latitude = info.location.latitude;
            AppConfig.longitude = info.location.longitude;

            LocationEvent event = new LocationEvent("refreshStartPlace");
            event.setAddress(info.address);
            event.setLatitude(info.location.latitude);
            event.setLongitude(info.location.longitude);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {

        // A missing result or no match returns early; other non-zero errors fall through and are
        // skipped by the next check.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiList = result.getAllPoi();
            if (poiList != null && poiList.size() > 0) {
                PoiInfo info = poiList.get(0);
                // Moves the map to the first hit, the city itself.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(info.location));

                // Emptying adCode before geocoding makes the reverse-geocode answer request
                // franchisees for the new city.
                adCode = "";
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(info.location));

                // Updates the shared start place straight from the POI, without waiting for the
                // geocode.
                AppConfig.address = info.address;
                AppConfig.city = info.city;
                AppConfig.latitude = info.location.latitude;
                AppConfig.longitude = info.location.longitude;

                LocationEvent event = new LocationEvent("refreshStartPlace");
                event.setAddress(info.address);
                event.setLatitude(info.location.latitude);
                event.setLongitude(info.location.longitude);
                EventBus.getDefault().post(event);
            }

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates whenever the screen stops, even for a foreground switch to
        // another activity.
        if (locationManager != null) {
            locationManager.unregisterListener(locationListener);
            locationManager.stop();
        }

        // 应用退到后台时，回到前台后刷新
        if (!CommonUtils.isAppForeground(getApplicationContext())) {
            skipResumeRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Turns off the location layer before destroying the map view, then nulls the view so late
        // fixes are ignored.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;

        // Releases the searchers created in initMap; the null checks let this run even if initMap
        // never did.
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }

        // Unregisters before the superclass finishes, matching the register in initEventAndData.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
