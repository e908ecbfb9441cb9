/*
 * Shows a finished trip. It reads driverId and a serialized OrderInfo from the launching intent,
 * shows the fare, centres the map on the position stored in AppConfig and asks the presenter for
 * the driver. The presenter answers through showDriverDetail, which fills the driver fields and
 * starts queryHistoryTrack. The listener built in initMap then collects each page of track points
 * into trackPoints, sharing pageIndex and historyTrackRequest with queryHistoryTrack. After the
 * last page it draws the route, or it draws the order's start and drop-off markers when the query
 * fails or is empty. gotoPayClick opens CashierActivity, and a PageCloseEvent named "OrderPayBack"
 * closes this screen.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.quabevo.baselib.utils.LogUtils;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.event.PageCloseEvent;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.common.RouteDrawer;
import com.renritec.passenger.contract.DriverContract;
import com.renritec.passenger.data.entity.DriverInfo;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.presenter.DriverInfoPresenter;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.LatLngUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderEndActivity extends RootActivity<DriverInfoPresenter> implements DriverContract.View2{

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.grade_num)
    TextView mGradeNum;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.car_num_tv)
    TextView mCarNumTv;
    @BindView(R.id.car_desc)
    TextView mCarDesc;
    @BindView(R.id.money_tv)
    TextView mPriceTv;
    @BindView(R.id.mapView)
    TextureMapView mMapView;

    /**
     * Set in initMap and used by every drawing method, so initMap has to run before any of them.
     */
    private BaiduMap baiduMap;
    /**
     * Taken from the "orderInfo" extra; its service times bound the track query and its coordinate
     * strings place the markers.
     */
    private OrderInfo orderInfo;
    private String driverId;
    /**
     * Null until showDriverDetail gets a non-null result; callClick and queryHistoryTrack both
     * check for that.
     */
    private DriverInfo driverInfo;

    /**
     * Holds the converted points of every page of the query in arrival order, so the route is
     * drawn from all pages together.
     */
    private List<LatLng> trackPoints = new ArrayList<>();
    /**
     * One request object is reused for every page; between pages the listener changes only the
     * page index.
     */
    private HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest();
    private OnTrackListener trackListener = null;
    /**
     * One-based page of the track query; the listener raises it before asking for the next page.
     */
    private int pageIndex = 1;
    /**
     * Both icons are created on first use in drawStartAndEndMarkers and reused afterwards.
     */
    private BitmapDescriptor startIcon = null;
    private BitmapDescriptor endIcon = null;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_end;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.trip_end));
        // Paired with the unregister in onDestroy, so closePage receives events only while this
        // screen exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        driverId = intent.getStringExtra("driverId");
        orderInfo = (OrderInfo)intent.getSerializableExtra("orderInfo");
        mPriceTv.setText(orderInfo.getOrder_total());
        // initMap must come before loadDriverInfo, because the driver result leads to
        // queryHistoryTrack, which hands trackListener to the trace client.
        initMap();
        mPresenter.loadDriverInfo(driverId);
        moveToCurrentLocation();
    }

    private void initMap(){
        baiduMap = mMapView.getMap();
        // Turning on the location layer is what lets setMyLocationData in moveToCurrentLocation
        // show the position dot.
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);

        trackListener = new OnTrackListener() {

            // 历史轨迹回调
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                int total = response.getTotal();
                LogUtils.e("queryHistoryTrack","total=="+total+"---"+response.getMessage());
                // A non-zero status or a zero total falls back to the order's start and drop-off
                // markers; trackPoints then stays empty and no route is drawn.
                if (0 != response.getStatus()||total == 0) {
                    drawStartAndEndMarkers();
                } else {
                    List<TrackPoint> points = response.getTrackPoints();
                    // The list can be null even with a positive total; then this page adds
                    // nothing, but paging still goes on.
                    if (null != points) {
                        for (TrackPoint trackPoint : points) {
                            // Points that isZeroCoordinate reports are left out; the rest are
                            // converted with LatLngUtils.toMapLatLng before being kept.
                            if (!CommonUtils.isZeroCoordinate(trackPoint.getLocation().getLatitude(),
                                    trackPoint.getLocation().getLongitude())) {
                                trackPoints.add(LatLngUtils.toMapLatLng(trackPoint.getLocation()));
                            }
                        }
                    }

                    // 5000 must match setPageSize in queryHistoryTrack. For example, a total of
                    // 12000 fetches pages 1, 2 and 3, and after page 3 the test 12000 > 15000
                    // fails, so the route is drawn once.
                    if (total > pageIndex * 5000) {
                        pageIndex++;
                        historyTrackRequest.setPageIndex(pageIndex);
                        queryHistoryTrack();
                    } else {
                        // If every point was filtered out, drawTrackRoute returns at once, and
                        // neither a route nor markers appear.
                        drawTrackRoute();
                    }
                }
            }

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                super.onDistanceCallback(response);
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                super.onLatestPointCallback(response);
            }

        };
    }

    /**
     * 将屏幕移动到当前的位置
     */
    private void moveToCurrentLocation() {
        // Uses the position already stored in AppConfig rather than asking for a new fix; when it
        // counts as zero, the map is not moved.
        if (!CommonUtils.isZeroCoordinate(AppConfig.latitude,AppConfig.longitude)) {
            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(AppConfig.latitude)
                    .longitude(AppConfig.longitude).build();
            baiduMap.setMyLocationData(locData);

            LatLng ll = new LatLng(AppConfig.latitude,AppConfig.longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(15.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 在地图上画出起始点
     */
    public void drawStartAndEndMarkers(){
        // Without both start coordinate strings nothing is drawn, even if the drop-off coordinates
        // are present.
        if (TextUtils.isEmpty(orderInfo.getStart_address_latitude()) ||
                TextUtils.isEmpty(orderInfo.getStart_address_longitude())) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        double startLat = Double.valueOf(orderInfo.getStart_address_latitude());
        double startLng = Double.valueOf(orderInfo.getStart_address_longitude());
        LatLng start = new LatLng(startLat,startLng);
        if (!CommonUtils.isEmptyLatLng(start)) {
            if(startIcon ==null){
                startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
            }
            MarkerOptions startOptions = new MarkerOptions().position(start).icon(startIcon);
            baiduMap.addOverlay(startOptions);

            builder.include(start);
        }

        if (!TextUtils.isEmpty(orderInfo.getDrop_off_area_latitude()) &&
                !TextUtils.isEmpty(orderInfo.getDrop_off_area_longitude())) {
            double endLat = Double.valueOf(orderInfo.getDrop_off_area_latitude());
            double endLng = Double.valueOf(orderInfo.getDrop_off_area_longitude());
            LatLng end = new LatLng(endLat,endLng);
            if (!CommonUtils.isEmptyLatLng(end)) {
                if(endIcon == null){
                    endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
                }
                MarkerOptions endOptions = new MarkerOptions().position(end).icon(endIcon);
                baiduMap.addOverlay(endOptions);
                builder.include(end);
            }
        }

        // Only the centre of the bounds is used, so the zoom stays as it was; a start at (30.0,
        // 120.0) and a drop-off at (30.2, 120.4) centre the map on (30.1, 120.2).
        LatLngBounds bounds = builder.build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(bounds.getCenter()));
    }

    /**
     * 查询司机在服务时间内的历史轨迹（时间单位为秒）
     */
    private void queryHistoryTrack(){
        // The order stores milliseconds and the request takes seconds, so 1,600,000,000,000 ms
        // becomes 1,600,000,000 s.
        long startTime = orderInfo.getStart_service_time()/1000L;
        long endTime = orderInfo.getEnd_service_time()/1000L;
        historyTrackRequest.setTag(1);
        historyTrackRequest.setServiceId(AppConstants.TRACE_SERVICE_ID); // 设置服务ID
        String entityName = driverId;
        // The driver's gps_pn, when present, replaces driverId as the tracked entity name.
        if(driverInfo !=null && !TextUtils.isEmpty(driverInfo.getGps_pn())){
            entityName = driverInfo.getGps_pn();
        }
        historyTrackRequest.setEntityName(entityName); // 设置entity_name
        historyTrackRequest.setStartTime(startTime);// 设置查询开始时间
        historyTrackRequest.setEndTime(endTime); // 设置查询结束时间
        // Picks up the current pageIndex, which is 1 on the first call and is raised by the
        // listener before each later call.
        historyTrackRequest.setPageIndex(pageIndex);
        historyTrackRequest.setPageSize(5000); // 设置每页返回的位置点个数
        LBSTraceClient trackClient = new LBSTraceClient(this);
        trackClient.queryHistoryTrack(historyTrackRequest,trackListener);
    }


    /**
     * 将数据的路线画在地图上
     */
    public void drawTrackRoute() {
        // An empty list means nothing is drawn here, not even the start and end markers.
        if(trackPoints == null || trackPoints.size() == 0){
            return;
        }
        // RouteDrawer gets the whole accumulated list once, after the last page has arrived.
        RouteDrawer drawer = new RouteDrawer(baiduMap);
        drawer.drawLine(trackPoints);
        drawer.fitView();
        drawer.show();
    }

    @Override
    public void showDriverDetail(DriverInfo info) {
        // A null result leaves the fields unchanged and never starts the track query.
        if(info !=null){
            this.driverInfo = info;
            if(!TextUtils.isEmpty(driverInfo.getReal_name())) {
                // Only the first character of the real name is shown, followed by the driver_desc
                // text, so "Abc" shows as "A" plus that text.
                mNameTv.setText(driverInfo.getReal_name().substring(0,1) + getString(R.string.driver_desc));
            }

            if(!TextUtils.isEmpty(driverInfo.getOrder_count())){
                mOrderNumTv.setText(driverInfo.getOrder_count() + getString(R.string.order_unit));
            }

            if(!TextUtils.isEmpty(driverInfo.getPlate_number())){
                mCarNumTv.setText(driverInfo.getPlate_number());
            }

            // The car line is the colour and the model joined by "·": "White" and "Sedan" give
            // "White·Sedan", a missing colour gives "·Sedan", and when both are empty the view is
            // hidden.
            StringBuffer buffer = new StringBuffer();
            if(!TextUtils.isEmpty(driverInfo.getVehcile_color())){
                buffer.append(driverInfo.getVehcile_color());
            }
            if(!TextUtils.isEmpty(driverInfo.getVehcile_name())){
                buffer.append("·"+driverInfo.getVehcile_name());
            }
            if(!TextUtils.isEmpty(buffer.toString())) {
                mCarDesc.setText(buffer.toString());
            }else{
                mCarDesc.setVisibility(View.GONE);
            }
            mGradeNum.setText(CommonUtils.getStarLevel(info.getGrade_name()));
            // Starting the query here means gps_pn is already known when the entity name is
            // chosen.
            queryHistoryTrack();
        }
    }

    /**
     * 拨打电话
     */
    public void callClick(View view){
        if(driverInfo !=null && !TextUtils.isEmpty(driverInfo.getDriver_mobile())){
            callPhone(driverInfo.getDriver_mobile());
        }
    }

    /**
     * Passes the order id and the total to CashierActivity under the keys "orderId" and
     * "order_total".
     */
    public void gotoPayClick(View view){
        if(orderInfo !=null){
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderInfo.getOrder_id());
            bundle.putString("order_total",orderInfo.getOrder_total());
            startActivity(CashierActivity.class,bundle);
        }
    }

    /**
     * 收到支付返回事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(PageCloseEvent event) {
        if("OrderPayBack".equals(event.getPageName())){
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The map view receives each lifecycle call, so it pauses, resumes and is destroyed
        // together with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
