package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

import java.util.HashMap;

/**
 * Reload contract. Its view exposes a single showPswSet callback that takes no arguments.
 */
public interface ReloadContract {
    interface Presenter extends BasePresenter {

        void setPsw(HashMap<String, Object> params);

        void clearData();

        String getAddressMac();

        String getRegisterPhone();

        String getIntroducer();

        void setAddressMac(String addressMac);
    }

    interface View2 extends BaseView {
        void showPswSet();
    }
}
