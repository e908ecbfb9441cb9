package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.AccountObj;
import com.renritec.passenger.data.entity.WxRechargeResult;

import java.util.HashMap;

/**
 * Wallet recharge contract. Wx results arrive through their own callback, apart from the Alipay order
 * string and plain success.
 */
public interface WalletRechargeContract {
    interface Presenter extends BasePresenter {

        void payByAlipay(String orderId);

        void payByWechat(String orderId);

        void payByAccount(HashMap<String, String> params);

        void loadAccountId(HashMap<String, Object> params);
    }

    interface View2 extends BaseView {
        /**
         * Account data is shown through the same view that handles recharge outcomes.
         */
        void showAccount(AccountObj account);

        void showAlipayOrder(String orderString);

        void showPaySuccess();

        void showWxRechargeResult(WxRechargeResult result);
    }
}
