/*
 * Account top-up screen. The passenger picks an amount and a payment channel, the presenter asks
 * the server for a payment order, and the reply is handed to the Alipay or WeChat SDK. For Alipay,
 * showAlipayOrder runs the SDK's blocking payV2 on a new thread, and the outcome returns through
 * payHandler on the main thread. For WeChat, showWxPayResult sends a PayReq, and the outcome
 * arrives as a PayBackEvent. A successful payment through either channel opens PayFinishActivity
 * without an order id, so it shows its recharge variant, whose AccountPageEvent then closes this
 * screen.
 */
package com.renritec.passenger.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.data.entity.PayResult;
import com.renritec.passenger.data.entity.WxRechargeResult;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.event.PayBackEvent;
import com.renritec.passenger.contract.WxRechargeContract;
import com.renritec.passenger.presenter.RechargePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends RootActivity<RechargePresenter> implements WxRechargeContract.View2{

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.price_rg)
    RadioGroup mPriceRadioGroup;
    @BindView(R.id.rb_one)
    RadioButton mOnePriceBtn;
    @BindView(R.id.pay_rg)
    RadioGroup mPayRadioGroup;
    @BindView(R.id.rb_wechat)
    RadioButton mWechatBtn;

    /**
     * Account to credit, read from the "accountId" extra and sent with every recharge request.
     */
    private String accountId;
    /**
     * Created and registered in initEventAndData; showWxPayResult sends its payment request
     * through it.
     */
    private IWXAPI wxApi;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_view;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.recharge_title));
        // Preselects the first amount and WeChat, so both groups start with a checked button.
        mOnePriceBtn.setChecked(true);
        mWechatBtn.setChecked(true);

        accountId = getIntent().getStringExtra("accountId");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Reads both radio groups and dispatches. The price defaults to "100", and any unlisted id
     * keeps that default; the third amount button, for example, sends "20". Any payment choice
     * other than Alipay, including none, goes to WeChat.
     */
    public void OnRechargeEvent(View view) {
        int payId = mPayRadioGroup.getCheckedRadioButtonId();
        int priceId = mPriceRadioGroup.getCheckedRadioButtonId();
        String price = "100";
        switch (priceId) {
            case R.id.rb_one:
                price = "100";
                break;
            case R.id.rb_two:
                price = "50";
                break;
            case R.id.rb_three:
                price = "20";
                break;
            case R.id.rb_four:
                price = "10";
                break;
        }
        if (payId == R.id.rb_alipay) {
            rechargeByAlipay(price);
        } else {
            rechargeByWechat(price);
        }
    }

    @Override
    public void showAlipayOrder(String aliPayInfo) {
        // An empty order string from the server shows an error toast and stops there.
        if (TextUtils.isEmpty(aliPayInfo)) {
            showToast("服务器错误");
        } else {
            payByAlipay(aliPayInfo);
        }
    }

    @Override
    public void showWxPayResult(WxRechargeResult wxRechargeResult) {
        if (wxRechargeResult == null) {
            showToast("服务器错误");
        } else {
            // The prepay id, nonce, timestamp and sign come from the server's response;
            // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
            payReq.prepayId = wxRechargeResult.getPrepayID();
            payReq.nonceStr = wxRechargeResult.getNoncestr();
            payReq.timeStamp = wxRechargeResult.getTimeStamp();
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = wxRechargeResult.getSign();

            wxApi.sendReq(payReq);
        }
    }

    public void rechargeByAlipay(String price) {
        // The empty third argument is passed to the presenter as is; the reply arrives in
        // showAlipayOrder.
        mPresenter.rechargeByAlipay(accountId, price, "");
    }
    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. Its result
     * map is posted to payHandler with what = 1 to get back to the main thread.
     */
    public void payByAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void rechargeByWechat(String price) {
        // The reply arrives in showWxPayResult.
        mPresenter.rechargeByWx(accountId, price, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(AccountPageEvent event) {
        // Closes this screen when PayFinishActivity reports a finished recharge under the
        // "accountPage" name.
        if ("accountPage".equals(event.getPageName())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payback(PayBackEvent event) {
        // Only events of type "WxPayBack" open the finish screen.
        if ("WxPayBack".equals(event.getType())) {
            startActivity(PayFinishActivity.class);
        }
    }
    /**
     * Runs on the thread that created it, so the Alipay result is handled on the main thread. what
     * = 1 marks an Alipay result; other codes are ignored.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only a result status of "9000" opens the finish screen; any other status
                    // leaves the user on this screen with no message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(PayFinishActivity.class);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }
}
