/*
 * Confirmation screen shown after either an order payment or an account recharge; whether an
 * "orderId" extra is present decides which. For a payment, both buttons post the "OrderPayBack"
 * close event, and the main button also opens the order comment screen. For a recharge, both
 * buttons post an "accountPage" AccountPageEvent, which RechargeActivity listens for in order to
 * close itself.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.event.PageCloseEvent;

import org.greenrobot.eventbus.EventBus;

public class PayFinishActivity extends SimpleActivity {

    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.pay_btn)
    Button mPayBtn;

    private String orderId;
    /**
     * Either "pay" or "recharge"; fixed in initEventAndData and read by both click handlers.
     */
    private String payType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_finish_view;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        if (intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId");
            payType = "pay";
        } else {
            payType = "recharge";
            mTipTv.setText(getString(R.string.recharge_tip));
            mPayBtn.setText(getString(R.string.goto_account));
        }
    }

    public void closeClick(View view) {
        if ("pay".equals(payType)) {
            EventBus.getDefault().post(new PageCloseEvent("OrderPayBack"));
        } else {
            EventBus.getDefault().post(new AccountPageEvent("accountPage"));
        }
        finish();
    }

    public void gotoEvaluate(View view) {
        if ("pay".equals(payType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            startActivity(OrderCommentActivity.class, bundle);
            EventBus.getDefault().post(new PageCloseEvent("OrderPayBack"));
        } else {
            EventBus.getDefault().post(new AccountPageEvent("accountPage"));
        }
        finish();
    }
}
