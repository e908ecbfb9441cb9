/*
 * Implements ActivityComponent. Each public inject(X) forwards to a private injectX helper, which
 * calls a getter that builds a new presenter around AppComponent's DataManager and stores it
 * through BaseActivity_MembersInjector. For example, inject(OrderWaitActivity) runs
 * injectOrderWaitActivity, which calls getOrderWaitPresenter; that getter builds an
 * InServiceOrderPresenter, which becomes the activity's mPresenter. Instances come only from
 * Builder, which requires an ActivityModule and an AppComponent. Nothing is cached per activity,
 * so every inject call makes fresh presenters and re-reads DataManager, throwing
 * NullPointerException if AppComponent returns null.
 */
package com.renritec.passenger.di;

import android.app.Activity;

import com.quabevo.baselib.base.BaseActivity_MembersInjector;
import com.quabevo.baselib.di.module.ActivityModule;
import com.quabevo.baselib.di.module.ActivityModule_ProvideActivityFactory;
import com.renritec.passenger.data.prefs.PreferencesHelper;
import com.renritec.passenger.presenter.AccountPresenter;
import com.renritec.passenger.presenter.CancelOrderPresenter;
import com.renritec.passenger.presenter.CityListPresenter;
import com.renritec.passenger.presenter.CommentPresenter;
import com.renritec.passenger.presenter.ContactPresenter;
import com.renritec.passenger.presenter.CreateOrderPresenter;
import com.renritec.passenger.presenter.DriverInfoPresenter;
import com.renritec.passenger.presenter.InServiceOrderPresenter;
import com.renritec.passenger.presenter.LoginPresenter;
import com.renritec.passenger.presenter.LoginPresenter2;
import com.renritec.passenger.presenter.MainPresenter;
import com.renritec.passenger.presenter.OrderDetailPresenter;
import com.renritec.passenger.presenter.OrderDriverPresenter;
import com.renritec.passenger.presenter.OrderListPresenter;
import com.renritec.passenger.presenter.OrderPricePresenter;
import com.renritec.passenger.presenter.PassengerNamePresenter;
import com.renritec.passenger.presenter.PayPresenter;
import com.renritec.passenger.presenter.PolicePresenter;
import com.renritec.passenger.presenter.RechargePresenter;
import com.renritec.passenger.presenter.RegisterCodePresenter;
import com.renritec.passenger.presenter.ResetPswPresenter;
import com.renritec.passenger.presenter.SearchPresenter;
import com.renritec.passenger.presenter.SetPswPresenter;
import com.renritec.passenger.presenter.TokenPresenter;
import com.renritec.passenger.presenter.UpdatePswPresenter;
import com.renritec.passenger.presenter.VerifyCodePresenter;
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
import com.renritec.passenger.ui.activity.RegisterActivity_MembersInjector;
import com.renritec.passenger.ui.activity.RentActivity;
import com.renritec.passenger.ui.activity.SearchActivity;
import com.renritec.passenger.ui.activity.SettingActivity;
import com.renritec.passenger.ui.activity.SettingActivity_MembersInjector;
import com.renritec.passenger.ui.activity.SettlementActivity;
import com.renritec.passenger.ui.activity.SplashActivity;
import com.renritec.passenger.ui.activity.UserForgotPswActivity;
import com.renritec.passenger.ui.activity.UserModifyPswActivity;
import com.renritec.passenger.ui.activity.UserResetPswActivity;
import com.renritec.passenger.ui.activity.UserSettingPswActivity;
import com.renritec.passenger.ui.activity.UserSettingPswActivity_MembersInjector;
import com.renritec.passenger.ui.activity.VertifyCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity component that builds a presenter for each activity and injects it.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * App-level dependency that supplies DataManager and AppSettings, and it is never null after
     * build. The getters call into it on each injection instead of keeping a DataManager here, so
     * every presenter gets whatever the app component returns at that moment.
     */
    private AppComponent appComponent;
    /**
     * Activity provider from ActivityModule, wrapped by DoubleCheck. The first get() creates the
     * Activity, and later get() calls on this component return that same instance.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Private, so the only path here is Builder.build, which has already rejected a missing module
     * or app component; initialize can therefore read both builder fields without null checks.
     */
    private DaggerActivityComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Set the ActivityModule and AppComponent on the returned builder, then call build; skipping
     * either makes build throw.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every presenter getter below has this shape. It fetches DataManager from appComponent, and
     * checkNotNull throws NullPointerException with the given message if that value is null. A new
     * presenter is built around it on each call, so no two injections share a presenter. This
     * getter builds LoginPresenter2 and is used only for LoginPswActivity.
     */
    private LoginPresenter2 getLoginPswPresenter() {
        return new LoginPresenter2(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a VerifyCodePresenter; LoginSmsActivity and UserForgotPswActivity are both injected
     * through this getter, and each receives its own instance.
     */
    private VerifyCodePresenter getLoginSmsPresenter() {
        return new VerifyCodePresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a LoginPresenter, which is the presenter VertifyCodeActivity receives.
     */
    private LoginPresenter getVertifyCodePresenter() {
        return new LoginPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the SetPswPresenter that UserSettingPswActivity gets alongside AppSettings.
     */
    private SetPswPresenter getUserSettingPswPresenter() {
        return new SetPswPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ResetPswPresenter, used for UserResetPswActivity.
     */
    private ResetPswPresenter getUserResetPswPresenter() {
        return new ResetPswPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * UpdatePswPresenter, used for UserModifyPswActivity.
     */
    private UpdatePswPresenter getUserModifyPswPresenter() {
        return new UpdatePswPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * RegisterCodePresenter for RegisterActivity, which also gets a PreferencesHelper.
     */
    private RegisterCodePresenter getRegisterPresenter() {
        return new RegisterCodePresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * TokenPresenter, used for SplashActivity.
     */
    private TokenPresenter getSplashPresenter() {
        return new TokenPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * AccountPresenter, used for MyAccountActivity.
     */
    private AccountPresenter getMyAccountPresenter() {
        return new AccountPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * RechargePresenter, used for RechargeActivity.
     */
    private RechargePresenter getRechargePresenter() {
        return new RechargePresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CancelOrderPresenter, used for OrderCancelActivity.
     */
    private CancelOrderPresenter getOrderCancelPresenter() {
        return new CancelOrderPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CreateOrderPresenter, used for RentActivity.
     */
    private CreateOrderPresenter getRentPresenter() {
        return new CreateOrderPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * PassengerNamePresenter, used for OrderInputActivity.
     */
    private PassengerNamePresenter getOrderInputPresenter() {
        return new PassengerNamePresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * OrderListPresenter, used for OrderListActivity.
     */
    private OrderListPresenter getOrderListPresenter() {
        return new OrderListPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * PayPresenter, used for CashierActivity.
     */
    private PayPresenter getCashierPresenter() {
        return new PayPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SearchPresenter, used for SearchActivity.
     */
    private SearchPresenter getSearchPresenter() {
        return new SearchPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CityListPresenter, used for CityActivity.
     */
    private CityListPresenter getCityPresenter() {
        return new CityListPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * InServiceOrderPresenter, used for OrderWaitActivity.
     */
    private InServiceOrderPresenter getOrderWaitPresenter() {
        return new InServiceOrderPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * MainPresenter, used for MainActivity.
     */
    private MainPresenter getMainPresenter() {
        return new MainPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * OrderDriverPresenter, used for OrderComingActivity.
     */
    private OrderDriverPresenter getOrderComingPresenter() {
        return new OrderDriverPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * OrderPricePresenter, used for SettlementActivity.
     */
    private OrderPricePresenter getSettlementPresenter() {
        return new OrderPricePresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * DriverInfoPresenter, used for OrderEndActivity.
     */
    private DriverInfoPresenter getOrderEndPresenter() {
        return new DriverInfoPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CommentPresenter, used for OrderCommentActivity.
     */
    private CommentPresenter getOrderCommentPresenter() {
        return new CommentPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * PolicePresenter, used for OneKeyCallPoliceActivity.
     */
    private PolicePresenter getOneKeyCallPolicePresenter() {
        return new PolicePresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ContactPresenter, used for EmergencyContactActivity.
     */
    private ContactPresenter getEmergencyContactPresenter() {
        return new ContactPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * OrderDetailPresenter, used for OrderDetailActivity.
     */
    private OrderDetailPresenter getOrderDetailPresenter() {
        return new OrderDetailPresenter(Preconditions
                .checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called once from the constructor. It copies what the component needs out of the builder, so
     * later setter calls on that builder do not change this component.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck.provider makes the factory lazy and memoized: the module's activity is
        // obtained at the first get() and reused for the lifetime of this component.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        this.appComponent = builder.appComponent;
    }

    /**
     * Each public inject method only delegates to its injectX helper and ignores the returned
     * activity. Calling inject twice on one activity replaces its presenter with a new instance.
     */
    @Override
    public void inject(LoginPswActivity activity) {

        injectLoginPswActivity(activity);
    }

    @Override
    public void inject(LoginSmsActivity activity) {
        injectLoginSmsActivity(activity);
    }

    @Override
    public void inject(VertifyCodeActivity activity) {
        injectVertifyCodeActivity(activity);
    }

    @Override
    public void inject(UserForgotPswActivity activity) {
        injectUserForgotPswActivity(activity);
    }

    @Override
    public void inject(UserSettingPswActivity activity) {
        injectUserSettingPswActivity(activity);
    }

    @Override
    public void inject(UserResetPswActivity activity) {
        injectUserResetPswActivity(activity);
    }

    @Override
    public void inject(UserModifyPswActivity activity) {
        injectUserModifyPswActivity(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(MyAccountActivity activity) {
        injectMyAccountActivity(activity);
    }

    @Override
    public void inject(RechargeActivity activity) {
        injectRechargeActivity(activity);
    }

    @Override
    public void inject(OrderCancelActivity activity) {
        injectOrderCancelActivity(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
        injectSettingActivity(activity);
    }

    @Override
    public void inject(RentActivity activity) {
        injectRentActivity(activity);
    }


    @Override
    public void inject(OrderInputActivity activity) {
        injectOrderInputActivity(activity);
    }

    @Override
    public void inject(OrderListActivity activity) {
        injectOrderListActivity(activity);
    }

    @Override
    public void inject(CashierActivity activity) {
        injectCashierActivity(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
    }

    @Override
    public void inject(CityActivity activity) {
        injectCityActivity(activity);
    }

    @Override
    public void inject(OrderWaitActivity activity) {
        injectOrderWaitActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(OrderComingActivity activity) {
        injectOrderComingActivity(activity);
    }

    @Override
    public void inject(SettlementActivity activity) {
        injectSettlementActivity(activity);
    }

    @Override
    public void inject(OrderEndActivity activity) {
        injectOrderEndActivity(activity);
    }

    @Override
    public void inject(OrderCommentActivity activity) {
        injectOrderCommentActivity(activity);
    }

    @Override
    public void inject(OneKeyCallPoliceActivity activity) {
        injectOneKeyCallPoliceActivity(activity);
    }

    @Override
    public void inject(EmergencyContactActivity activity) {
        injectEmergencyContactActivity(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        injectOrderDetailActivity(activity);
    }


    /**
     * Helpers share one shape: assign a presenter to the mPresenter field that
     * BaseActivity_MembersInjector handles, then return the same activity object they were given.
     */
    private LoginPswActivity injectLoginPswActivity(LoginPswActivity loginPswActivity) {
        BaseActivity_MembersInjector.injectMPresenter(loginPswActivity, getLoginPswPresenter());

        return loginPswActivity;
    }


    private LoginSmsActivity injectLoginSmsActivity(LoginSmsActivity loginSmsActivity) {
        BaseActivity_MembersInjector.injectMPresenter(loginSmsActivity, getLoginSmsPresenter());
        return loginSmsActivity;
    }

    private VertifyCodeActivity injectVertifyCodeActivity(VertifyCodeActivity vertifyCodeActivity) {
        BaseActivity_MembersInjector.injectMPresenter(vertifyCodeActivity, getVertifyCodePresenter());
        return vertifyCodeActivity;
    }

    private UserForgotPswActivity injectUserForgotPswActivity(UserForgotPswActivity userForgotPswActivity) {
        // Calls getLoginSmsPresenter, so this screen gets a VerifyCodePresenter like
        // LoginSmsActivity, as a separate object.
        BaseActivity_MembersInjector.injectMPresenter(userForgotPswActivity, getLoginSmsPresenter());
        return userForgotPswActivity;
    }

    /**
     * The only helper here that reads AppSettings; it ends up in the activity's locationService
     * field.
     */
    private UserSettingPswActivity injectUserSettingPswActivity(UserSettingPswActivity userSettingPswActivity) {
        BaseActivity_MembersInjector.injectMPresenter(userSettingPswActivity, getUserSettingPswPresenter());
        // AppSettings is injected after the presenter. If appComponent returns null, this throws
        // with mPresenter already set and locationService not set.
        UserSettingPswActivity_MembersInjector.injectLocationService(userSettingPswActivity,
                Preconditions.checkNotNull(appComponent.getAppSettings(),
                        "Cannot return null from a non-@Nullable component method"));
        return userSettingPswActivity;
    }

    private UserResetPswActivity injectUserResetPswActivity(UserResetPswActivity userResetPswActivity) {
        BaseActivity_MembersInjector.injectMPresenter(userResetPswActivity, getUserResetPswPresenter());
        return userResetPswActivity;
    }

    private UserModifyPswActivity injectUserModifyPswActivity(UserModifyPswActivity userModifyPswActivity) {
        BaseActivity_MembersInjector.injectMPresenter(userModifyPswActivity, getUserModifyPswPresenter());
        return userModifyPswActivity;
    }


    private RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        BaseActivity_MembersInjector.injectMPresenter(registerActivity, getRegisterPresenter());
        // PreferencesHelper is constructed here with no arguments rather than taken from
        // AppComponent, so each RegisterActivity injection gets its own helper, set after the
        // presenter.
        RegisterActivity_MembersInjector.injectPreferencesHelper(registerActivity, new PreferencesHelper());
        return registerActivity;
    }

    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
        BaseActivity_MembersInjector.injectMPresenter(splashActivity, getSplashPresenter());
        return splashActivity;
    }

    private MyAccountActivity injectMyAccountActivity(MyAccountActivity myAccountActivity) {
        BaseActivity_MembersInjector.injectMPresenter(myAccountActivity, getMyAccountPresenter());
        return myAccountActivity;
    }

    private RechargeActivity injectRechargeActivity(RechargeActivity rechargeActivity) {
        BaseActivity_MembersInjector.injectMPresenter(rechargeActivity, getRechargePresenter());
        return rechargeActivity;
    }

    private OrderCancelActivity injectOrderCancelActivity(OrderCancelActivity orderCancelActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderCancelActivity, getOrderCancelPresenter());
        return orderCancelActivity;
    }

    /**
     * The one screen with no presenter. BaseActivity_MembersInjector is not called, so mPresenter
     * is not assigned here, and DataManager goes straight into SettingActivity's own field after
     * the same null check the getters use.
     */
    private SettingActivity injectSettingActivity(SettingActivity settingActivity) {
        SettingActivity_MembersInjector.injectDataManager(settingActivity,
                Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable " +
                        "component method"));
        return settingActivity;
    }

    private RentActivity injectRentActivity(RentActivity rentActivity) {
        BaseActivity_MembersInjector.injectMPresenter(rentActivity, getRentPresenter());
        return rentActivity;
    }

    private OrderInputActivity injectOrderInputActivity(OrderInputActivity orderInputActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderInputActivity, getOrderInputPresenter());
        return orderInputActivity;
    }

    private OrderListActivity injectOrderListActivity(OrderListActivity orderListActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderListActivity, getOrderListPresenter());
        return orderListActivity;
    }

    private CashierActivity injectCashierActivity(CashierActivity cashierActivity) {
        BaseActivity_MembersInjector.injectMPresenter(cashierActivity, getCashierPresenter());
        return cashierActivity;
    }

    private SearchActivity injectSearchActivity(SearchActivity searchActivity) {
        BaseActivity_MembersInjector.injectMPresenter(searchActivity, getSearchPresenter());
        return searchActivity;
    }

    private CityActivity injectCityActivity(CityActivity cityActivity) {
        BaseActivity_MembersInjector.injectMPresenter(cityActivity, getCityPresenter());
        return cityActivity;
    }

    private OrderWaitActivity injectOrderWaitActivity(OrderWaitActivity orderWaitActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderWaitActivity, getOrderWaitPresenter());
        return orderWaitActivity;
    }

    private MainActivity injectMainActivity(MainActivity mainActivity) {
        BaseActivity_MembersInjector.injectMPresenter(mainActivity, getMainPresenter());
        return mainActivity;
    }

    private OrderComingActivity injectOrderComingActivity(OrderComingActivity orderComingActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderComingActivity, getOrderComingPresenter());
        return orderComingActivity;
    }

    private SettlementActivity injectSettlementActivity(SettlementActivity settlementActivity) {
        BaseActivity_MembersInjector.injectMPresenter(settlementActivity, getSettlementPresenter());
        return settlementActivity;
    }

    private OrderEndActivity injectOrderEndActivity(OrderEndActivity orderEndActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderEndActivity, getOrderEndPresenter());
        return orderEndActivity;
    }

    private OrderCommentActivity injectOrderCommentActivity(OrderCommentActivity orderCommentActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderCommentActivity, getOrderCommentPresenter());
        return orderCommentActivity;
    }

    private OneKeyCallPoliceActivity injectOneKeyCallPoliceActivity(OneKeyCallPoliceActivity oneKeyCallPoliceActivity) {
        BaseActivity_MembersInjector.injectMPresenter(oneKeyCallPoliceActivity, getOneKeyCallPolicePresenter());
        return oneKeyCallPoliceActivity;
    }

    private EmergencyContactActivity injectEmergencyContactActivity(EmergencyContactActivity emergencyContactActivity) {
        BaseActivity_MembersInjector.injectMPresenter(emergencyContactActivity, getEmergencyContactPresenter());
        return emergencyContactActivity;
    }


    /**
     * To add a screen, it needs an inject declaration in ActivityComponent, an override here, a
     * helper like this one and a presenter getter.
     */
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
        BaseActivity_MembersInjector.injectMPresenter(orderDetailActivity, getOrderDetailPresenter());
        return orderDetailActivity;
    }


    /**
     * Mutable collector for the two required dependencies. Each setter rejects null at once
     * through checkNotNull, and build rejects any that was never set, so a built component always
     * has both.
     */
    public static final class Builder {

        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so when both are missing the message names only
         * ActivityModule. Calling build again on the same builder produces another independent
         * component.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }

            return new DaggerActivityComponent(this);
        }

        /**
         * Passing null throws NullPointerException here rather than at build. A second call
         * replaces the earlier module, and the method returns this for chaining.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Follows the same null rule and chaining as setActivityModule.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
