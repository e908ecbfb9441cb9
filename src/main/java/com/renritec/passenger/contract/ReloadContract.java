package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Reload contract. Its view exposes a single reloadData callback that takes no arguments.
 */
public interface ReloadContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {
        void reloadData();
    }
}
