/*
 * Shows a finished order passed in the launching intent and offers payment or rating depending on
 * its state. initEventAndData registers with EventBus, reads the serialized OrderInfo and fills
 * the views through showOrderDetail, which a presenter reload also calls. The pay and comment
 * buttons open CashierActivity or OrderCommentActivity with the order id. Two main-thread
 * subscribers react to events: a PageEvent named "orderDetailPage", posted by OrderCommentActivity
 * after a rating, triggers a reload, and a PageCloseEvent named "OrderPayBack" closes the screen.
 * The registration made at start is undone in onDestroy.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.event.PageCloseEvent;
import com.renritec.passenger.event.PageEvent;
import com.renritec.passenger.contract.OrderContract;
import com.renritec.passenger.presenter.OrderDetailPresenter;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单完成评价界面
 */

public class OrderDetailActivity extends RootActivity<OrderDetailPresenter> implements OrderContract.View2{

    /**
     * Order shown on screen; set once from the intent and used for the order id by the buttons and
     * by refresh. showOrderDetail works on its own parameter and never replaces this field.
     */
    private OrderInfo orderInfo;
    @BindView(R.id.cancel_tip_tv)
    TextView mCancelTv;
    @BindView(R.id.comment_btn)
    Button mCommentBtn;
    @BindView(R.id.to_tv)
    TextView mEndPlaceTv;
    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    @BindView(R.id.pay_type)
    TextView mPayType;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.price_ll)
    LinearLayout mPriceLl;
    @BindView(R.id.money_tv)
    TextView mPriceTv;
    @BindView(R.id.from_tv)
    TextView mStartPlaceTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.type_tv)
    TextView mType;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.rating_ll)
    LinearLayout rating_ll;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_finish;
    }

    @Override
    protected void initEventAndData() {
        // Registered first so both subscribers are live for the screen's lifetime; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.order_finish_title));

        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        showOrderDetail(orderInfo);
    }

    @Override
    public void showOrderDetail(OrderInfo orderInfo) {
        // A null order leaves every view at its layout default.
        if( orderInfo != null ) {
            // Any exception, such as a non-numeric rating string, is printed and the remaining
            // steps are skipped, leaving later views unchanged.
            try {
                if (!TextUtils.isEmpty(orderInfo.getStart_address())) {
                    mStartPlaceTv.setText(orderInfo.getStart_address());
                }
                if (!TextUtils.isEmpty(orderInfo.getEnd_address())) {
                    mEndPlaceTv.setText(orderInfo.getEnd_address());
                }

                // The price row appears only when a price is present.
                if (!TextUtils.isEmpty(orderInfo.getOrder_price())) {
                    mPriceLl.setVisibility(View.VISIBLE);
                    mPriceTv.setText(orderInfo.getOrder_price());
                }

                // Statuses other than these three leave the status label, pay button and cancel
                // tip untouched; only WAIT_PAY reveals the pay button.
                if (orderInfo.getStatus() == AppConstants.OrderStatus.PAID) {
                    mPayType.setText(getString(R.string.had_pay));
                    mPayType.setVisibility(View.VISIBLE);
                } else if (orderInfo.getStatus() == AppConstants.OrderStatus.WAIT_PAY) {
                    mPayType.setBackgroundResource(R.drawable.rect_nopay_type_bg);
                    mPayType.setText(getString(R.string.wait_pay));
                    mPayType.setVisibility(View.VISIBLE);
                    mPayBtn.setVisibility(View.VISIBLE);
                } else if (orderInfo.getStatus() == AppConstants.OrderStatus.CANCELLED) {
                    mPayType.setBackgroundResource(R.drawable.rect_cancel_type_bg);
                    mPayType.setText(getString(R.string.order_cancel));
                    mPayType.setVisibility(View.VISIBLE);
                    mCancelTv.setVisibility(View.VISIBLE);
                }

                // A non-empty passenger mobile takes precedence over the account mobile.
                String phone = orderInfo.getUser_mobile();
                if (!TextUtils.isEmpty(orderInfo.getPassenger_mobile())) {
                    phone = orderInfo.getPassenger_mobile();
                }
                if (CommonUtils.isValidPhone(phone)) {
                    // Indices 7 to 10 are the last four characters of an 11-character number, so
                    // "12345678901" shows "8901".
                    mPhoneTv.setText(getString(R.string.last_of_phone, phone.substring(7, 11)));
                }

                // A zero or negative update time is treated as absent and the time view keeps its
                // default.
                if (orderInfo.getUpdate_time() > 0) {
                    String timeStr = DateUtils.formatMonthDayHourMinute(orderInfo.getUpdate_time());
                    mTimeTv.setText(timeStr);
                }

                mType.setText(CommonUtils.getCarTypeName(orderInfo.getService_type_id()));

                // A stored rating shows the stars and hides the comment button; without one, the
                // comment button appears and the rating row is hidden.
                if( !TextUtils.isEmpty(orderInfo.getOrder_rating()) ) {
                    int rating = Integer.valueOf(orderInfo.getOrder_rating());
                    ratingBar.setRating(rating);
                    rating_ll.setVisibility(View.VISIBLE);
                    mCommentBtn.setVisibility(View.GONE);
                } else {
                    mCommentBtn.setVisibility(View.VISIBLE);
                    rating_ll.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void gotoPayClick(View view) {
        // Without a price there is nothing to pay, so the tap does nothing.
        if (!TextUtils.isEmpty(orderInfo.getOrder_price())) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId" , orderInfo.getOrder_id());
            bundle.putString("order_total" , orderInfo.getOrder_price());
            startActivity(CashierActivity.class , bundle);
        }
    }

    public void gotoCommentPage(View view) {
        if (orderInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId" , orderInfo.getOrder_id());
            startActivity(OrderCommentActivity.class , bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(PageCloseEvent event) {
        // Only the OrderPayBack event closes this page; other pages' events are ignored.
        if ("OrderPayBack".equals(event.getPageName())) {
            finish();
        }
    }

    /**
     * 收到刷新事件时重新加载订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(PageEvent event) {
        // Reloads only for this page name; the presenter's result returns through showOrderDetail,
        // while the orderInfo field keeps the original object.
        if( "orderDetailPage".equals(event.getPageName()) ) {
            if( orderInfo != null ) {
                mPresenter.loadOrderDetail(orderInfo.getOrder_id());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
