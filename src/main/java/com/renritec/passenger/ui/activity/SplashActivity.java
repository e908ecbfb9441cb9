/*
 * Shows a full-screen splash while the presenter checks the login state, then opens either the
 * main screen or SMS login. In both cases the splash finishes afterwards, so Back does not return
 * to it. Before opening login it clears the stored member id and user info through the data
 * manager.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.RetryContract;
import com.renritec.passenger.presenter.TokenPresenter;
import com.renritec.passenger.data.DataManager;

public class SplashActivity extends RootActivity<TokenPresenter> implements RetryContract.View2 {

    DataManager dataManager;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is applied to the window ahead of the base onCreate.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEventAndData() {
        // Taken from the app component, not injected; it must be set before goToLogin()
        // runs.
        dataManager = MyApplication.getAppComponent().getDataManager();
        mPresenter.checkLoginState();
    }

    @Override
    public void goToHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void goToLogin() {
        // Clears any stored session, so the login screen starts with an empty member id and no
        // saved user info.
        dataManager.setMemberId("");
        dataManager.deleteUserInfo();
        startActivity(new Intent(this, LoginSmsActivity.class));
        finish();
    }
}
