/*
 * Keeps one order on screen from the intent until settlement. Setup shows the pickup marker and
 * the status carried in the intent, and asks the presenter for the driver. It then polls the order
 * detail on a timer, for showDriverInfo and showOrderStatus to display. Reaching WAIT_PAY hands
 * the order to SettlementActivity and finishes this page. A PageCloseEvent naming this page also
 * finishes it. The map view is paused, resumed and destroyed alongside the activity.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.DriverOrderContract;
import com.renritec.passenger.data.entity.DriverInfo;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.event.PageCloseEvent;
import com.renritec.passenger.presenter.OrderDriverPresenter;
import com.renritec.passenger.ui.dialog.DialogActionListener;
import com.renritec.passenger.ui.dialog.TwoButtonDialog;
import com.renritec.passenger.util.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 司机赶来 / 行程中：司机信息卡、订单状态（每 5 秒查询一次），取消订单、一键报警、联系司机；
 * 行程结束待支付时进入结算页
 */
public class OrderComingActivity extends RootActivity<OrderDriverPresenter> implements DriverOrderContract.View2 {

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.driver_name_tv)
    TextView mDriverNameTv;
    @BindView(R.id.star_tv)
    TextView mStarTv;
    @BindView(R.id.car_num_tv)
    TextView mCarNumTv;
    @BindView(R.id.car_desc_tv)
    TextView mCarDescTv;

    private BaiduMap baiduMap;
    /**
     * Order from the intent. It supplies the start coordinates, the first status shown and the
     * driver id, and it is passed to the police page.
     */
    private OrderInfo orderInfo;
    /**
     * The id that is polled; falls back to orderInfo's id when the intent carries none.
     */
    private String orderId;
    /**
     * Null until showDriverInfo gets a non-null result. Before then callClick does nothing and
     * policeClick sends a null plate.
     */
    private DriverInfo driverInfo;
    private TwoButtonDialog cancelDialog;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_coming;
    }

    @Override
    protected void initEventAndData() {
        // Registered at setup so a close event can finish the page while it lives; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.order_coming_title));

        // orderInfo is needed in every case, since the start marker, first status and driver
        // lookup below all read it.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        orderId = getIntent().getStringExtra("orderId");
        //首页只传 orderInfo
        if (TextUtils.isEmpty(orderId)) {
            orderId = orderInfo.getOrder_id();
        }

        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        showStartLocation();
        // Shows the intent's status before the first poll answers; an order already at WAIT_PAY
        // goes straight to settlement from here.
        showOrderStatus(orderInfo);
        mPresenter.loadDriverInfo(orderInfo.getDriver_id());

        //轮询订单状态
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .compose(RxTransformers.<Long>loadingTransformer(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The timer fires at once (delay 0) and then every 5 s, at 0, 5, 10 s and
                        // so on, each time for the same orderId.
                        mPresenter.loadOrderDetail(orderId);
                    }
                });
    }

    private void showStartLocation() {
        // If either coordinate string is empty, no marker is added and the camera does not move.
        if (TextUtils.isEmpty(orderInfo.getStart_address_latitude()) ||
                TextUtils.isEmpty(orderInfo.getStart_address_longitude())) {
            return;
        }
        // The coordinates are strings, parsed here. The marker uses icon_start, and the camera
        // animates to it at zoom 16.
        LatLng startPoint = new LatLng(Double.valueOf(orderInfo.getStart_address_latitude()), Double.valueOf(orderInfo.getStart_address_longitude()));
        baiduMap.addOverlay(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(startPoint).zoom(16);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void showDriverInfo(DriverInfo info) {
        if (info == null) {
            return;
        }
        driverInfo = info;
        if (!TextUtils.isEmpty(info.getReal_name())) {
            // Only the first character of the real name is kept, followed by the driver_desc text.
            mDriverNameTv.setText(info.getReal_name().substring(0, 1) + getString(R.string.driver_desc));
        }
        mStarTv.setText(info.getGrade_name());
        mCarNumTv.setText(info.getPlate_number());
        // Colour and model are joined with a middle dot only when both exist. Colour X and model Y
        // give "X·Y", a model alone gives "Y", and neither gives an empty line.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(info.getVehcile_color())) {
            buffer.append(info.getVehcile_color());
        }
        if (!TextUtils.isEmpty(info.getVehcile_name())) {
            buffer.append(buffer.length() > 0 ? "·" : "").append(info.getVehcile_name());
        }
        mCarDescTv.setText(buffer.toString());
    }

    /**
     * 行程结束待支付时进入结算页并关闭本页
     */
    @Override
    public void showOrderStatus(OrderInfo info) {
        //已进入结算页后，还在路上的查询结果不再处理
        if (info == null || isFinishing()) {
            return;
        }
        // Statuses not listed below leave the status line unchanged.
        int status = info.getStatus();
        if (status == AppConstants.OrderStatus.WAIT_PAY) {
            // Settlement gets the fresh order, the polled orderId and its driver id. finish() then
            // makes isFinishing true, so later poll results are dropped by the check above.
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderInfo", info);
            bundle.putString("orderId", orderId);
            bundle.putString("driverId", info.getDriver_id());
            startActivity(SettlementActivity.class, bundle);
            finish();
        } else if (status == AppConstants.OrderStatus.ACCEPTED) {
            mStatusTv.setText(getString(R.string.status_accepted));
        } else if (status == AppConstants.OrderStatus.SET_OUT) {
            mStatusTv.setText(getString(R.string.status_set_out));
        } else if (status == AppConstants.OrderStatus.ARRIVED) {
            mStatusTv.setText(getString(R.string.status_arrived));
        } else if (status == AppConstants.OrderStatus.PICKED_UP) {
            mStatusTv.setText(getString(R.string.status_picked_up));
        } else if (status == AppConstants.OrderStatus.IN_SERVICE) {
            mStatusTv.setText(getString(R.string.status_in_trip));
        } else if (status == AppConstants.OrderStatus.TRAVELLING_PAUSED) {
            mStatusTv.setText(getString(R.string.status_paused));
        } else if (status == AppConstants.OrderStatus.CANCELLED) {
            mStatusTv.setText(getString(R.string.order_cancel));
        }
    }

    public void callClick(View view) {
        if (driverInfo != null && !TextUtils.isEmpty(driverInfo.getDriver_mobile())) {
            callPhone(driverInfo.getDriver_mobile());
        }
    }

    public void policeClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfo", orderInfo);
        // The plate is null if driver info has not arrived yet.
        bundle.putString("driver_car_num", driverInfo != null ? driverInfo.getPlate_number() : null);
        startActivity(OneKeyCallPoliceActivity.class, bundle);
    }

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
                    // Opens the cancel page without finishing this one, so polling continues
                    // behind it.
                    startActivity(OrderCancelActivity.class, bundle);
                }
            });
        }
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(PageCloseEvent event) {
        // Runs on the main thread. Only an event naming exactly "OrderComingActivity" closes this
        // page, so other pages can share the event type.
        if ("OrderComingActivity".equals(event.getPageName())) {
            finish();
        }
    }

    @Override
    protected void onPause() {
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
