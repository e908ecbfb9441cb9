/*
 * Shows the fare for a finished trip and leads on to the order end screen. It reads the order and
 * driver id passed in, shows placeholder price and description text, and asks the presenter for
 * the order price. showOrderInfo then replaces the stored order and fills in each field the reply
 * carries. gotoPayClick forwards the latest order and the driver id to OrderEndActivity and closes
 * this screen.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.OrderDetailContract;
import com.renritec.passenger.presenter.OrderPricePresenter;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DateUtils;

public class SettlementActivity extends RootActivity<OrderPricePresenter> implements OrderDetailContract.View2 {
    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.from_tv)
    TextView mStartPlaceTv;
    @BindView(R.id.to_tv)
    TextView mEndPlaceTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.type_tv)
    TextView mType;
    @BindView(R.id.desc_tv)
    TextView mDescTv;

    private OrderInfo orderInfo;
    private String driverId;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settlement_view;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.settlement_title));
        Intent intent = getIntent();
        orderInfo = (OrderInfo) intent.getSerializableExtra("orderInfo");
        driverId = intent.getStringExtra("driverId");
        // The empty argument fills each format string, so both labels show before the price
        // arrives.
        mDescTv.setText(getString(R.string.order_settlement_desc, ""));
        mPriceTv.setText(getString(R.string.pay_desc, ""));
        // The orderInfo extra must be present, because its order id is read here with no null
        // check.
        mPresenter.loadOrderPrice(orderInfo.getOrder_id());
    }

    @Override
    public void showOrderInfo(OrderInfo info) {
        if (info != null) {
            // The presenter's order replaces the one from the extras, so gotoPayClick forwards the
            // newer data.
            orderInfo = info;
            if (!TextUtils.isEmpty(orderInfo.getStart_address())) {
                mStartPlaceTv.setText(orderInfo.getStart_address());
            }
            if (!TextUtils.isEmpty(orderInfo.getEnd_address())) {
                mEndPlaceTv.setText(orderInfo.getEnd_address());
            }
            // A zero or negative end service time leaves the time view as the layout set it.
            if (orderInfo.getEnd_service_time() > 0) {
                String datetime = DateUtils.formatMonthDayHourMinute(orderInfo.getEnd_service_time());
                mTimeTv.setText(datetime);
            }
            mType.setText(CommonUtils.getCarTypeName(orderInfo.getService_type_id()));
            // Fields missing from the reply keep earlier text; for example, an empty order_total
            // leaves the placeholder price.
            if (!TextUtils.isEmpty(orderInfo.getOrder_total())) {
                mPriceTv.setText(getString(R.string.pay_desc, orderInfo.getOrder_total()));
            }
            if (!TextUtils.isEmpty(orderInfo.getOrder_other())) {
                mDescTv.setText(getString(R.string.order_settlement_desc, orderInfo.getOrder_other()));
            }
        }
    }

    public void gotoPayClick(View view) {
        if (orderInfo != null) {
            Bundle bundle = new Bundle();
            // The same orderInfo and driverId keys are passed on to OrderEndActivity, and finish
            // takes this screen off the back stack.
            bundle.putSerializable("orderInfo", orderInfo);
            bundle.putString("driverId", driverId);
            startActivity(OrderEndActivity.class, bundle);
            finish();
        }
    }
}
