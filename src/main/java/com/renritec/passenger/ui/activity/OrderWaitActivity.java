/*
 * Waiting screen shown after a passenger places an order. It centres a Baidu map on the order's
 * start point, marks that point with a ripple, a start icon and a caption, and polls the presenter
 * every 15 seconds for in-service orders. Map setup and polling happen only when the OrderInfo
 * extra carries an order id. Each poll result reaches showInServiceOrders, which moves on to the
 * tracking or settlement screen once this order's status changes. The screen also closes on a
 * matching PageCloseEvent, and hands cancellation to OrderCancelActivity after a confirmation
 * dialog.
 */
package com.renritec.passenger.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.quabevo.baselib.utils.ScreenUtils;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.event.PageCloseEvent;
import com.renritec.passenger.contract.OrderHistoryContract;
import com.renritec.passenger.presenter.InServiceOrderPresenter;
import com.renritec.passenger.ui.dialog.DialogActionListener;
import com.renritec.passenger.ui.dialog.TwoButtonDialog;
import com.renritec.passenger.util.RxTransformers;
import com.renritec.passenger.widget.WaveView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderWaitActivity extends RootActivity<InServiceOrderPresenter> implements OrderHistoryContract.View2{

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.mapView)
    TextureMapView mMapView;

    /**
     * Null until initEventAndData finds an order id, and reset to null in onDestroy.
     */
    private BaiduMap baiduMap;
    /**
     * Order passed in under the "orderInfo" extra; its start coordinates place the marker and the
     * ripple.
     */
    private OrderInfo orderInfo;
    /**
     * Set by showStartLocation and read by showFindingCarWindow, so the caption can only be shown
     * after the marker is added.
     */
    private Marker startMarker;
    /**
     * Id matched against each polled order to pick out this screen's own order.
     */
    private String orderId;
    /**
     * Created on the first cancel tap and reused for later taps.
     */
    private TwoButtonDialog cancelDialog;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_wait_view;
    }

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy, so closePage receives PageCloseEvent
        // posts while the screen lives.
        EventBus.getDefault().register(this);
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.order_wait_title));
        orderInfo = (OrderInfo)getIntent().getSerializableExtra("orderInfo");
        // The "orderInfo" extra must be present; its id decides whether the map and polling are
        // set up at all.
        orderId = orderInfo.getOrder_id();

        // With an empty or null id the screen shows only the title bar and never polls.
        if (!TextUtils.isEmpty(orderId)) {
            baiduMap = mMapView.getMap();
            baiduMap.setMyLocationEnabled(true);
            mMapView.showZoomControls(false);
            showStartLocation();

            //轮询行程
            Observable.interval(15, TimeUnit.SECONDS)
                    .compose(RxTransformers.<Long>loadingTransformer(this))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The first tick fires 15 seconds after start, not at once; each tick
                            // asks the presenter to reload, and the result comes back through
                            // showInServiceOrders.
                            mPresenter.loadInServiceOrder();
                        }
                    });
        }
    }

    /**
     * Renders a centred caption view into a bitmap and pins it to the start marker's position as
     * an info window, with -47 passed as the window's vertical offset. Needs startMarker and
     * baiduMap to be set first.
     */
    public void showFindingCarWindow() {
        TextView textView = new TextView(this);
        textView.setText("正在为您寻找车辆");
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundResource(R.drawable.icon_order_local);

        LatLng ll = startMarker.getPosition();
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView), ll, -47, null);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Adds an animated ripple view anchored to the given point. The view is screen-width square
     * and the ripple's largest radius is half that width; on a 1080-pixel-wide screen, for
     * example, the view is 1080 by 1080 and the ripple grows to 540.
     */
    private void addWaveEffect(LatLng latLng) {
        int width = ScreenUtils.getScreenWidth(this);
        WaveView waveView = new WaveView(this);
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(Color.parseColor("#74D697"));
        waveView.setSpeed(800);
        waveView.setMaxRadius(width/2);
        waveView.setInterpolator(new LinearOutSlowInInterpolator());
        waveView.start();

        // mapMode positions the view by geographic coordinate, so the ripple stays on the start
        // point when the map pans or zooms.
        MapViewLayoutParams params = new MapViewLayoutParams.Builder().position(latLng)
                .width(width).height(width)
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .align(4, 32).build();
        mMapView.addView(waveView, params);
    }

    /**
     * Builds the start-point overlays in a fixed order: ripple, marker, then caption, because
     * showFindingCarWindow reads the marker's position. Finally it animates the camera to zoom 18
     * on that point.
     */
    public void showStartLocation() {
        if (orderInfo != null) {
            // Coordinates arrive as strings; Double.valueOf throws NumberFormatException on a
            // malformed value and NullPointerException on null.
            LatLng startPoint = new LatLng(Double.valueOf(orderInfo.getStart_address_latitude()), Double.valueOf(orderInfo.getStart_address_longitude()));
            //波纹效果
            addWaveEffect(startPoint);

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
            MarkerOptions overlayOptions = new MarkerOptions().position(startPoint).icon(bitmapDescriptor);
            startMarker = (Marker)baiduMap.addOverlay(overlayOptions);

            showFindingCarWindow();

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(startPoint).zoom(18);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Receives each poll result. A null or empty list means the order no longer exists, so the
     * screen shows a toast and closes. Otherwise only the entry whose id equals orderId is
     * examined.
     */
    @Override
    public void showInServiceOrders(List<OrderInfo> orderInfos) {
        if (orderInfos == null || orderInfos.size() == 0) {
            showToast("订单信息有误");
            finish();
            return ;
        }

        for (final OrderInfo info : orderInfos) {
            if (info.getOrder_id().equals(orderId)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderInfo", info);
                bundle.putString("orderId", info.getOrder_id());
                // Any status from accepted through in-trip moves to the tracking screen. A
                // finished trip goes to settlement, with the driver id added to the bundle. Any
                // other status leaves this screen waiting for the next poll.
                if (info.getStatus() == AppConstants.OrderStatus.ACCEPTED ||
                        info.getStatus() == AppConstants.OrderStatus.DRIVER_DEPARTED ||
                        info.getStatus() == AppConstants.OrderStatus.DRIVER_ARRIVED ||
                        info.getStatus() == AppConstants.OrderStatus.PASSENGER_ON_BOARD ||
                        info.getStatus() == AppConstants.OrderStatus.IN_TRIP) {
                    startActivity(OrderComingActivity.class, bundle);
                    finish();
                } else if (info.getStatus() == AppConstants.OrderStatus.TRIP_FINISHED) {
                    bundle.putString("driverId", info.getDriver_id());
                    startActivity(SettlementActivity.class, bundle);
                    finish();
                }
                // Stops at the matching order, whatever its status.
                break;
            }
        }
    }
    /**
     * Handles a cancel tap. The dialog's right button opens OrderCancelActivity with the order id,
     * its left button does nothing, and this screen stays open either way.
     */
    public void cancelClick(View view) {
        if (cancelDialog == null) {
            cancelDialog = new TwoButtonDialog(this, "cancelOrder");
            cancelDialog.setListener(new DialogActionListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startActivity(OrderCancelActivity.class, bundle);
                }
            });
        }
        // Keeps a second tap from reopening the dialog while it is already showing.
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }
    @Override
    protected void onPause() {
        // The map view's lifecycle calls are forwarded from the activity's own, so map rendering
        // pauses and resumes with the screen.
        mMapView.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(PageCloseEvent event) {
        // Only the page name "OrderWaitActivity" closes this screen; other PageCloseEvent posts
        // are ignored.
        if ("OrderWaitActivity".equals(event.getPageName())) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, and the map handle is dropped.
        mMapView.onDestroy();
        baiduMap = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
