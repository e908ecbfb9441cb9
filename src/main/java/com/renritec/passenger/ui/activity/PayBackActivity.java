/*
 * Asks the passenger whether a payment has been made, using the order id from the intent. The
 * close and "paid" actions post a PageCloseEvent named "OrderPayBack" before finishing, so any
 * screen subscribed to that name closes too. The "not paid" action only finishes this screen.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;
import com.renritec.passenger.event.PageCloseEvent;

import org.greenrobot.eventbus.EventBus;

public class PayBackActivity extends SimpleActivity {

    private String orderId;
    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_back_view;
    }

    @Override
    protected void initEventAndData() {
        orderId = getIntent().getStringExtra("orderId");
    }

    public void closeClick(View view) {
        EventBus.getDefault().post(new PageCloseEvent("OrderPayBack"));
        finish();
    }

    public void noPayClick(View view) {
        finish();
    }

    /**
     * Opens the comment screen for this order, then broadcasts the close and finishes.
     */
    public void hadPayClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        startActivity(OrderCommentActivity.class, bundle);
        EventBus.getDefault().post(new PageCloseEvent("OrderPayBack"));
        finish();
    }
}
