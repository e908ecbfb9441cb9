package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.WxRechargeResult;

/**
 * Wx recharge contract. The view gets an Alipay order string or a WxRechargeResult through separate
 * calls.
 */
public interface WxRechargeContract {
    interface Presenter extends BasePresenter {

        void rechargeByAlipay(String accountId, String price, String channel);

        void rechargeByWx(String accountId, String price, String channel);
    }

    interface View2 extends BaseView {
        void showAlipayOrder(String orderString);

        void showWxPayResult(WxRechargeResult result);
    }
}
