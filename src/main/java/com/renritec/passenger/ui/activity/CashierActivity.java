/*
 * Checkout screen for one order. It reads the order id and total from the intent, loads the
 * member's account through the presenter, and pays by balance, Alipay or WeChat depending on the
 * checked radio button. Results come back three ways: presenter callbacks for balance payment and
 * for Alipay or WeChat order data, a main-thread Handler for the Alipay SDK result, and EventBus
 * events for WeChat results and page closing. The EventBus registration made in initEventAndData
 * is removed in onDestroy.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.WalletRechargeContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.AccountObj;
import com.renritec.passenger.data.entity.PayResult;
import com.renritec.passenger.data.entity.WxRechargeResult;
import com.renritec.passenger.event.PageCloseEvent;
import com.renritec.passenger.event.PayBackEvent;
import com.renritec.passenger.presenter.PayPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台：显示订单金额和账户余额，用余额、支付宝或微信支付订单。
 * 支付成功进入 PayFinishActivity（带 orderId）；支付宝返回处理中/结果未知时进入 PayBackActivity 让乘客确认
 */
public class CashierActivity extends RootActivity<PayPresenter> implements WalletRechargeContract.View2 {

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.pay_type_rg)
    RadioGroup mPayTypeRg;
    @BindView(R.id.account_rb)
    RadioButton mAccountRb;

    /**
     * Order being paid, taken from the "orderId" intent extra. It is passed to every payment path
     * and on to the next screen.
     */
    private String orderId;
    /**
     * Account loaded asynchronously. It stays null until showAccount receives a non-null value.
     */
    private AccountObj account;
    private DataManager dataManager;
    /**
     * WeChat API instance created and registered once per screen, then used to launch the WeChat
     * payment.
     */
    private IWXAPI wxApi;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.cashier_title));
        // Balance payment is preselected, and payClick treats any choice other than Alipay or
        // WeChat as balance.
        mAccountRb.setChecked(true);

        orderId = getIntent().getStringExtra("orderId");
        // The total is shown exactly as received, with no formatting; a missing extra leaves the
        // view empty.
        mPriceTv.setText(getIntent().getStringExtra("order_total"));

        // The app id used here must be the same one set in PayReq.appId in showWxRechargeResult.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //查询账户（余额、账户ID）
        dataManager = MyApplication.getAppComponent().getDataManager();
        HashMap<String, Object> params = new HashMap<>();
        params.put("member_id", dataManager.getMemberId());
        params.put("token", dataManager.getToken());
        // The account request is asynchronous, and its result arrives later in showAccount.
        mPresenter.loadAccountId(params);
    }

    public void payClick(View view) {
        int payId = mPayTypeRg.getCheckedRadioButtonId();
        if (payId == R.id.alipay_rb) {
            mPresenter.payByAlipay(orderId);
        } else if (payId == R.id.wechat_rb) {
            mPresenter.payByWechat(orderId);
        } else {
            //余额支付，余额是否足够由服务端判断
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", orderId);
            params.put("member_id", dataManager.getMemberId());
            params.put("token", dataManager.getToken());
            // If the account has not loaded yet, account_id is left out, and the request carries
            // only the order id, member id and token.
            if (account != null) {
                params.put("account_id", account.getAccount_id());
            }
            mPresenter.payByAccount(params);
        }
    }

    @Override
    public void showAccount(AccountObj account) {
        // A null account is ignored, keeping any balance shown earlier.
        if (account != null) {
            this.account = account;
            mBalanceTv.setText(account.getBalance());
        }
    }

    /**
     * 收到的是支付宝的订单串
     */
    @Override
    public void showAlipayOrder(String orderString) {
        // A null or empty order string shows an error toast and does not start Alipay.
        if (TextUtils.isEmpty(orderString)) {
            showToast("服务器错误");
        } else {
            payByAlipay(orderString);
        }
    }

    @Override
    public void showPaySuccess() {
        gotoPayFinish();
    }

    @Override
    public void showWxRechargeResult(WxRechargeResult wxRechargeResult) {
        // A null result shows an error toast and sends nothing to WeChat.
        if (wxRechargeResult == null) {
            showToast("服务器错误");
        } else {
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
            // The server-supplied prepay id, nonce, timestamp and signature are copied unchanged.
            // packageValue is the fixed "Sign=WXPay" that the WeChat SDK expects.
            payReq.prepayId = wxRechargeResult.getPrepayID();
            payReq.nonceStr = wxRechargeResult.getNoncestr();
            payReq.timeStamp = wxRechargeResult.getTimeStamp();
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = wxRechargeResult.getSign();

            //没能拉起微信
            if (!wxApi.sendReq(payReq)) {
                showToast(getString(R.string.pay_not_done));
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is handed to payHandler, which runs on the main thread, where views and activities can be
     * used.
     */
    public void payByAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CashierActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                // what = 1 is the only code payHandler acts on.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void gotoPayFinish() {
        Bundle bundle = new Bundle();
        // PayFinishActivity receives the same "orderId" key this screen read.
        bundle.putString("orderId", orderId);
        startActivity(PayFinishActivity.class, bundle);
    }

    /**
     * 9000 支付成功；8000 处理中、6004 结果未知，由乘客确认；其他为未支付
     */
    private Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The map cast is unchecked. A null map gives a null status, and any value other
                // than "9000", "8000" or "6004", including null, ends in the not-paid toast.
                String resultStatus = new PayResult((Map<String, String>) msg.obj).getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    gotoPayFinish();
                } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startActivity(PayBackActivity.class, bundle);
                } else {
                    showToast(getString(R.string.pay_not_done));
                }
            }
        }
    };

    /**
     * 微信支付成功（WXPayEntryActivity 发出）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payback(PayBackEvent event) {
        // Only the "WxPayBack" type leads to PayFinishActivity; other types are ignored here.
        if ("WxPayBack".equals(event.getType())) {
            gotoPayFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(PageCloseEvent event) {
        // Lets a later screen close this cashier by posting a PageCloseEvent named "OrderPayBack".
        if ("OrderPayBack".equals(event.getPageName())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
