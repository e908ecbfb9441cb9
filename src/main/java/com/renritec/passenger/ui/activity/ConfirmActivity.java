/*
 * Shows the order-confirmation screen: a title bar with back and phone icons, a ConfirmFragment
 * built from the launching intent's extras, and a Baidu map that draws the driving route between
 * the start and end coordinates. initEventAndData must create the RoutePlanSearch in initMap
 * before planRoute uses it. The driving search answers later through onGetDrivingRouteResult,
 * which clears the map and draws the first route line. The other route callbacks have empty
 * bodies. The map view receives the onResume, onPause and onDestroy calls, and onDestroy also
 * releases the route search.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.common.RouteOverlay;
import com.renritec.passenger.ui.fragment.ConfirmFragment;
import com.renritec.passenger.util.CommonUtils;

public class ConfirmActivity extends SimpleActivity implements OnGetRoutePlanResultListener {

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_right_iv)
    ImageView mImgNavRight;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    private BaiduMap baiduMap;
    /**
     * Created in initMap, then destroyed and set to null in onDestroy; the null check there skips
     * the release when it is already null.
     */
    private RoutePlanSearch routeSearch = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mImgNavRight.setImageResource(R.mipmap.icon_order_phone);
        mNavTitleTv.setText("确认订单");
        // The same extras bundle feeds both the fragment and the route coordinates.
        Bundle bundle = getIntent().getExtras();
        loadRootFragment(R.id.fl_tab_container,ConfirmFragment.newInstance(bundle));
        // initMap must run before planRoute, because planRoute calls routeSearch.
        initMap();
        planRoute(bundle);
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);
    }

    private void planRoute(Bundle bundle) {
        // Missing keys read as 0.0. The search runs only when CommonUtils.isZero reports none of
        // the four values as zero.
        double startLatitude = bundle.getDouble("sLat");
        double startLongitude = bundle.getDouble("sLng");
        double endLatitude = bundle.getDouble("endLat");
        double endLongitude = bundle.getDouble("endLng");
        if (!CommonUtils.isZero(startLatitude) && !CommonUtils.isZero(startLongitude) && !CommonUtils.isZero(endLatitude) && !CommonUtils.isZero(endLongitude)) {
            PlanNode startPlanNode = PlanNode.withLocation(new LatLng(startLatitude, startLongitude));
            PlanNode endPlanNode = PlanNode.withLocation(new LatLng(endLatitude, endLongitude));
            // The answer arrives through onGetDrivingRouteResult, because initMap registered this
            // activity as the listener.
            routeSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(startPlanNode).to(endPlanNode));
        }
    }

    @OnClick(R.id.nav_right_iv)
    public void onClick(View v) {
        // Calls the configured service number through the base class's callPhone.
        callPhone(AppConstants.SERVICE_PHONE);
    }

    @Override
    protected void onResume() {
        // TextureMapView needs the activity's resume and pause forwarded to it, and here it gets
        // them before the superclass call.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0); //取消动画
    }

    @Override

    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error code other than NO_ERROR returns here without touching the
        // map.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //获取驾车线路结果失败
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        // A result that arrives after the activity has started finishing is ignored, so the map is
        // not redrawn on the way out.
        if (isFinishing()) {
            return;
        }
        // Clearing first removes any earlier overlay so only the newest route shows. Only the
        // first returned route line is drawn, and zoomToSpan fits the camera to it.
        baiduMap.clear();
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            RouteOverlay overlay = new RouteOverlay(baiduMap);
            overlay.setRouteLine(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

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
        // The map view is destroyed first; then the route search is destroyed and nulled, all
        // before the superclass call.
        mMapView.onDestroy();
        if (routeSearch != null) {
            routeSearch.destroy();
            routeSearch = null;
        }
        super.onDestroy();
    }
}
