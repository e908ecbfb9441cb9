/*
 * Dagger component that declares one member-injection method per screen. It draws DataManager and
 * AppSettings from AppComponent and takes an ActivityModule, with its scoped objects tied to
 * ActivityScope. In DaggerActivityComponent, each inject call fills the fields of the given
 * activity. Most screens receive a newly built presenter, while a few also or instead receive
 * app-level objects. Call inject before the activity touches any injected field.
 */
package com.renritec.passenger.di;

import com.quabevo.baselib.di.module.ActivityModule;
import com.quabevo.baselib.di.scope.ActivityScope;
import com.renritec.passenger.ui.activity.CashierActivity;
import com.renritec.passenger.ui.activity.CityActivity;
import com.renritec.passenger.ui.activity.EmergencyContactActivity;
import com.renritec.passenger.ui.activity.LoginPswActivity;
import com.renritec.passenger.ui.activity.LoginSmsActivity;
import com.renritec.passenger.ui.activity.MainActivity;
import com.renritec.passenger.ui.activity.MyAccountActivity;
import com.renritec.passenger.ui.activity.OneKeyCallPoliceActivity;
import com.renritec.passenger.ui.activity.OrderCancelActivity;
import com.renritec.passenger.ui.activity.OrderComingActivity;
import com.renritec.passenger.ui.activity.OrderCommentActivity;
import com.renritec.passenger.ui.activity.OrderDetailActivity;
import com.renritec.passenger.ui.activity.OrderEndActivity;
import com.renritec.passenger.ui.activity.OrderInputActivity;
import com.renritec.passenger.ui.activity.OrderListActivity;
import com.renritec.passenger.ui.activity.OrderWaitActivity;
import com.renritec.passenger.ui.activity.RechargeActivity;
import com.renritec.passenger.ui.activity.RegisterActivity;
import com.renritec.passenger.ui.activity.RentActivity;
import com.renritec.passenger.ui.activity.SearchActivity;
import com.renritec.passenger.ui.activity.SettingActivity;
import com.renritec.passenger.ui.activity.SettlementActivity;
import com.renritec.passenger.ui.activity.SplashActivity;
import com.renritec.passenger.ui.activity.UserForgotPswActivity;
import com.renritec.passenger.ui.activity.UserModifyPswActivity;
import com.renritec.passenger.ui.activity.UserResetPswActivity;
import com.renritec.passenger.ui.activity.UserSettingPswActivity;
import com.renritec.passenger.ui.activity.VertifyCodeActivity;

import dagger.Component;

/**
 * Building this component needs an AppComponent, which supplies DataManager and AppSettings, and
 * an ActivityModule; the builder throws IllegalStateException if either is absent.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
@ActivityScope
public interface ActivityComponent {
    /**
     * Receives a LoginPresenter2; plain LoginPresenter goes to VertifyCodeActivity instead.
     */
    void inject(LoginPswActivity activity);

    void inject(MainActivity activity);

    /**
     * Also gets a newly constructed PreferencesHelper, set after its presenter.
     */
    void inject(RegisterActivity activity);

    /**
     * Gets a VerifyCodePresenter; UserForgotPswActivity is given the same presenter type.
     */
    void inject(LoginSmsActivity activity);

    /**
     * Also needs AppSettings from AppComponent, which is stored in its locationService field.
     */
    void inject(UserSettingPswActivity activity);

    void inject(VertifyCodeActivity activity);

    void inject(UserForgotPswActivity activity);

    void inject(UserResetPswActivity activity);

    void inject(UserModifyPswActivity activity);

    void inject(SplashActivity activity);

    //账户
    void inject(MyAccountActivity activity);

    //充值
    void inject(RechargeActivity activity);
    //订单取消
    void inject(OrderCancelActivity activity);

    /**
     * Gets DataManager directly and no presenter, unlike every other screen listed here.
     */
    void inject(SettingActivity activity);

    void inject(RentActivity activity);

    void inject(OrderInputActivity activity);
    //订单列表
    void inject(OrderListActivity activity);
    //订单支付
    void inject(CashierActivity activity);

    void inject(SearchActivity activity);

    void inject(CityActivity activity);

    void inject(OrderWaitActivity activity);

    void inject(OrderComingActivity activity);

    void inject(SettlementActivity activity);

    void inject(OrderEndActivity activity);

    void inject(OrderCommentActivity activity);

    void inject(OneKeyCallPoliceActivity activity);

    void inject(EmergencyContactActivity activity);

    void inject(OrderDetailActivity activity);
}
